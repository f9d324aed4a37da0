/*
 * Lists the followed drivers from a single request. The answer's rows go straight into a new
 * adapter, with no local copy, no filtering and no paging. Any click closes the screen.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.DriverListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

/**
 * The drivers the owner follows.
 */
public class UserFollowDriverActivity extends BaseActivity implements MyCallBackListener {
    RecyclerView lvFollowDriver;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_follow_driver;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        lvFollowDriver.setLayoutManager(new LinearLayoutManager(mActivity));
        // Request code 10; responseSuccess ignores the code because this is the only request.
        CommonUtil.getService(ApiService.class).getFollowDrivers().enqueue(new MyCallback(10, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Raw cast: the rows are handed on without a type check, so they must be items that
        // DriverListHolder can show.
        lvFollowDriver.setAdapter(new BaseRecyclerAdapter(((ResponseListEntity) response.results).rows,
                R.layout.adapter_driver_list, DriverListHolder.class));
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Does not look at the view, so every view wired to click closes the screen.
     */
    public void click(View v) {
        finish();
    }
}
