/*
 * Signs the user in by phone, either with a password or with a code the server sends, and then
 * opens the main screen. The click handler routes the buttons. requestLogin checks the fields for
 * the current mode, posts the request, stores the returned keys, token, uid and phone in UserSp,
 * and then chains into requestCompany, which caches the company and ends in openMain on every
 * path. The codeLogin flag is the only state these steps share: it decides which row is shown and
 * which field is read. One loading dialog covers both requests and is hidden on each path that
 * ends them.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.model.LoginModel;
import com.ixtano.cargo.activity.model.impl.ILoginModel;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录: phone with a password, or phone with a code sent to it.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_user_phone)
    EditText etUserName;
    @BindView(R.id.login_user_password)
    EditText etPassword;
    @BindView(R.id.login_user_vcode)
    EditText etVCode;
    @BindView(R.id.ll_password)
    View llPassword;
    @BindView(R.id.ll_vcode)
    View llVCode;
    @BindView(R.id.login_type_btn)
    TextView btnLoginType;

    /**
     * Supplies the three requests used here: the code, the login and the company detail.
     */
    private ILoginModel loginModel = new LoginModel();
    /**
     * true: sign in with a sent code
     */
    private boolean codeLogin;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Prefills the phone stored by the last successful login (see requestLogin), so a
        // returning user only has to type the secret.
        etUserName.setText(UserSp.sharedInstance().UserPhone);
    }

    @OnClick({R.id.commit_btn, R.id.login_send_vcode_btn, R.id.login_type_btn, R.id.forget_password_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                requestLogin();
                break;
            case R.id.login_send_vcode_btn:
                requestVCode();
                break;
            case R.id.login_type_btn:
                // Each tap flips the mode. The label names the mode the next tap switches to, so
                // in code mode it reads 密码登录.
                codeLogin = !codeLogin;
                llPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
                llVCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                btnLoginType.setText(codeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.forget_password_btn:
                startActivity(getIntent(ResetPasswordActivity.class));
                break;
        }
    }

    private void requestVCode() {
        String phone = etUserName.getText().toString();
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        // Success means the body's category is "info". A body with another category shows the
        // server's message, while no body or a network failure shows the fixed failure text.
        loginModel.getVcode(phone, new Callback<ResponseEntity<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response) {
                if (response.body() != null && "info".equals(response.body().category)) {
                    ToastUtil.showToast("验证码已发送");
                } else {
                    ToastUtil.showToast(response.body() == null ? "验证码发送失败!" : response.body().message);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t) {
                ToastUtil.showToast("验证码发送失败!");
            }
        });
    }

    private void requestLogin() {
        LoginEntity loginReq = new LoginEntity();
        loginReq.phone = etUserName.getText().toString();
        // The phone is checked in both modes. After that, only the field of the current mode is
        // read and checked, so a request from this screen carries either validateCode or password,
        // not both.
        if (StringUtil.isNullOrEmpty(loginReq.phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (codeLogin) {
            loginReq.validateCode = etVCode.getText().toString();
            if (StringUtil.isNullOrEmpty(loginReq.validateCode)) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
        } else {
            loginReq.password = etPassword.getText().toString();
            if (StringUtil.isNullOrEmpty(loginReq.password)) {
                ToastUtil.showToast("请输入密码");
                return;
            }
        }
        // The dialog stays up through both the login and the company request; each branch below
        // that ends the chain hides it.
        showLoadingDialog();
        loginModel.login(loginReq, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body arrives as a raw string and is parsed here with fastjson; a missing
                // body gives null and is reported as 请求错误.
                JSONObject json = response.body() == null ? null : JSON.parseObject(response.body());
                if (json == null) {
                    hideLoadingDialog();
                    ToastUtil.showToast("请求错误");
                } else if (!"info".equals(json.getString("category"))) {
                    hideLoadingDialog();
                    ToastUtil.showToast(json.getString("message"));
                } else {
                    JSONObject results = json.getJSONObject("results");
                    // The keys and uid come through the LoginEntity mapping, while the token is
                    // read from results by its key.
                    LoginEntity login = results.toJavaObject(LoginEntity.class);
                    UserSp userSp = UserSp.sharedInstance();
                    userSp.apiKey = login.apiKey;
                    userSp.apiSecurity = login.apiSecurity;
                    userSp.Token = results.getString("token");
                    userSp.uid = login.uid;
                    // The phone the user typed is stored, not one from the server; BindView uses
                    // it to prefill the field next time.
                    userSp.UserPhone = loginReq.phone;
                    // The credentials are persisted before requestCompany runs, so they are in
                    // place however that request ends.
                    userSp.saveToPreference();
                    requestCompany();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                hideLoadingDialog();
                ToastUtil.showToast("网络连接失败");
            }
        });
    }

    private void requestCompany() {
        loginModel.getCompanyDetail(new Callback<ResponseEntity<CompanyEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<CompanyEntity>> call, Response<ResponseEntity<CompanyEntity>> response) {
                hideLoadingDialog();
                // The company is cached only when the reply is "info". Otherwise, and on a network
                // failure, the main screen still opens, just without a fresh company.
                if (response.body() != null && "info".equals(response.body().category)) {
                    UserSp.sharedInstance().saveCompany(response.body().results);
                }
                openMain();
            }

            @Override
            public void onFailure(Call<ResponseEntity<CompanyEntity>> call, Throwable t) {
                hideLoadingDialog();
                openMain();
            }
        });
    }

    private void openMain() {
        Intent intent = getIntent(MainActivity.class);
        // CLEAR_TOP removes activities stacked above a MainActivity already in the task, and
        // finish drops this screen, so back from the main screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
