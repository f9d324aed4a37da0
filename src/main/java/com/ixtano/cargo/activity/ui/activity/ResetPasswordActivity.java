/*
 * Resets a password in two steps. The user enters a phone number and requests a verification code,
 * which locks the send button for 60 seconds, and then submits the phone and code. Requests go
 * through ResetPasswordPresenter, which answers via responseSendVCode and responseResetPassword.
 * Both callbacks hide the loading dialog, although only the reset request shows one.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.ResetPasswordPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.impl.IResetPasswordView;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements IResetPasswordView {

    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.login_send_vcode_btn)
    TextView btnSendVCode;

    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter getPresenter() {
        // The casts of mPresenter below assume it is this presenter type.
        return new ResetPasswordPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_reset_password;
    }


    @OnClick({R.id.back_btn, R.id.login_send_vcode_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.login_send_vcode_btn:
                requestSendVCode();
                break;
            case R.id.commit_btn:
                requestResetPassword();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseSendVCode(boolean success) {
        hideLoadingDialog();
        if (!success) {
            ToastUtil.showToast("验证码发送失败!");
        } else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseResetPassword(ResponseEntity response) {
        hideLoadingDialog();
        if (response == null) {
            ToastUtil.showToast("请求错误");
        } else if (response.category.equals("info")) {
            ToastUtil.showToast("密码重置成功,新密码会以短信形式发送到您的手机");
            finish();

        } else {
            ToastUtil.showToast(response.message);
        }
    }

    private void requestSendVCode() {
        String userName = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(userName)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // The countdown starts before the request is sent and is not reset by a failed send, so
        // the button stays locked for the full 60 seconds either way.
        startVCodeCountDown();
        // escape the input so it cannot break out of the JSON string
        String escapedUserName = userName.replace("\\", "\\\\").replace("\"", "\\\"");
        ((ResetPasswordPresenter) mPresenter).sendVCode("{\"phone\":\"" + escapedUserName + "\"}");
    }

    private void startVCodeCountDown() {

        btnSendVCode.setBackgroundResource(R.drawable.gray_btn_bg);
        btnSendVCode.setEnabled(false);

        // Runs for 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds left,
        // rounded down; for example, 59999 ms left shows 59. onFinish restores the button's text,
        // background and enabled state.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                btnSendVCode.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            public void onFinish() {
                btnSendVCode.setEnabled(true);
                btnSendVCode.setText("获取验证码");
                btnSendVCode.setBackgroundResource(R.drawable.blue_btn_bg);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void requestResetPassword() {
        String userName = etUserName.getText().toString();
        String vCode = etVCode.getText().toString();
        if (StringUtil.isNullOrEmpty(userName)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (StringUtil.isNullOrEmpty(vCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The dialog shown here is hidden again in responseResetPassword.
        showLoadingDialog();
        LoginEntity loginReq = new LoginEntity();
        loginReq.phone = userName;
        // Only the phone and the code are set; the other LoginEntity fields keep their defaults.
        loginReq.validateCode = vCode;
        ((ResetPasswordPresenter) mPresenter).resetPassword(loginReq);

    }
}
