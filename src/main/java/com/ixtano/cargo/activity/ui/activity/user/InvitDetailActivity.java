/*
 * Lists the users invited by this user and the bonus each earned. BindView shows the loading
 * dialog and requests the invite list. responseSuccess inflates one row per invite into the
 * container while summing the bonuses for the header line. Failure closes the dialog and shows the
 * server's message in a toast.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.InviteEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import java.util.List;

/**
 * The invitation bonus in detail: each owner who signed up with the user's code and what it
 * earned.
 */
public class InvitDetailActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_invites)
    LinearLayout llInvites;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invit_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        showLoadingDialog();
        // The list is requested once, and responseSuccess adds rows without clearing the
        // container.
        CommonUtil.getService().inviteList().enqueue(new MyCallback<>(10, this));
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        finish();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        List<InviteEntity> invites = ((ResponseListEntity<InviteEntity>) response.results).rows;
        double total = 0;
        for (InviteEntity invite : invites) {
            // Each row shows the name with a masked phone, the sign-up time and the bonus to two
            // decimals.
            View row = LayoutUtil.inflate(this, R.layout.adapter_invite_item);
            ((TextView) row.findViewById(R.id.tv_name)).setText(invite.niceName + "  " + StringUtil.getMaskPhoneStr(invite.phone));
            ((TextView) row.findViewById(R.id.tv_time)).setText(invite.createDt);
            ((TextView) row.findViewById(R.id.tv_bonus)).setText("+" + StringUtil.getFormattedDouble(invite.bonus, 2));
            llInvites.addView(row);
            // The raw doubles are summed and only the total is formatted; bonuses 5 and 2.5 give
            // 7.5, shown with two decimals.
            total += invite.bonus;
        }
        // An empty list gives zero people and a zero total rather than an empty-state note.
        tvTotal.setText("已邀请" + invites.size() + "人，累计奖励" + StringUtil.getFormattedDouble(total, 2) + "元");
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }
}
