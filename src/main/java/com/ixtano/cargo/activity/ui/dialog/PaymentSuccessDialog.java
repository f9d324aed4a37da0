/*
 * Shows a fixed payment success notice from dialog_payment_success, whose cancel button closes it;
 * no data is passed in.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ui.base.BaseDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Tells that the freight was paid.
 */
public class PaymentSuccessDialog extends BaseDialog {

    public PaymentSuccessDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_success);
        // Binding after setContentView wires cancel_btn to click; without it the button would do
        // nothing.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cancel_btn)
    public void click(View v) {
        dismiss();
    }
}
