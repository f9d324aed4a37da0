/*
 * Driver row that shows avatar, name, car, a rating and the taken-order count, and offers two
 * actions. Each action first asks the default EventBus whether any subscriber is registered for
 * its event class. If so, the event is posted and the subscriber decides; otherwise the holder
 * acts itself, opening DriverDetailActivity with the driver as the "driver" extra or dialing the
 * phone through CommonUtil. Subclasses call setData through super, so these listeners exist on
 * their rows too.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.cargo.activity.ui.activity.DriverDetailActivity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

/**
 * A driver: avatar, name, car, rating and orders taken. A tap opens the driver's detail and the
 * call button dials; a screen that handles DriverDetailEntity or CallPhoneNumberEntity (the order
 * screen) gets the event and does it instead.
 */
public class FindDriverListHolder extends BaseHolder<DriverDetailEntity> {

    @BindView(R.id.find_driver_list_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.find_driver_list_name)
    TextView tvName;
    @BindView(R.id.find_driver_list_car_info)
    TextView tvCarInfo;
    @BindView(R.id.find_driver_list_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.find_driver_list_order_count)
    TextView tvOrderCount;
    @BindView(R.id.find_driver_list_call_btn)
    TextView btnCall;

    public FindDriverListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final DriverDetailEntity driver) {
        super.setData(driver);
        FrescoUtil.loadUrl(driver.avatarFile, ivIcon);
        tvName.setText(driver.name);
        tvCarInfo.setText(driver.carNo + "  " + driver.carShape + " " + driver.carLength);
        // The evaluation is halved for the rating bar, so an evaluation of 8 shows as 4 stars.
        ratingBar.setRating(driver.evaluation / 2);
        tvOrderCount.setText("接单：" + driver.relatedCount);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postOr(driver, new Runnable() {
                    @Override
                    public void run() {
                        mContext.startActivity(new Intent(mContext, DriverDetailActivity.class).putExtra("driver", driver));
                    }
                });
            }
        });
        // The call event is built once per bind and captures the phone number at that time; a
        // recycled row gets a fresh one.
        final CallPhoneNumberEntity call = new CallPhoneNumberEntity();
        call.phoneNumber = driver.phone;
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postOr(call, new Runnable() {
                    @Override
                    public void run() {
                        CommonUtil.callNumber(driver.phone, mContext);
                    }
                });
            }
        });
    }

    /**
     * The subscriber lookup is by the event's runtime class, so registering for
     * CallPhoneNumberEntity or DriverDetailEntity on the default bus takes over the default action
     * for every row.
     */
    private static void postOr(Object event, Runnable otherwise) {
        if (EventBus.getDefault().hasSubscriberForEvent(event.getClass())) {
            EventBus.getDefault().post(event);
        } else {
            otherwise.run();
        }
    }
}
