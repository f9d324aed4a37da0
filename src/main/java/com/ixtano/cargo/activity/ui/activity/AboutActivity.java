/*
 * Shows a web page in a WebView, with the page and title chosen by the type extra. Type 0, which
 * is also the default when the extra is absent, shows the about page. Type 1 shows a goods QR code
 * page for the logged-in user's uid. BindView reads type, so it relies on getIntentValue having
 * run first.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.MyWebViewClient;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;
    private int type;

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen makes no model calls, so it has no presenter.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new MyWebViewClient());

        // Any type other than 0 or 1 leaves the title unset and the WebView empty.
        if (type == 0) {
            tvTitle.setText("关于");
            webView.loadUrl("https://www.company.example/include/driver/about.html");
        } else if (type == 1) {
            tvTitle.setText("货源二维码");
            // The uid is appended without encoding as the id query parameter.
            webView.loadUrl("https://goods.service.example/myGoodsCode/index.html?id=" + UserSp.sharedInstance().uid);
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }


    @OnClick({R.id.back_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }

    }
}
