/*
 * Shows an editable list of fixed fees passed in the "fixFees" intent extra and returns the edited
 * list to its caller. BindView inflates one row per entry, labels it from fieldValue, pre-fills
 * the amount from fieldName and records its EditText in inputs at the same index. On commit the
 * typed texts are copied back by index into the same entries and returned with RESULT_OK.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FixFeeActivity extends BaseActivity {
    private List<CarTypeEntity> fixFees;
    /**
     * Parallel to fixFees: inputs.get(i) edits fixFees.get(i), and the commit loop relies on that
     * order.
     */
    private List<EditText> inputs = new ArrayList<>();
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    public int getContentLayout() {
        return R.layout.activity_fix_fee;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        fixFees = (List<CarTypeEntity>)getIntent().getSerializableExtra("fixFees");
        for(int i=0;i<fixFees.size();i++){
            View itemView = LayoutUtil.inflate(this, R.layout.public_fix_fee_item);
            TextView tvName = itemView.findViewById(R.id.tv_name);
            tvName.setText(fixFees.get(i).fieldValue);
            EditText etValue = itemView.findViewById(R.id.et_value);
            inputs.add(etValue);
            double fee = 0;
            // Text that fails to parse leaves fee at 0, so the field stays empty; for example
            // "12.5" shows as 12.5, while "abc" or "0" show nothing.
            try{fee = Double.parseDouble(fixFees.get(i).fieldName);}catch (Exception e){}
            if(fee > 0){
                etValue.setText(String.valueOf(fee));
            }
            llContainer.addView(itemView);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn://提交
                for (int i=0; i<fixFees.size(); i++){
                    // Texts are stored exactly as typed, empty ones included, without parsing.
                    fixFees.get(i).fieldName = inputs.get(i).getText().toString();
                }
                Intent intent = new Intent();
                intent.putExtra("fixFees", (Serializable) fixFees);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
