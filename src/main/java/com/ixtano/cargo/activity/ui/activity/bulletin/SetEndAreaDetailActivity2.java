package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;

import com.ixtano.cargo.activity.db.entity.CreateBulletinEntity;

/**
 * The unloading details of a demand, as SetStartAreaDetailActivity2 does the loading ones.
 */
public class SetEndAreaDetailActivity2 extends SetStartAreaDetailActivity2 {

    @Override
    public void BindView(Bundle savedInstanceState) {
        CreateBulletinEntity order = (CreateBulletinEntity) getIntent().getSerializableExtra("order");
        tvTitle.setText("卸货信息");
        show(order.receiveName, order.receivePhone, order.endAddress, order.endTag);
    }
}
