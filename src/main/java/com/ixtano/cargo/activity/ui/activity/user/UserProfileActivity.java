/*
 * Shows the member's profile. The company line is filled at once from the stored login. The
 * avatar, nickname and phone are filled when the profile request (code 10) answers. A failed
 * request only shows the server's message and leaves those three views as the layout had them.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UserDetailEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;

/**
 * The member's profile: avatar, nickname and phone, with the company of the login.
 */
public class UserProfileActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.user_profile_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.user_profile_name)
    TextView tvName;
    @BindView(R.id.user_profile_phone)
    TextView tvPhone;
    @BindView(R.id.user_profile_company)
    TextView tvCompany;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_profile;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Taken from UserSp before the request, so this line shows even when the request fails.
        tvCompany.setText(UserSp.sharedInstance().RealName);
        // The single request; responseSuccess does not check its code.
        CommonUtil.getService(ApiService.class).getUserProfile().enqueue(new MyCallback(10, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // All three fields come from user.detail, so the answer's results must be a
        // UserDetailEntity with a detail.
        UserDetailEntity user = (UserDetailEntity) response.results;
        // Hands the avatar URL to FrescoUtil, which fills the drawee view.
        FrescoUtil.loadUrl(user.detail.avatar, ivIcon);
        tvName.setText(user.detail.niceName);
        tvPhone.setText(user.detail.phone);
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick(R.id.back_btn)
    public void click(View v) {
        finish();
    }
}
