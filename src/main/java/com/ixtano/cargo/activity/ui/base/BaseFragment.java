/*
 * Base of the tab pages. onCreateView inflates the layout, binds it, attaches the presenter and
 * runs BindView, so BindView runs before any visibility call. visibleToUser records the last
 * visibility reported, so each change is passed to onFragmentVisibleChange once. The resumed flag
 * makes later resumes report the shown page again.
 */
package com.ixtano.cargo.activity.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixtano.cargo.activity.presenter.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages. onFragmentVisibleChange tells the page each time the pager shows or
 * hides it.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected BasePresenter mPresenter;
    protected boolean dataLoaded;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * The visibility last reported to onFragmentVisibleChange, used to suppress repeats.
     */
    private boolean visibleToUser;
    /**
     * Whether onResume has run before; it is set after the first resume.
     */
    private boolean resumed;

    public abstract int getContentLayout();

    public abstract BasePresenter getPresenter();

    public abstract void BindView(Bundle savedInstanceState);

    /**
     * Called with true each time the page becomes visible and with false when it is hidden.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs before the view is returned, so views and presenter are ready inside BindView.
        BindView(savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A hint set before the view existed was skipped by setUserVisibleHint, so it is reported
        // here. For example, the pager's first page gets true before its view is made and is
        // reported now.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignored while there is no view, and ignored when the value is unchanged. For example, a
        // swipe away sends false once; a second false is dropped.
        if (getView() != null && isVisibleToUser != visibleToUser) {
            visibleToUser = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * Back from another screen, the page that is shown is reported visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume reports nothing, because onViewCreated has already reported the page.
        if (resumed && visibleToUser) {
            onFragmentVisibleChange(true);
        }
        resumed = true;
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(mContext, cls);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Shows the dialog only once, even when several loads overlap.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Reset along with the view, so the flag never claims visibility for a page without a
        // view.
        visibleToUser = false;
        // Unbinds the views that onCreateView bound, once per view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
