/*
 * Shows the signature details of one delivery order passed in the launching intent. getIntentValue
 * reads the serialized order under the key "order". BindView then uses that order to load the
 * signature image and fill a vertical list of receipts. No presenter is involved: the screen only
 * reads the passed order and closes on back.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.ReceiptListHolder;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderSignDetailActivity extends BaseActivity {


    @BindView(R.id.user_sign_name_image)
    SimpleDraweeView ivName;
    @BindView(R.id.user_sign_card_image_listview)
    RecyclerView lvCardImage;
    @BindView(R.id.user_sign_card_text)
    TextView tvSignCard;

    private DeliveryOrderListDetailEntity orderDetail;
    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;


    @Override
    public void getIntentValue() {
        // Null when the intent has no "order" extra; BindView then leaves every view as laid out,
        // apart from the layout manager.
        orderDetail = (DeliveryOrderListDetailEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvCardImage.setLayoutManager(mLayoutManager);
        if (orderDetail != null) {
            // The receipt heading is hidden when the list is null or empty, but an empty non-null
            // list still gets an adapter below.
            if (orderDetail.check.receiptList == null||orderDetail.check.receiptList.size()==0){
                tvSignCard.setVisibility(View.GONE);
            }
            // The signature is loaded only when its URL string is non-empty; otherwise the image
            // view keeps its layout default.
            if (!StringUtil.isNullOrEmpty(orderDetail.check.sign)) {
                FrescoUtil.loadUrl(orderDetail.check.sign, ivName);
            }

            // A null receipt list leaves the RecyclerView without an adapter, so it shows nothing.
            if (orderDetail.check.receiptList != null) {
                listAdapter = new BaseRecyclerAdapter<>(orderDetail.check.receiptList, R.layout.adapter_receipt_list, ReceiptListHolder.class);
                lvCardImage.setAdapter(listAdapter);
                // Nested scrolling is turned off so the list does not handle nested scroll
                // gestures itself.
                lvCardImage.setNestedScrollingEnabled(false);

            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_sign_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter, because this screen sends no requests.
        return null;
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                finish();
                break;


        }
    }


}
