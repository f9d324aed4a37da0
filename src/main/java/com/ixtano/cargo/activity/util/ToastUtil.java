/*
 * Shows a message as a short toast on the application context, so callers need no activity.
 */
package com.ixtano.cargo.activity.util;

import android.widget.Toast;

import com.ixtano.cargo.activity.app.MyApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
