/*
 * Loads one delivery order's detail through ApiService, with request code 10, and writes it into
 * one TextView as a single block of labelled lines. A loading dialog is shown before the request
 * and hidden in both responseSuccess and responseFail, so it closes whatever the outcome.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

/**
 * 电子运单: the delivery order "orderId" as a document.
 */
public class ElectronicOrderFromDetailActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getContentLayout() {
        return R.layout.activity_ele_bulletin;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        showLoadingDialog();
        // The body is built by string concatenation around the orderId extra, e.g. orderId 42
        // gives {"orderId":"42"}.
        CommonUtil.getService(ApiService.class).getDeliveryOrderDetail("{\"orderId\":\"" + getIntent().getStringExtra("orderId") + "\"}")
                .enqueue(new MyCallback<>(10, this));
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        finish();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        // order is required here. driver is optional, and when it is null its two lines are left
        // out of the text.
        DeliveryOrderListDetailEntity detail = (DeliveryOrderListDetailEntity) response.results;
        DeliveryOrderEntity order = detail.order;
        DriverDetailEntity driver = detail.driver;
        // The price goes through StringUtil.getPriceString, and the weight is printed raw,
        // followed by its unit. The goods type sits in brackets after the goods name.
        tvContent.setText("订单编号：" + order.orderNo + "\n托运人：" + order.contactName + "  " + order.contactPhone
                + "\n收货人：" + order.receiveName + "  " + order.receivePhone
                + (driver == null ? "" : "\n承运司机：" + driver.name + "  " + driver.phone + "\n车牌号：" + driver.carNo)
                + "\n装货地址：" + order.startAddress + "\n卸货地址：" + order.endAddress
                + "\n货物：" + order.goodsName + "（" + order.goodsType + "）" + order.weight + "吨"
                + "\n运费：" + StringUtil.getPriceString(order.price) + "\n装货时间：" + order.loadTime);
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // The dialog is hidden before the message is toasted, so a failed load leaves the content
        // view empty.
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }
}
