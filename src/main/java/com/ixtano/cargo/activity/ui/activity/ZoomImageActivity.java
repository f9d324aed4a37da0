/*
 * Shows one image full-screen. BindView hands the "path" extra to FrescoUtil, which loads it into
 * the single drawee, and tapping that drawee closes the screen.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;

/**
 * 查看图片: the image at the url in "path", fitted to the screen; a tap or back closes it.
 */
public class ZoomImageActivity extends BaseActivity {

    @BindView(R.id.zoom_image)
    SimpleDraweeView ivImage;

    @Override
    public int getContentLayout() {
        return R.layout.activity_zoom_image;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter, since the screen makes no requests of its own.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        FrescoUtil.loadUrl(getIntent().getStringExtra("path"), ivImage);
    }

    /**
     * The whole image is the close target, so a tap anywhere on it finishes.
     */
    @OnClick(R.id.zoom_image)
    public void click(View v) {
        finish();
    }
}
