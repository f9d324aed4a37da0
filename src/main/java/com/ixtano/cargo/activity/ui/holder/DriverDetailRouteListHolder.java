/*
 * Binds one route entry, with its start and end areas, into a row whose width is the screen width
 * minus 26dp and whose height is 50dp.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.RouteListEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.LayoutUtil;

public class DriverDetailRouteListHolder extends BaseHolder<RouteListEntity> {

    @BindView(R.id.route_list_starting_point_city)
    TextView tvStartingCity;

    @BindView(R.id.route_list_ending_point_city)
    TextView tvEndingCity;

    @BindView(R.id.route_list_starting_point_area)
    TextView tvStartingArea;

    @BindView(R.id.route_list_ending_point_area)
    TextView tvEndingArea;

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public DriverDetailRouteListHolder(View view) {
        super(view);
    }


    @Override
    public void init() {
        super.init();

    }
    @Override
    public void setData(RouteListEntity data) {
        // New layout params are built on every bind. Example: a 1080px screen at density 3 gives
        // about 1080 - 78 = 1002px wide and 150px high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext) - LayoutUtil.dip2px(mContext, 26),LayoutUtil.dip2px(mContext,50));
        rellayItem.setLayoutParams(params);
        // Only the text before the first space of fullAddress is shown, so "X Y Z" shows "X". An
        // address with no space shows in full, and one with a leading space shows an empty label.
        tvEndingArea.setText(data.endArea.fullAddress.split(" ")[0]);
        tvStartingArea.setText(data.startArea.fullAddress.split(" ")[0]);
        tvStartingCity.setText(data.startArea.areaName);
        tvEndingCity.setText(data.endArea.areaName);
    }


}
