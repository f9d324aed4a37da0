/*
 * Assigns a delivery order to a driver. The order's start and end areas fill the header, and the
 * presenter loads two driver lists: the company's own (its) and previously used ones (old). A
 * row's assign action posts an OrderAssignedEntity; this screen stamps the order id on it and
 * hands it to the presenter, whose reply arrives in responseOrderAssigned. The presenter from
 * getPresenter is reached through mPresenter and cast back to SendOfferPresenter.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.SendOfferPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.SendOfferDriverHolder;
import com.ixtano.cargo.activity.ui.impl.ISendOfferView;
import com.ixtano.cargo.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Sends a new delivery order (the "order" extra) to a driver: lists the company's drivers and
 * those it used before; "指派" on a row assigns the order to that driver and closes.
 */
public class SendOfferActivity extends BaseActivity implements ISendOfferView {

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.send_offer_driver_company_listview)
    RecyclerView lvCompanyDriver;
    @BindView(R.id.send_offer_driver_used_listview)
    RecyclerView lvUsedDriver;

    /**
     * Set from the "order" extra in getIntentValue; BindView and every assignment read it.
     */
    private DeliveryOrderEntity order;

    @Override
    public int getContentLayout() {
        return R.layout.activity_send_offer;
    }

    @Override
    public BasePresenter getPresenter() {
        return new SendOfferPresenter();
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before any list is shown, so row events reach the screen as soon as rows
        // appear.
        EventBus.getDefault().register(this);
        tvStartingArea.setText(order.startArea.areaName);
        tvStartingCity.setText(order.startArea.getProvince());
        tvEndingArea.setText(order.endArea.areaName);
        tvEndingCity.setText(order.endArea.getProvince());
        lvCompanyDriver.setLayoutManager(new LinearLayoutManager(this));
        lvUsedDriver.setLayoutManager(new LinearLayoutManager(this));
        showLoadingDialog();
        ((SendOfferPresenter) mPresenter).getDirverList();
    }

    @Override
    public void responseGetDriverList(SendOfferDriverEntity driverList) {
        hideLoadingDialog();
        // A null list hides the dialog and leaves both lists without an adapter.
        if (driverList != null) {
            // Both lists use the same row layout and holder; only the source list differs.
            lvCompanyDriver.setAdapter(new BaseRecyclerAdapter<>(driverList.its, R.layout.adapter_send_offer_driver, SendOfferDriverHolder.class));
            lvUsedDriver.setAdapter(new BaseRecyclerAdapter<>(driverList.old, R.layout.adapter_send_offer_driver, SendOfferDriverHolder.class));
        }
    }

    /**
     * A row's "指派" was tapped.
     */
    public void onEventMainThread(OrderAssignedEntity assigned) {
        // The order id is set here on the posted entity, taken from the order this screen was
        // opened with.
        assigned.orderId = order.id;
        showLoadingDialog();
        ((SendOfferPresenter) mPresenter).sendOffer(assigned);
    }

    @Override
    public void responseOrderAssigned(ResponseEntity response) {
        hideLoadingDialog();
        // Category "info" means success and closes the screen. Any other category shows the
        // server's message and keeps the lists, and a null response only hides the dialog.
        if (response != null && "info".equals(response.category)) {
            ToastUtil.showToast("已派单,等待司机确认");
            finish();
        } else if (response != null) {
            ToastUtil.showToast(response.message);
        }
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in BindView.
        EventBus.getDefault().unregister(this);
    }
}
