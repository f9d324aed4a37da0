/*
 * Manages the owner's bank cards through three requests told apart by request code. loadCards
 * fetches the list (10), which replaces the adapter's rows. A row's delete button arrives over
 * EventBus as DeleteCardEntity, is confirmed in a dialog and sent as a delete (20), after which
 * the list is reloaded. The add button fetches the transfer account (30) and shows it in
 * AddBankCardDialog, whose confirm reloads the list. Each request opens the loading dialog and
 * each answer closes it.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.db.eventbus.DeleteCardEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.dialog.AddBankCardDialog;
import com.ixtano.cargo.activity.ui.dialog.CustomAlertDialog;
import com.ixtano.cargo.activity.ui.holder.UserBankListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The owner's bank cards, each with a delete button; adding one shows the account to transfer
 * to. Codes: 10 the cards, 20 delete, 30 the transfer account.
 */
public class UserBankCardListActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.user_bank_listview)
    RecyclerView lvBank;

    private BaseRecyclerAdapter<UserBankCardEntity, UserBankListHolder> adapter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bank_card_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        lvBank.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows come only from the list request.
        adapter = new BaseRecyclerAdapter<>(new ArrayList<>(), R.layout.adapter_user_bank_list, UserBankListHolder.class);
        // The rows show their delete button.
        adapter.setExtra(true);
        lvBank.setAdapter(adapter);
        loadCards();
    }

    private void loadCards() {
        showLoadingDialog();
        // Also called after a delete and after the add dialog's confirm, so the list is rebuilt
        // from the server each time.
        CommonUtil.getService().getBankCardList().enqueue(new MyCallback<>(10, this));
    }

    @OnClick({R.id.back_btn, R.id.btn_add})
    public void click(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else {
            showLoadingDialog();
            // The card itself is not sent from here; this request only fetches the account that
            // AddBankCardDialog shows.
            CommonUtil.getService().bankInfo().enqueue(new MyCallback<>(30, this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while visible, so delete taps are handled only when this screen is in
        // front; onPause undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A row's delete button: asks first, then deletes the card.
     */
    public void onEventMainThread(final DeleteCardEntity event) {
        new CustomAlertDialog(this)
                .setRid(R.drawable.ic_alert_cation)
                .setTitle("删除银行卡")
                .setMessage("确认要删除该银行卡吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        // The body is a one-field JSON object with the card's id, built by hand.
                        CommonUtil.getService().deleteCard("{\"id\":\"" + event.cardEntity.id + "\"}")
                                .enqueue(new MyCallback<>(20, UserBankCardListActivity.this));
                    }
                })
                .show();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        if (requestCode == 10) {
            // Clearing before adding makes each reload replace the list instead of growing it.
            adapter.clear();
            adapter.addAll(((ResponseListEntity<UserBankCardEntity>) response.results).rows);
        } else if (requestCode == 20) {
            ToastUtil.showToast("银行卡已删除");
            loadCards();
        } else if (requestCode == 30) {
            // The result of request 30 is a single card entity holding the transfer account, not a
            // list.
            new AddBankCardDialog(this, (UserBankCardEntity) response.results)
                    .setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            loadCards();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        hideLoadingDialog();
        // A failure of any of the three requests only shows the server's message; the list stays
        // as it was.
        ToastUtil.showToast(errorMsg);
    }
}
