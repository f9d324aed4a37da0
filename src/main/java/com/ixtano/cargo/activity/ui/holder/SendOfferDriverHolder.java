/*
 * Row for a driver who can receive an order. It shows name with phone, and car number, shape and
 * length; its send button posts an OrderAssignedEntity on the default EventBus.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

/**
 * A driver an order can be sent to: name, phone and car. "指派" posts an OrderAssignedEntity for
 * the driver; the screen fills in the order.
 */
public class SendOfferDriverHolder extends BaseHolder<DriverDetailEntity> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.btn_send)
    TextView btnSend;

    public SendOfferDriverHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final DriverDetailEntity driver) {
        super.setData(driver);
        tvName.setText(driver.name + "  " + driver.phone);
        tvCarNo.setText(driver.carNo + "  " + driver.carShape + " " + driver.carLength);
        // Rebinding replaces the listener, so a recycled row posts its current driver.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only driverId and driver are filled. Unlike OrderTakingDriverHolder, no
                // assignedPrice is set here, so the subscriber must supply any order details.
                OrderAssignedEntity assigned = new OrderAssignedEntity();
                assigned.driverId = driver.id;
                assigned.driver = driver;
                EventBus.getDefault().post(assigned);
            }
        });
    }
}
