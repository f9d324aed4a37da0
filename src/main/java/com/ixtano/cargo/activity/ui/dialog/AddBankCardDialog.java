package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;

import butterknife.ButterKnife;

/**
 * Adding a bank card: the owner transfers from the new card to the platform's account shown here,
 * and the card is added when the transfer arrives. "我已转账" calls the confirm listener.
 */
public class AddBankCardDialog extends BaseDialog {

    private UserBankCardEntity account;

    public AddBankCardDialog(Activity activity, UserBankCardEntity account) {
        super(activity);
        this.account = account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_bank_card);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_content)).setText("请用要添加的银行卡向以下账户转账0.01元，到账后银行卡自动添加。\n开户银行："
                + account.bankName + "\n户名：" + account.cardName + "\n账号：" + account.cardNo);
    }

    public void click(View view) {
        dismiss();
        if (view.getId() == R.id.ok_btn && mConfirmClickListener != null) {
            mConfirmClickListener.onClick(this);
        }
    }
}
