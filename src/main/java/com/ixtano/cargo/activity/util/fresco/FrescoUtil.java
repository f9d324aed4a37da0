package com.ixtano.cargo.activity.util.fresco;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.cargo.activity.util.StringUtil;

/**
 * Loads images with Fresco.
 */
public class FrescoUtil {

    /**
     * Shows the image at the url (http(s) or file://); an empty url clears the view.
     */
    public static void loadUrl(String url, SimpleDraweeView view) {
        if (StringUtil.isNullOrEmpty(url)) {
            view.setImageURI((Uri) null);
        } else {
            view.setImageURI(Uri.parse(url));
        }
    }
}
