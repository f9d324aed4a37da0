/*
 * Shows the help pages by loading a fixed page into a WebView. It reuses the about screen's layout
 * with its own title.
 */
package com.ixtano.cargo.activity.ui.activity;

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

/**
 * The help pages, in a web view like AboutActivity.
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    public int getContentLayout() {
        // Shares activity_about with the about screen; the title set in BindView is what tells the
        // two apart.
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvTitle.setText("帮助中心");
        webView.getSettings().setJavaScriptEnabled(true);
        // MyWebViewClient is set before loadUrl, so it handles the first page load too.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("https://www.company.example/include/owner/help.html");
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        finish();
    }
}
