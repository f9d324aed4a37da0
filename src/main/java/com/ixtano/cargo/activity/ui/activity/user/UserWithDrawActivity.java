/*
 * Withdraws money to a bank card. The owner's cards load behind the loading dialog with code 10,
 * and the first card is shown and chosen. Picking from SelectCardDialog replaces the chosen card.
 * The commit button sends the chosen card's id and the typed amount with code 20, and a success
 * closes the screen. Both requests go through UserWithDrawModel, and each answer hides the dialog.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.model.UserWithDrawModel;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectCardDialog;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Withdraws from the balance to one of the owner's cards, the first one unless another is picked.
 * The server refuses more than the balance. Codes: 10 the cards, 20 the withdrawal.
 */
public class UserWithDrawActivity extends BaseActivity implements MyCallBackListener {

    SimpleDraweeView ivBankIcon;
    TextView tvBankName;
    TextView tvCardNo;
    TextView tvPrice;

    private UserWithDrawModel model = new UserWithDrawModel();
    /**
     * Stays null until the code-10 answer, and stays null after a failed one, so the picker
     * refuses until cards exist.
     */
    private List<UserBankCardEntity> cards;
    /**
     * The card on screen; commit sends its id and refuses while it is null.
     */
    private UserBankCardEntity card;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        showLoadingDialog();
        model.getBankCardList(new MyCallback<>(10, this));
    }

    private void showCard(UserBankCardEntity card) {
        // Stored before drawing, so the card shown is always the one that commit sends.
        this.card = card;
        FrescoUtil.loadUrl(card.bankLogo, ivBankIcon);
        tvBankName.setText(card.bankName);
        // The card number is shown only through StringUtil's mask, never in full.
        tvCardNo.setText(StringUtil.getMaskCardNoStr(card.cardNo));
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_withdraw_bankcard_rellay:
                // Covers both cases: the list has not arrived yet, or the owner has no card.
                if (cards == null || cards.isEmpty()) {
                    ToastUtil.showToast("请先添加银行卡");
                    return;
                }
                new SelectCardDialog(this, cards).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        // The dialog's selected item becomes both the shown card and the card that
                        // commit will send.
                        showCard(((SelectCardDialog) dialog).getSelectedItem());
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.commit_btn:
                // Trimmed text, checked here only for emptiness; the amount goes to the server as
                // a string.
                String amount = tvPrice.getText().toString().trim();
                if (card == null) {
                    ToastUtil.showToast("请选择银行卡");
                } else if (amount.isEmpty()) {
                    ToastUtil.showToast("请输入提现金额");
                } else {
                    showLoadingDialog();
                    // Builds the body by hand; card id 7 and amount 50 give
                    // {"bankCard":"7","amount":"50"}.
                    model.withDraw("{\"bankCard\":\"" + card.id + "\",\"amount\":\"" + amount + "\"}", new MyCallback<>(20, this));
                }
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        // Every code other than 10 is taken as the withdrawal's answer.
        if (requestCode == 10) {
            cards = ((ResponseListEntity<UserBankCardEntity>) response.results).rows;
            // With no cards, card stays null and commit asks the owner to choose a card.
            if (!cards.isEmpty()) {
                showCard(cards.get(0));
            }
        } else {
            ToastUtil.showToast("提现申请已提交");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // Either request's failure hides the dialog; a failed card load leaves cards null.
        hideLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }
}
