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

    public FindBulletinListHolder(View mView) {
        super(mView);
    }

    @Override
    public void setData(DemandBulletinEntity mData) {
        super.setData(mData);
        tvStartingArea.setText(mData.startArea.areaName);
        tvStartingCity.setText(mData.startArea.getProvince());
        tvEndingArea.setText(mData.endArea.areaName);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvGoodsName.setText(mData.goodsName + "(" + mData.goodsType + ")  余" + StringUtil.getFormattedDouble(mData.residueWeight, 2) + "吨");
        tvCar.setText(mData.carLength + " " + mData.carShape);
        tvPrice.setText("￥" + StringUtil.getFormattedDouble(mData.unitPrice, 2) + "元/吨  " + mData.getTransDistanceStr());
    }
}
