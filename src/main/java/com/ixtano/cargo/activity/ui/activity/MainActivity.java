package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;

/**
 * The main screen. Without a login it leads to the sign-in screen first.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        if (!UserSp.sharedInstance().isUserLogin()) {
            startActivity(getIntent(LoginActivity.class));
        }
    }
}
