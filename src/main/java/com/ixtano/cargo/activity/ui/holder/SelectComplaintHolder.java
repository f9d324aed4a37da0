/*
 * Shows one complaint option as a text label and colours it from the entity's own checked flag:
 * white on a blue background when checked, black on a grey-bordered background otherwise. No click
 * listener is set here, so the checked flag must be changed elsewhere, and the new look appears on
 * the next bind.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ComplaintListEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

public class SelectComplaintHolder extends BaseHolder<ComplaintListEntity> {

    @BindView(R.id.select_car_type_item)
    TextView tvCarType;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public SelectComplaintHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void setData(final ComplaintListEntity data) {
        tvCarType.setText(data.text);

        // Both branches set the text colour and the background, so a reused row never keeps the
        // previous option's style.
        if(data.checked){
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        }else{
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }
    }
}
