/*
 * Files a complaint against the driver of a delivery order. It gathers the driver's name, phone
 * and car number, the ticked reasons and a remark into a string map and hands it to
 * ComplaintPresenter. The presenter's reply comes back through responseAddComplaint, which closes
 * the screen on success. At least one reason must be ticked before anything is sent.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.ComplaintPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.impl.IComplaintView;
import com.ixtano.cargo.activity.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Complains about the driver of a delivery order ("order"): the driver's name, phone and car, the
 * reasons ticked and a remark.
 */
public class UserComplainActivity extends BaseActivity implements IComplaintView {

    EditText etDriverPhone;
    EditText etRemark;
    EditText etDriverName;
    EditText etDriverCarId;
    CheckBox cbReason1;
    CheckBox cbReason2;
    CheckBox cbReason3;
    CheckBox cbReason4;

    /**
     * Read from the "order" extra; only its id goes into the complaint.
     */
    private DeliveryOrderEntity order;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_complain;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
    }

    public void click(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
            return;
        }
        // The labels of the ticked boxes are joined with commas in box order; ticking boxes 1 and
        // 3 gives their two labels with one comma between them and none before the first.
        StringBuilder reason = new StringBuilder();
        for (CheckBox box : new CheckBox[]{cbReason1, cbReason2, cbReason3, cbReason4}) {
            if (box.isChecked()) {
                reason.append(reason.length() > 0 ? "," : "").append(box.getText());
            }
        }
        // With no box ticked, nothing is sent and the screen stays.
        if (reason.length() == 0) {
            ToastUtil.showToast("请选择投诉原因");
            return;
        }
        // Every value is a string taken as typed, and only the reasons are required.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", order.id);
        params.put("driverName", etDriverName.getText().toString());
        params.put("driverPhone", etDriverPhone.getText().toString());
        params.put("carNo", etDriverCarId.getText().toString());
        params.put("reason", reason.toString());
        params.put("remark", etRemark.getText().toString());
        showLoadingDialog();
        ((ComplaintPresenter) mPresenter).complaint(params);
    }

    @Override
    public void responseAddComplaint(ResponseEntity response) {
        hideLoadingDialog();
        // Category "info" means success. A null response shows 请求错误, any other category shows the
        // server's message, and in both cases the screen stays open.
        if (response != null && "info".equals(response.category)) {
            ToastUtil.showToast("投诉已提交");
            finish();
        } else {
            ToastUtil.showToast(response == null ? "请求错误" : response.message);
        }
    }

    @Override
    public void responseUploadImage(int tag, GalleryEntity gallery) {
    }
}
