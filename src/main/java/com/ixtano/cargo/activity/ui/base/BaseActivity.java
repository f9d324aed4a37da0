package com.ixtano.cargo.activity.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixtano.cargo.activity.presenter.BasePresenter;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout, binds the views, reads the extras, creates the presenter
 * and then lets the screen fill itself in BindView.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Activity mActivity;
    protected BasePresenter mPresenter;
    private ProgressDialog loadingDialog;

    public abstract int getContentLayout();

    public abstract BasePresenter getPresenter();

    public abstract void BindView(Bundle savedInstanceState);

    /**
     * Reads the extras; runs before the presenter is made and before BindView.
     */
    public void getIntentValue() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getContentLayout());
        // The views stay bound after onDestroy, so an answer that arrives late finds them.
        ButterKnife.bind(this);
        getIntentValue();
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        BindView(savedInstanceState);
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
