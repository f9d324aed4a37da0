/*
 * Row whose only data is an image URL string, loaded into a SimpleDraweeView through FrescoUtil on
 * each bind.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;

/**
 * One receipt photo, by its URL.
 */
public class ReceiptListHolder extends BaseHolder<String> {

    @BindView(R.id.receipt_list_image)
    SimpleDraweeView ivReceipt;

    public ReceiptListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(String url) {
        super.setData(url);
        // Loading on every bind replaces the image left by the row's previous URL.
        FrescoUtil.loadUrl(url, ivReceipt);
    }
}
