/*
 * Lets the user choose one driver for the order passed in the "order" extra and send that driver
 * an offer. The driver comes either from the "driver" extra or from a phone search. getIntentValue
 * fills order, driverDetailEntity and type, and BindView reads them to set the list, the commit
 * button and the price fields. The search button calls the presenter, which answers in
 * responseSearchDriver and replaces driverDetailEntity. Commit runs the price checks in
 * requestSendOffer, sends an OrderAssignedEntity through the presenter, and responseSendOffer
 * closes the screen with RESULT_OK on success. The EventBus registration made in BindView is
 * undone in onDestroy.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.SearchDriverSendOfferPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.FindDriverListHolder;
import com.ixtano.cargo.activity.ui.impl.ISearchDriverSendOfferView;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class SearchDriverSendOfferActivity extends BaseActivity implements ISearchDriverSendOfferView {

    @BindView(R.id.search_driver_edittext)
    EditText etDriverPhone;
    @BindView(R.id.search_driver_listview)
    RecyclerView lvSearchDriver;
    @BindView(R.id.search_driver_accept_price)
    EditText etAcceptPrice;
    @BindView(R.id.search_driver_assigned_price)
    EditText etAssignedPrice;
    @BindView(R.id.search_driver_remark)
    EditText etRemark;
    @BindView(R.id.search_driver_second_owner_linlay)
    LinearLayout linlaySecondOwner;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    /**
     * Required: BindView reads order.isUse without a null check, so starting this screen without
     * an "order" extra throws there.
     */
    private DeliveryOrderEntity order;
    /**
     * The driver the offer goes to. While it is null the commit button is disabled and
     * requestSendOffer returns at once.
     */
    private DriverDetailEntity driverDetailEntity;
    /**
     * Defaults to 0 when the extra is absent. In responseSendOffer, 0 means the order detail page
     * is also opened after a successful send.
     */
    private int type;

    @Override
    public BasePresenter getPresenter() {
        return new SearchDriverSendOfferPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_search_driver_send_offer;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
        driverDetailEntity = (DriverDetailEntity) getIntent().getSerializableExtra("driver");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // A driver row tapped here opens the driver page through onEventMainThread.
        EventBus.getDefault().register(this);
        // With no preset driver the commit button is grayed and disabled until a search returns a
        // match.
        if (driverDetailEntity == null) {
            btnCommit.setBackgroundResource(R.drawable.gray_btn_bg);
            btnCommit.setEnabled(false);
        } else {
            // The adapter gets a one-item list, so the screen only ever shows the single selected
            // driver.
            List<DriverDetailEntity> list = new ArrayList<>();
            list.add(driverDetailEntity);
            listAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
            lvSearchDriver.setAdapter(listAdapter);
            btnCommit.setBackgroundResource(R.drawable.red_btn_bg);
            btnCommit.setEnabled(true);
        }
        // Starts at "0". When order.isUse is not 1 this stays, and requestSendOffer rejects it
        // until the user enters a positive price.
        etAssignedPrice.setText("0");
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvSearchDriver.setLayoutManager(mLayoutManager);
        // isUse == 1 puts the order price into the assigned-price field and hides the second-owner
        // section. Otherwise the price goes into the accept-price field and the section is shown.
        // A positive price locks the filled field, while a price of 0 leaves it editable.
        if (order.isUse == 1) {
            linlaySecondOwner.setVisibility(View.GONE);
            etAssignedPrice.setText(StringUtil.getFormattedDouble(order.price, 0));
            if (order.price > 0) {
                etAssignedPrice.setEnabled(false);
            }
        } else {
            linlaySecondOwner.setVisibility(View.VISIBLE);
            etAcceptPrice.setText(StringUtil.getFormattedDouble(order.price, 0));
            if (order.price > 0) {
                etAcceptPrice.setEnabled(false);
            }

        }

    }

    @OnClick({R.id.commit_btn, R.id.back_btn, R.id.search_driver_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                requestSendOffer();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_driver_btn:
                showLoadingDialog();
                ((SearchDriverSendOfferPresenter) mPresenter).searchDriverByPhone(etDriverPhone.getText().toString());
                break;
        }
    }

    /**
     * Checks the typed prices and stops with a toast at the first failure. The assigned price must
     * parse and be above 0. When isUse is not 1, the accept price must also parse, be above 0 and
     * be at least the assigned price. Example: accept 500 with assigned 600 is rejected, while
     * accept 500 with assigned 450 is sent.
     */
    private void requestSendOffer() {
        if (driverDetailEntity == null) {
            return;
        }
        OrderAssignedEntity entity = new OrderAssignedEntity();
        entity.orderId = order.id;
        entity.driverId = driverDetailEntity.id;
        double assignedPrice;
        try {
            assignedPrice = Double.parseDouble(etAssignedPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请设置正确的司机接单价格");
            return;
        }
        // Blank or non-numeric text fails the parse above. This check then rejects zero and
        // negative values.
        if (assignedPrice <= 0) {
            ToastUtil.showToast("请设置正确的司机接单价格");
            return;
        }
        // The accept price is only read, checked and sent when the second-owner section is
        // visible, which happens when isUse is not 1.
        if (order.isUse != 1) {
            double acceptPrice;
            try {
                acceptPrice = Double.parseDouble(etAcceptPrice.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请设置正确的接单价格");
                return;
            }
            if (acceptPrice <= 0) {
                ToastUtil.showToast("请设置正确的接单价格");
                return;
            }
            if (acceptPrice == 0) {
                ToastUtil.showToast("请设置接单价格");
                return;
            }
            if (assignedPrice > acceptPrice) {
                ToastUtil.showToast("指定司机接单价格不能大于原价格");
                return;
            }
            // Concatenating a double with "" gives its Java text form, so 500 is sent as "500.0".
            entity.acceptPrice = acceptPrice + "";
        }

        entity.assignedPrice = assignedPrice + "";
        // The loading dialog is hidden again in responseSendOffer.
        showLoadingDialog();
        ((SearchDriverSendOfferPresenter) mPresenter).sendOffer(entity);
    }

    @Override
    public void responseSearchDriver(List<DriverDetailEntity> data) {
        hideLoadingDialog();
        if (data == null || data.size() <= 0) {
            lvSearchDriver.setVisibility(View.GONE);
            btnCommit.setBackgroundResource(R.drawable.gray_btn_bg);
            btnCommit.setEnabled(false);
            return;
        }
        btnCommit.setBackgroundResource(R.drawable.red_btn_bg);
        btnCommit.setEnabled(true);
        lvSearchDriver.setVisibility(View.VISIBLE);
        driverDetailEntity = data.get(0);
        data.clear();
        data.add(driverDetailEntity);
        listAdapter = new BaseRecyclerAdapter<>(data, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
        lvSearchDriver.setAdapter(listAdapter);
    }

    @Override
    public void responseSendOffer(ResponseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtil.showToast("发送订单错误");
            return;
        } else if (entity.category.equals("info")) {
            if (type == 0) {
                Intent intent =  getIntent(OrderDetailActivity.class);
                intent.putExtra("orderId", order.id);
                startActivity(intent);
            }
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToast(entity.message);
        }
    }

    /**
     * Opens the driver detail page with the current order and the driver from the event, using
     * request code 100 so onActivityResult can recognise the reply.
     */
    public void onEventMainThread(DriverDetailEntity entity) {
        Intent intent =  getIntent(DriverDetailActivity.class);
        intent.putExtra("order",  order);
        intent.putExtra("driver", entity);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no more driver events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
