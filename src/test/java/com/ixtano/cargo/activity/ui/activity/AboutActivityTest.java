/*
 * Opens the about screen by type and checks its title, the page its WebView loaded, and that the
 * back button finishes it.
 */
package com.ixtano.cargo.activity.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * F3: the about page, and the cargo-source QR of the signed-in owner.
 */
public class AboutActivityTest extends ServerTestCase {

    private static AboutActivity open(int type) {
        // type picks the page: 1 for the signed-in owner's cargo QR, 0 for the about page.
        return Robolectric.buildActivity(AboutActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void aboutAndTheOwnersQrCode() {
        login("13800000001");
        AboutActivity qr = open(1);
        assertEquals("货源二维码", ((TextView) qr.findViewById(R.id.title)).getText().toString());
        // The page's id comes from the account signed in above, so login must come before open(1).
        assertEquals("https://goods.service.example/myGoodsCode/index.html?id=m1",
                shadowOf((WebView) qr.findViewById(R.id.webview)).getLastLoadedUrl());

        AboutActivity about = open(0);
        assertEquals("关于", ((TextView) about.findViewById(R.id.title)).getText().toString());
        tap(about.findViewById(R.id.back_btn));
        assertTrue(about.isFinishing());
    }
}
