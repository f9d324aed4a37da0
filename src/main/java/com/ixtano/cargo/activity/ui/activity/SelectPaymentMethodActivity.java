/*
 * Tops up the wallet from one of the user's bank cards. The card list loads when the screen opens,
 * and tapping a card charges the typed amount to it. Row taps reach the screen as
 * UserBankCardEntity events, which it receives only between onResume and onPause. MyCallback
 * reports both requests to responseSuccess and responseFail, which tell them apart by request
 * code.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.UserBankListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Charges the wallet: the amount, then a tap on the card to pay from. Codes: 10 the cards, 20 the
 * charge.
 */
public class SelectPaymentMethodActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.payment_listview)
    RecyclerView lvPayment;

    private BaseRecyclerAdapter<UserBankCardEntity, UserBankListHolder> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_payment_method;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        lvPayment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<>(new ArrayList<>(), R.layout.adapter_user_bank_list, UserBankListHolder.class);
        // Type 1 rows post their card when tapped, and show no delete button.
        adapter.setTag(R.id.tag_first, 1);
        adapter.setExtra(false);
        lvPayment.setAdapter(adapter);
        // The dialog covers the card list load; responseSuccess or responseFail hides it.
        showLoadingDialog();
        CommonUtil.getService().getBankCardList().enqueue(new MyCallback<>(10, this));
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration follows the visible lifetime, so a card tap is handled only while this
        // screen is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A tapped card pays the amount.
     */
    public void onEventMainThread(UserBankCardEntity card) {
        // Only an empty amount is refused; otherwise the trimmed text goes into the request, e.g.
        // " 50 " is sent as "50".
        String amount = etAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        showLoadingDialog();
        // The body is a hand-built JSON string that carries the card id and the amount, both as
        // string values.
        CommonUtil.getService().recharge("{\"bankCard\":\"" + card.id + "\",\"amount\":\"" + amount + "\"}")
                .enqueue(new MyCallback<>(20, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        if (requestCode == 10) {
            // Code 10 appends the cards to the adapter's list. Any other code is the charge, which
            // closes the screen.
            adapter.addAll(((ResponseListEntity<UserBankCardEntity>) response.results).rows);
        } else {
            ToastUtil.showToast("充值成功");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        hideLoadingDialog();
        // Both requests fail the same way: the dialog closes, the server's message is shown, and
        // the screen stays open.
        ToastUtil.showToast(errorMsg);
    }
}
