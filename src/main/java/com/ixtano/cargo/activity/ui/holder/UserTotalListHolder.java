/*
 * Bill row that shows the title, creation time and amount, adding a plus sign only to positive
 * amounts.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.AccountListEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.StringUtil;

/**
 * One bill row: what it was, when, and the amount signed.
 */
public class UserTotalListHolder extends BaseHolder<AccountListEntity> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    public UserTotalListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(AccountListEntity data) {
        super.setData(data);
        tvTitle.setText(data.title);
        tvTime.setText(data.createDt);
        // Zero gets no sign, and a negative amount carries whatever minus the formatted number
        // has; for example, 5 shows with a leading + and -5 gets none added.
        tvAmount.setText((data.amount > 0 ? "+" : "") + StringUtil.getFormattedDouble(data.amount, 2));
    }
}
