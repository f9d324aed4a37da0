package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The unloading details of a demand or a delivery order, as SetStartAreaDetailActivity2 does the loading ones.
 */
public class SetEndAreaDetailActivity2 extends SetStartAreaDetailActivity2 {

    @Override
    public void BindView(Bundle savedInstanceState) {
        JSONObject order = (JSONObject) JSON.toJSON(getIntent().getSerializableExtra("order"));
        tvTitle.setText("卸货信息");
        show(order.getString("receiveName"), order.getString("receivePhone"), order.getString("endAddress"), order.getString("endTag"));
    }
}
