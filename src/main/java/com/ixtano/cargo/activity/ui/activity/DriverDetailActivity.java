/*
 * Reads a driver and an optional order from the intent, fills the header from the driver, then
 * loads the driver's routes into a list. The routes request answers through MyCallback, with
 * request code 10, to this activity's responseSuccess and responseFail. Sending the order makes no
 * server call here. Instead, a SendOrderToDriverEntity carrying the driver's id is posted on the
 * default EventBus for a subscriber to act on.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.RouteListEntity;
import com.ixtano.cargo.activity.db.eventbus.SendOrderToDriverEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.DriverDetailRouteListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

/**
 * A driver ("driver") and the routes the driver has run. With an order ("order") that waits for a
 * driver, "发送订单" sends it to the driver through the order screen and closes with RESULT_OK.
 */
public class DriverDetailActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.find_driver_list_icon)
    SimpleDraweeView ivIcon;
    @BindView(R.id.find_driver_list_name)
    TextView tvName;
    @BindView(R.id.find_driver_list_car_info)
    TextView tvCarInfo;
    @BindView(R.id.find_driver_list_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.find_driver_list_order_count)
    TextView tvOrderCount;
    @BindView(R.id.driver_detail_route_listview)
    RecyclerView lvRoute;
    @BindView(R.id.send_order_btn)
    TextView btnSendOrder;

    /**
     * Required: BindView dereferences it at once, so starting this screen without "driver" fails.
     */
    private DriverDetailEntity driver;
    /**
     * Optional: when it is absent, the send button stays hidden.
     */
    private DeliveryOrderEntity order;

    @Override
    public int getContentLayout() {
        return R.layout.activity_driver_detail;
    }

    /**
     * There is no presenter; the routes request is made directly from BindView.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        // Each extra must hold its entity type or the cast throws. A missing extra gives null.
        driver = (DriverDetailEntity) getIntent().getSerializableExtra("driver");
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        FrescoUtil.loadUrl(driver.avatarFile, ivIcon);
        tvName.setText(driver.name + "  " + driver.phone);
        tvCarInfo.setText(driver.carNo + "  " + driver.carShape + " " + driver.carLength);
        // The rating bar gets half of evaluation, e.g. an evaluation of 8 shows as 4.
        ratingBar.setRating(driver.evaluation / 2);
        tvOrderCount.setText("接单：" + driver.relatedCount);
        // The send button shows only for an order with status 0 or 2. Any other status, or no
        // order at all, hides it.
        btnSendOrder.setVisibility(order != null && (order.status == 0 || order.status == 2) ? View.VISIBLE : View.GONE);
        lvRoute.setLayoutManager(new LinearLayoutManager(this));
        // The body is a one-field JSON object holding the driver's id. 10 is the only request code
        // this screen uses, so the callbacks do not check it.
        CommonUtil.getService(ApiService.class).driverRoutes(new JSONObject().fluentPut("driverId", driver.id).toJSONString())
                .enqueue(new MyCallback<>(10, this));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // results is cast unchecked to a page of RouteListEntity. Its rows feed an adapter that
        // binds each one to adapter_route_list through DriverDetailRouteListHolder.
        lvRoute.setAdapter(new BaseRecyclerAdapter<>(((ResponseListEntity<RouteListEntity>) response.results).rows,
                R.layout.adapter_route_list, DriverDetailRouteListHolder.class));
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        ToastUtil.showToast(message);
    }

    @OnClick({R.id.back_btn, R.id.find_driver_list_call_btn, R.id.send_order_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.find_driver_list_call_btn:
                CommonUtil.callNumber(driver.phone, this);
                break;
            case R.id.send_order_btn:
                SendOrderToDriverEntity send = new SendOrderToDriverEntity();
                send.driverId = driver.id;
                // The event is posted before setResult and finish, so it is already out when the
                // caller sees RESULT_OK.
                EventBus.getDefault().post(send);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
