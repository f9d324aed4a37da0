package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;

/**
 * 货源二维码: the code drivers scan to take the demand passed in "bulletin". There is no QR
 * library here, so the box shows the text the code carries.
 */
public class BulletinQrcodeActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_qrcode;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        DemandBulletinEntity order = ((DemandDetailEntity) getIntent().getSerializableExtra("bulletin")).order;
        ((TextView) findViewById(R.id.tv_demand_no)).setText("任务单号：" + order.demandNo
                + "\n" + order.startTag + " → " + order.endTag + "  " + order.goodsName);
        ((TextView) findViewById(R.id.tv_content)).setText("https://cargo.example/owner/demand/" + order.id);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
