/*
 * Shows a receipt for the order passed in the "order" intent extra: the uploader name, a card
 * string and an image loaded from the order's receiptPath. getIntentValue reads the order, and
 * BindView fills the views only if it is non-null. Tapping the image opens ZoomImageActivity with
 * the same path under the "path" extra.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.activity.ZoomImageActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReceiptDetailActivity extends BaseActivity {
    /**
     * Stays null when the extra is missing, and both BindView and the image click check for that.
     */
    BulletinOrderEntity order;
    @BindView(R.id.tv_uploader)
    TextView tvUploader;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.user_sign_img)
    SimpleDraweeView ivSignImg;

    @Override
    public void getIntentValue() {
        order = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_receipt_detail;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        if(order != null){
            if(!StringUtil.isNullOrEmpty(order.uploadedBy)){
                tvUploader.setText(order.uploadedBy);
                // The selected state is true only when the uploader text contains 货主; a null or
                // empty uploader leaves both the text and the state untouched.
                tvUploader.setSelected(order.uploadedBy.contains("货主"));
            }
            tvCard.setText(order.getCardStr());
            FrescoUtil.loadUrl(order.receiptPath, ivSignImg);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.back_btn, R.id.user_sign_img})
    public void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.user_sign_img:
                // Without an order there is no receipt to show.
                if (order == null) {
                    break;
                }
                Intent intent = getIntent(ZoomImageActivity.class);
                intent.putExtra("path", order.receiptPath);
                startActivity(intent);
                break;
        }
    }
}
