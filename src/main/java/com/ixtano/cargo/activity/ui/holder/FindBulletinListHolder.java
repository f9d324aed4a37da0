/*
 * Display-only row for a demand in search results, with no listeners set. It fills the route from
 * the start and end area names and provinces, the goods line with the remaining weight, the car
 * length and shape, and the unit price followed by the entity's distance text.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.StringUtil;

/**
 * One demand in the cargo search: route, goods with the weight still to carry, the car it
 * needs, price and distance.
 */
public class FindBulletinListHolder extends BaseHolder<DemandBulletinEntity> {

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
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    public FindBulletinListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(DemandBulletinEntity data) {
        super.setData(data);
        tvStartingArea.setText(data.startArea.areaName);
        tvStartingCity.setText(data.startArea.getProvince());
        tvEndingArea.setText(data.endArea.areaName);
        tvEndingCity.setText(data.endArea.getProvince());
        // This uses residueWeight, not sumWeight as the saved-template row does, so the weight
        // shown is what is left, prefixed by 余.
        tvGoodsName.setText(data.goodsName + "(" + data.goodsType + ")  余" + StringUtil.getFormattedDouble(data.residueWeight, 2) + "吨");
        tvCar.setText(data.carLength + " " + data.carShape);
        // Price and distance share one view; getTransDistanceStr supplies the distance text as the
        // entity formats it.
        tvPrice.setText("￥" + StringUtil.getFormattedDouble(data.unitPrice, 2) + "元/吨  " + data.getTransDistanceStr());
    }
}
