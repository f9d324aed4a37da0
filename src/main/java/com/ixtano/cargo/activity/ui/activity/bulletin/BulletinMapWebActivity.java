/*
 * Shows an order's transport track as a web page. The order id from the launching intent is
 * appended to a fixed track address, and the page is loaded into the WebView once views are bound.
 * Scripts are enabled for the page, and the back button closes the screen.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.MyWebViewClient;

public class BulletinMapWebActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.title)
    TextView tvTitle;

    private String orderId;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void getIntentValue() {

        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; all content on this screen comes from the loaded page.
        return null;
    }

    @Override
    public void BindView(Bundle bundle) {

        tvTitle.setText("运输轨迹");
        webView.getSettings().setJavaScriptEnabled(true);
        //允许JS打开新的浏览窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Navigation events from the page are handed to MyWebViewClient.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("https://cargo.example/owner/map/bulletinTrack/" + orderId);

    }

    @OnClick({R.id.back_btn})
    public void click(View v) {

        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }
}
