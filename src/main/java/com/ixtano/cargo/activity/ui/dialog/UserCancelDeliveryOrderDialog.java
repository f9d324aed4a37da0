package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;

/**
 * Asks for the reason of a cancellation: the reject dialog with the reasons of a cancellation.
 */
public class UserCancelDeliveryOrderDialog extends RejectDeliveryOrdereDialog {

    public UserCancelDeliveryOrderDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("取消原因");
        btnReason1.setText("货物已取消");
        btnReason2.setText("司机未按时到达");
        btnReason3.setText("与司机协商一致");
        btnReason4.setText("信息填写错误");
    }
}
