/*
 * Confirmation dialog with ok and cancel buttons. Either button closes it, and only ok then starts
 * VerifyUserDetail1Activity from the dialog's context.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ui.activity.VerifyUserDetail1Activity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Tells an owner who is not verified to verify the company first; ok opens the verification.
 */
public class ConfirmVerifyDialog extends BaseDialog {

    public ConfirmVerifyDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_verify);
        // Binding has to follow setContentView so that ButterKnife finds ok_btn and cancel_btn in
        // the inflated layout; without it, click is never wired to either button.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void click(View v) {
        dismiss();
        if (v.getId() == R.id.ok_btn) {
            context.startActivity(new Intent(context, VerifyUserDetail1Activity.class));
        }
    }
}
