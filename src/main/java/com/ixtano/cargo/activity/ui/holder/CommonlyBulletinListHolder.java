/*
 * List row for a saved DemandBulletinEntity. setData shows the start and end tags with their
 * provinces, the goods line with total weight, and a per-ton unit price. It then wires two
 * listeners on the default EventBus: a tap on the row posts the entity itself, and the delete
 * button posts a DeleteCommonEntity carrying only the entity id.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeleteCommonEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * One saved demand template: route, goods and price. A tap posts the template, the delete button
 * a DeleteCommonEntity, both for CommonlyBulletinActivity.
 */
public class CommonlyBulletinListHolder extends BaseHolder<DemandBulletinEntity> {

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
    @BindView(R.id.btn_delete)
    TextView btnDelete;

    public CommonlyBulletinListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final DemandBulletinEntity data) {
        super.setData(data);
        // Area text comes from the tags, not from the area names used by the other route rows,
        // while the province still comes from startArea and endArea, so both must be set.
        tvStartingArea.setText(data.startTag);
        tvStartingCity.setText(data.startArea.getProvince());
        tvEndingArea.setText(data.endTag);
        tvEndingCity.setText(data.endArea.getProvince());
        tvGoodsName.setText(data.goodsName + "(" + data.goodsType + ")  " + StringUtil.getFormattedDouble(data.sumWeight, 2) + "吨");
        tvPrice.setText("￥" + StringUtil.getFormattedDouble(data.unitPrice, 2) + "元/吨");

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(data);
            }
        });
        // Only the id travels with the delete event, so the subscriber has to find the template by
        // it.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeleteCommonEntity(data.id));
            }
        });
    }
}
