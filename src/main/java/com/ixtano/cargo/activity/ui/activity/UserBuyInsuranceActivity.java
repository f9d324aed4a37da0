/*
 * Shows the order's number, goods and weight, then sends an insurance request for the order with
 * the typed amount and closes on success. The request goes through BuyInsuranceModel with a
 * MyCallback, whose replies come back to responseSuccess or responseFail. The request code is not
 * checked, since only one request is made.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BuyInsuranceEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.model.BuyInsuranceModel;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.ToastUtil;

/**
 * Insures the goods of a delivery order ("order") for the value the owner types.
 */
public class UserBuyInsuranceActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.tv_content)
    TextView tvGoods;
    @BindView(R.id.buy_insurance_amount)
    EditText etAmount;

    private DeliveryOrderEntity order;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_buy_insurance;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // For order number A1 with goods Steel of type Bar weighing 20, this shows two lines:
        // 订单编号：A1 and 货物：Steel（Bar）20吨.
        tvGoods.setText("订单编号：" + order.orderNo + "\n货物：" + order.goodsName + "（" + order.goodsType + "）" + order.weight + "吨");
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
            return;
        }
        BuyInsuranceEntity entity = new BuyInsuranceEntity();
        entity.orderId = order.id;
        // The amount is the field's text as typed; an empty field is sent as an empty string.
        entity.amount = etAmount.getText().toString();
        showLoadingDialog();
        new BuyInsuranceModel().buyInsurance(entity, new MyCallback<>(10, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Any success shows a toast and closes the screen; a failure keeps it open and shows the
        // server's message.
        hideLoadingDialog();
        ToastUtil.showToast("投保成功");
        finish();
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        hideLoadingDialog();
        ToastUtil.showToast(message);
    }
}
