/*
 * Shows an order's transport track as a web page. The order passed under the intent extra "order"
 * supplies the id that is appended to the tracking map address, and a JavaScript-enabled WebView
 * loads that page. The screen reuses the activity_about layout for its title and WebView, has no
 * presenter, and its only click handling closes it from the back button.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.MyWebViewClient;

public class OrderMapWebActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;

    private DeliveryOrderEntity orderEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void getIntentValue() {
        // getSerializableExtra returns null when no "order" extra was sent, and BindView then
        // reads orderEntity.id, so callers must pass the order.
        orderEntity = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvTitle.setText("运输轨迹");
        // Both script settings are applied before loadUrl, so they are in effect for the first
        // page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebViewClient类
        webView.setWebViewClient(new MyWebViewClient());
        // The order id becomes the last path segment of the tracking map address; this relies on
        // getIntentValue having already filled orderEntity.
        webView.loadUrl("https://cargo-tracking.example/owner/map/track/" + orderEntity.id);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        // Only the back button is bound, so any other id that reaches click() falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
