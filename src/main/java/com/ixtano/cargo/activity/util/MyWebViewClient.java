package com.ixtano.cargo.activity.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages' links inside the WebView.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
