/*
 * Row that writes a driver's name and phone into one view, and car number, length, shape and
 * taken-order count into another.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

/**
 * One driver: name and phone, car, and the orders taken.
 */
public class DriverListHolder extends BaseHolder<DriverDetailEntity> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car)
    TextView tvCar;

    public DriverListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(DriverDetailEntity data) {
        super.setData(data);
        tvName.setText(data.name + "  " + data.phone);
        // Length and shape are concatenated with no separator, unlike the two-space gaps around
        // them.
        tvCar.setText(data.carNo + "  " + data.carLength + data.carShape + "  接单" + data.relatedCount + "次");
    }
}
