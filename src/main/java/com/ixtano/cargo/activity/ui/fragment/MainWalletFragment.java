/*
 * Shows the user's wallet figures and routes taps to wallet-related screens. Each time the
 * fragment becomes visible, it requests the wallet from the service with request code 10. The
 * reply comes back through responseSuccess or responseFail, and both hide the loading dialog. On
 * success, responseSuccess fills the balance, monthly paid, pending and bonus texts and loads the
 * recommendation image. btnClicked maps the clicked view's id either to an activity to start or to
 * an EventBus post.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.WalletEntity;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.activity.SelectPaymentMethodActivity;
import com.ixtano.cargo.activity.ui.activity.user.InvitActivity;
import com.ixtano.cargo.activity.ui.activity.user.InvitDetailActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.cargo.activity.ui.activity.user.UserWithDrawActivity;
import com.ixtano.cargo.activity.ui.base.BaseFragment;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class MainWalletFragment extends BaseFragment implements MyCallBackListener {

    @BindView(R.id.btn_recommand_gift)
    SimpleDraweeView ivRecommand;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_month_payed)
    TextView tvMonthPayed;
    @BindView(R.id.tv_pending_pay)
    TextView tvPending;
    @BindView(R.id.tv_recommand)
    TextView tvRecommand;

    /**
     * True until the fragment first becomes visible. Only that first load shows a loading dialog;
     * later refreshes update the numbers without it.
     */
    private boolean firstLoad = true;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming hidden does nothing, while every change to visible refetches, so the figures
        // refresh whenever the user comes back to this fragment.
        if (isVisible) {
            if (firstLoad)
                showLoadingDialog();
            firstLoad = false;
            // 10 is the request code of the wallet call
            CommonUtil.getService().getWallet().enqueue(new MyCallback<>(10, this));
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_wallet;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Several ids share one destination: btn_detail and rl_bill_detail both open
     * UserTotalListActivity, and ll_recommand and rl_recommand_detail both open
     * InvitDetailActivity.
     */
    @OnClick({R.id.btn_charge_in, R.id.btn_chargeout, R.id.btn_detail, R.id.rl_bill_detail,
            R.id.btn_recommand_gift, R.id.ll_recommand, R.id.rl_recommand_detail, R.id.rl_bank_card, R.id.rl_order_list})
    public void btnClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_detail:
            case R.id.rl_bill_detail:
                intent = getIntent(UserTotalListActivity.class);
                break;
            case R.id.btn_chargeout:
                intent = getIntent(UserWithDrawActivity.class);
                break;
            case R.id.ll_recommand:
            case R.id.rl_recommand_detail:
            case R.id.ll_paying:
            case R.id.ll_payed:
                intent = getIntent(InvitDetailActivity.class);
                break;
            case R.id.btn_recommand_gift:
                intent = getIntent(InvitActivity.class);
                break;
            case R.id.rl_bank_card:
                intent = getIntent(UserBankCardListActivity.class);
                break;
            case R.id.btn_charge_in:
                intent = getIntent(SelectPaymentMethodActivity.class);
                break;
            // This case starts no activity. It posts a MainTabEntity carrying 0 on the default
            // EventBus and leaves intent null, so the check below skips startActivity.
            case R.id.rl_order_list:
                EventBus.getDefault().post(new MainTabEntity(0));
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseMessage) {
        hideLoadingDialog();
        switch (requestCode) {
            // Matches the code 10 passed with the getWallet call in onFragmentVisibleChange.
            case 10:
                WalletEntity walletEntity = (WalletEntity) responseMessage.results;
                // A missing accountDto leaves the balance text as it was; the other wallet fields
                // are read without a null check.
                if (walletEntity.accountDto != null)
                    tvBalance.setText(String.valueOf(walletEntity.accountDto.balance));
                tvMonthPayed.setText(String.valueOf(walletEntity.paidMonth));
                tvPending.setText(String.valueOf(walletEntity.pending));
                tvRecommand.setText(String.valueOf(walletEntity.bonus));
                FrescoUtil.loadUrl(walletEntity.recommand_pic,ivRecommand);
                break;
        }
    }

    /**
     * On failure only the dialog is hidden, so the figures shown before stay on screen.
     */
    @Override
    public void responseFail(int requestCode, String retCode, String retMsg) {
        hideLoadingDialog();
    }
}
