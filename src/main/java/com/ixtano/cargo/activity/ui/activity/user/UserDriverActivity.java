/*
 * Fetches the owner's drivers once with request code 10 and keeps the whole answer in drivers.
 * responseSuccess stores the list and opens the verified tab. click then switches tabs by
 * filtering that same list again, with no new request.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The drivers who carried the owner's waybills: the verified ones on tab 1, the others on tab 2.
 */
public class UserDriverActivity extends BaseActivity implements MyCallBackListener {
    RecyclerView lvUserDriver;
    TextView btnTab1;
    TextView btnTab2;
    TextView tvVerifyedCount;

    /**
     * Starts empty, so a tab click before the answer arrives lists no rows and shows a count of 0.
     */
    private List<DriverDetailEntity> drivers = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_driver;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        lvUserDriver.setLayoutManager(new LinearLayoutManager(mActivity));
        // responseSuccess does not check the request code; 10 is the only request this screen
        // sends.
        CommonUtil.getService(ApiService.class).getMyDrivers().enqueue(new MyCallback(10, this));
    }

    /**
     * Lists the verified drivers (status 1) or the others; the chosen tab is disabled.
     */
    private void showTab(boolean verified) {
        btnTab1.setEnabled(!verified);
        btnTab2.setEnabled(verified);
        List<DriverDetailEntity> rows = new ArrayList<>();
        for (DriverDetailEntity driver : drivers) {
            // Compares two booleans, so status 1 goes to the verified tab and every other status
            // goes to the other tab. For statuses [1, 0, 2], the verified tab lists 1 row and the
            // other tab lists 2.
            if ((driver.status == 1) == verified) {
                rows.add(driver);
            }
        }
        // Only the verified tab writes the label, so it keeps the verified count while the other
        // tab is open.
        if (verified) {
            tvVerifyedCount.setText("已认证司机 " + rows.size() + " 名");
        }
        // A fresh adapter over a fresh list on each switch, so filtering never changes drivers
        // itself.
        lvUserDriver.setAdapter(new BaseRecyclerAdapter(rows, R.layout.adapter_driver_list, DriverListHolder.class));
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_delivery_order_tab1:
                showTab(true);
                break;
            case R.id.user_delivery_order_tab2:
                showTab(false);
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Replaces the whole list, which assumes results is a ResponseListEntity of drivers.
        drivers = ((ResponseListEntity<DriverDetailEntity>) response.results).rows;
        showTab(true);
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // A failure keeps the previous list and only shows the server's message.
        ToastUtil.showToast(message);
    }
}
