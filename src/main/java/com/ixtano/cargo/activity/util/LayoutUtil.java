/*
 * Turns resource ids and sizes into what views need, and builds the verify and posting-rule
 * dialogs. getColor reads from the application's resources, so callers need no context of their
 * own. getBoundDrawable is shared with CommonUtil.setDrawableLeft: the top and left compound
 * drawables both go through it, so both get their bounds set before they reach the TextView.
 */
package com.ixtano.cargo.activity.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixtano.cargo.activity.app.MyApplication;
import com.ixtano.cargo.activity.ui.dialog.ConfirmVerifyDialog;

/**
 * View helpers.
 */
public class LayoutUtil {

    /**
     * With a null parent, the root's layout_ attributes are not applied until the caller adds the
     * view to a parent.
     */
    public static View inflate(Context context, int layoutId) {
        return View.inflate(context, layoutId, null);
    }

    public static int getColor(int colorRes) {
        return MyApplication.getInstance().getResources().getColor(colorRes);
    }

    /**
     * Pixels of the display's current width, so the value changes when the screen turns.
     */
    public static int getSreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of down: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 and not 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSystemKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened; the token comes from the view, so the
        // view must belong to the window that has the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setDrawableTop(TextView textView, int drawableRes) {
        textView.setCompoundDrawables(null, getBoundDrawable(textView, drawableRes), null, null);
    }

    /**
     * The drawable at its own size, ready for a TextView's compound drawables.
     */
    static Drawable getBoundDrawable(TextView textView, int drawableRes) {
        Drawable drawable = textView.getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws a drawable only inside its bounds, which start empty; setting
        // them to the intrinsic size shows the image at its own size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Asks an owner who is not verified to verify the company.
     */
    public static void showVerifyDialog(Activity activity) {
        new ConfirmVerifyDialog(activity).show();
    }

    /**
     * The rules of posting cargo; ok runs the listener.
     */
    public static AlertDialog postRuleDailog(Activity activity, DialogInterface.OnClickListener listener) {
        // The dialog is returned unshown, so the caller must show it; not cancelable, so only the
        // button closes it.
        return new AlertDialog.Builder(activity).setTitle("发货规则")
                .setMessage("1. 请如实填写货物信息，虚假信息将被下架；\n2. 运费以双方确认的运单为准；\n3. 认证资料审核通过后方可发布货源。")
                .setCancelable(false)
                .setPositiveButton("我知道了", listener).create();
    }
}
