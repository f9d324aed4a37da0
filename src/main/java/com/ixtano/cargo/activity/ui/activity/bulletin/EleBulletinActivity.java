/*
 * Shows an electronic waybill. BindView opens the loading dialog and asks the
 * BulletinDetailPresenter for the order whose id came in "orderId". The answer arrives in
 * responseOrderDetail, which closes the dialog and writes the order's parties, driver, places,
 * goods, price and settlement standard into one text block.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.BulletinDetailPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.impl.IBulletinDetailView;

/**
 * 电子运单: the waybill "orderId" as a document.
 */
public class EleBulletinActivity extends BaseActivity implements IBulletinDetailView {

    @Override
    public int getContentLayout() {
        return R.layout.activity_ele_bulletin;
    }

    @Override
    public BasePresenter getPresenter() {
        return new BulletinDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The request body is a one-field JSON object with the key orderId, built by hand from the
        // extra.
        showLoadingDialog();
        ((BulletinDetailPresenter) mPresenter).getOrderDetail("{\"orderId\":\"" + getIntent().getStringExtra("orderId") + "\"}");
    }

    public void click(View v) {
        finish();
    }

    @Override
    public void responseOrderDetail(BulletinDetailEntity detail) {
        hideLoadingDialog();
        // A null detail only closes the dialog and leaves the text empty.
        if (detail != null) {
            // Weight is shown in tons and unitPrice per ton, with the goods type in brackets after
            // the goods name.
            BulletinOrderEntity order = detail.order;
            ((TextView) findViewById(R.id.tv_content)).setText("运单编号：" + order.orderNo
                    + "\n托运人：" + order.contactName + "\n收货人：" + order.receiveName
                    + "\n承运司机：" + order.driverName + "  " + order.driverPhone + "\n车牌号：" + order.driverCarNo
                    + "\n装货地址：" + order.startAddress + "\n卸货地址：" + order.endAddress
                    + "\n货物：" + order.goodsName + "（" + order.goodsType + "）" + order.weight + "吨"
                    + "\n运价：" + order.unitPrice + "元/吨\n装货时间：" + order.startTime
                    + "\n结算标准：" + detail.settlementStandard);
        }
    }

    /**
     * Only the detail answer is used here; the cancel and payment answers of the interface do
     * nothing on this screen.
     */
    @Override
    public void responseCancelOrder(ResponseEntity response) {
    }

    @Override
    public void responsePayment(ResponseEntity response) {
    }
}
