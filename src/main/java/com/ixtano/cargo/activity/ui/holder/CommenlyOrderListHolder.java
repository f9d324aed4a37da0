/*
 * List row for a DeliveryOrderEntity. setData fills the start and end area names with their
 * provinces, the goods line and the price. It also wires the row so that a tap posts the same
 * order object on the default EventBus, for whichever subscriber handles it.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * One saved delivery order: route, goods and price. A tap posts the order for
 * SelectCommenlyOrderActivity.
 */
public class CommenlyOrderListHolder extends BaseHolder<DeliveryOrderEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public CommenlyOrderListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final DeliveryOrderEntity order) {
        super.setData(order);
        tvStartingArea.setText(order.startArea.areaName);
        tvStartingCity.setText(order.startArea.getProvince());
        tvEndingArea.setText(order.endArea.areaName);
        tvEndingCity.setText(order.endArea.getProvince());
        // Weight is formatted with 2 as the digit argument, while the price below uses 0, so the
        // row shows the weight finer than the price.
        tvGoodsName.setText(order.goodsName + "(" + order.goodsType + ")  " + StringUtil.getFormattedDouble(order.weight, 2) + "吨");
        tvPrice.setText("￥" + StringUtil.getFormattedDouble(order.price, 0));
        // A new listener is set on every bind and replaces the one from the row's previous order,
        // so a recycled row posts its current order.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(order);
            }
        });
    }
}
