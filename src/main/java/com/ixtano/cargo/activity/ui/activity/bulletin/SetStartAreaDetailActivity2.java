/*
 * Edits one side of a transport's place details. BindView turns the "order" extra into a fastjson
 * JSONObject and passes four of its fields to show, which fills the four edit boxes. On commit,
 * click returns their trimmed text. A subclass changes only which fields BindView reads, so show
 * and click serve both the loading and unloading screens.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;

/**
 * The loading details of a demand or a delivery order: contact name, phone, address and the
 * place's name (tag), filled from the "order" (CreateBulletinEntity or CreateOrderEntity, read by
 * field name) and returned as "name", "phone", "address" and "tag".
 */
public class SetStartAreaDetailActivity2 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tag)
    EditText etTag;

    @Override
    public int getContentLayout() {
        return R.layout.activity_set_area_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Converting the bean to a JSONObject lets one lookup by key read either entity kind, as
        // long as it has fields of these names; a missing key gives null and an empty box.
        JSONObject order = (JSONObject) JSON.toJSON(getIntent().getSerializableExtra("order"));
        show(order.getString("contactName"), order.getString("contactPhone"), order.getString("startAddress"), order.getString("startTag"));
    }

    protected void show(String name, String phone, String address, String tag) {
        etName.setText(name);
        etPhone.setText(phone);
        etAddress.setText(address);
        etTag.setText(tag);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        // Back sets no result, so the caller sees a cancelled result; both buttons finish.
        if (view.getId() == R.id.commit_btn) {
            setResult(RESULT_OK, new Intent().putExtra("name", etName.getText().toString().trim())
                    .putExtra("phone", etPhone.getText().toString().trim())
                    .putExtra("address", etAddress.getText().toString().trim())
                    .putExtra("tag", etTag.getText().toString().trim()));
        }
        finish();
    }
}
