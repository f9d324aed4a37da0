/*
 * Lets a user confirm receipt of a delivery order received as the serialized "order" extra.
 * getIntentValue reads the order, and BindView lists its receipt images vertically, shows the
 * signature image and sets the rating. The commit button checks the agree box and sends the order
 * id through UserSignPresenter, whose answer comes back in responseSign. BindView and requestSign
 * both read order, so it must be loaded before either runs; success ends the screen with
 * RESULT_OK.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.UserSignPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.ReceiptListHolder;
import com.ixtano.cargo.activity.ui.impl.IUserSignView;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserSignActivity extends BaseActivity implements IUserSignView{
    @BindView(R.id.user_sign_card_text)
    TextView tvSignCard;
    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.user_sign_review_driver_rating)
    RatingBar ratingBar;
    @BindView(R.id.user_sign_card_image_listview)
    RecyclerView lvCardImage;
    @BindView(R.id.user_sign_name_image)
    SimpleDraweeView ivName;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;

    /**
     * Null when the extra is absent; BindView and requestSign then skip their work.
     */
    private DeliveryOrderListDetailEntity order;

    @Override
    public BasePresenter getPresenter() {
        return new UserSignPresenter();
    }

    @Override
    public void getIntentValue() {
        order = (DeliveryOrderListDetailEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvCardImage.setLayoutManager(mLayoutManager);

        if(order != null) {
            // The rating always starts at 5, whatever the order holds.
            ratingBar.setRating(5);
            // The caption hides for a null or empty list, yet an empty non-null list still gets an
            // adapter below, which shows an empty list.
            if(order.check.receiptList == null || order.check.receiptList.size() == 0){
                tvSignCard.setVisibility(View.GONE);
            }

            if(order.check.receiptList != null) {
                listAdapter = new BaseRecyclerAdapter(order.check.receiptList, R.layout.adapter_receipt_list,
                        ReceiptListHolder.class);
                lvCardImage.setAdapter(listAdapter);
                lvCardImage.setNestedScrollingEnabled(false);
            }

            // The signature image is loaded only when order.check.sign is a non-empty string;
            // otherwise the view keeps whatever the layout gives it.
            if(!StringUtil.isNullOrEmpty(order.check.sign)){
                FrescoUtil.loadUrl(order.check.sign, ivName);
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestSign();
                break;
        }
    }

    private void requestSign(){
        // Commit is refused until the agree box is checked; without an order there is nothing to
        // confirm.
        if(!cbAgree.isChecked()){
            ToastUtil.showToast("请确认货物已送达");
            return;
        }
        if(order == null){
            return;
        }

        ratingBar.getRating();
        // The loading dialog stays up until responseSign hides it. The body is a one-key JSON
        // object built by string concatenation, so an order id of 42 becomes {"orderId":"42"}.
        showLoadingDialog();
        ((UserSignPresenter)mPresenter).sign("{\"orderId\":\"" + order.order.id + "\"}");
    }

    @Override
    public void responseSign(ResponseEntity response) {
        hideLoadingDialog();
        if(response != null){
            if(response.category.equals("info")){
                ToastUtil.showToast("确认收货成功");
                setResult(RESULT_OK);
                finish();
            }else{
                ToastUtil.showToast(response.message);
            }
        }else{
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_sign;
    }
}
