/*
 * Shows a payment failure message. The remark given to the constructor is held until onCreate,
 * then written into the layout's text view; the cancel button only closes the dialog.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ui.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Tells that the payment failed, and why.
 */
public class PaymentFailDialog extends BaseDialog {

    @BindView(R.id.payment_fail_text)
    TextView tvRemark;

    private String remark;

    public PaymentFailDialog(Activity activity, String remark) {
        super(activity);
        this.remark = remark;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_fail);
        ButterKnife.bind(this);
        // The text view exists only after setContentView and binding, so the remark waits in a
        // field and is set here rather than in the constructor.
        tvRemark.setText(remark);
    }

    @OnClick(R.id.cancel_btn)
    public void click(View v) {
        dismiss();
    }
}
