/*
 * Builds and shows a centered alert with an optional icon, title, message and up to two buttons.
 * The setters only store values and return this for chaining. Nothing is drawn until show, which
 * builds a new Dialog from the stored values on each call. Each button appears only when its text
 * is non-empty. A tap calls that button's listener, if one is set, and then dismisses the dialog.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;

public class CustomAlertDialog {
    private Context context;
    private String title;
    private String message;
    private String negativeTxt;
    private String positiveTxt;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    /**
     * Drawable resource id for the title icon; the default 0 means no icon. When it equals
     * ic_alert_failed it also switches both buttons to gray styling.
     */
    private int rid;


    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public CustomAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomAlertDialog setRid(int rid) {
        this.rid = rid;
        return this;
    }

    public CustomAlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomAlertDialog setNegativeButton(String negativeTxt, DialogInterface.OnClickListener listener) {
        this.negativeTxt = negativeTxt;
        this.negativeListener = listener;
        return this;
    }

    public CustomAlertDialog setPositiveButton(String positiveTxt, DialogInterface.OnClickListener listener) {
        this.positiveTxt = positiveTxt;
        this.positiveListener = listener;
        return this;
    }

    public void show() {
        // A fresh Dialog is created per call, so calling show twice opens two independent dialogs.
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View contentView = LayoutUtil.inflate(context, R.layout.public_alert_dialog);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView btnConfirm1 = contentView.findViewById(R.id.btn_confirm1);
        TextView btnConfirm2 = contentView.findViewById(R.id.btn_confirm2);
        if (rid != 0) {
            LayoutUtil.setDrawableTop(tvTitle, rid);
        }
        // A null or empty title or message leaves whatever text the layout already holds.
        if (!StringUtil.isNullOrEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtil.isNullOrEmpty(message)) {
            tvContent.setText(message);
        }
        if (!StringUtil.isNullOrEmpty(negativeTxt)) {
            btnConfirm1.setText(negativeTxt);
            // Only the failed icon restyles the buttons; any other rid keeps the layout's own
            // look.
            if (rid == R.drawable.ic_alert_failed) {
                btnConfirm1.setBackgroundResource(R.drawable.gray_border_btn_bg);
                btnConfirm1.setTextColor(LayoutUtil.getColor(R.color.gray_9e));
            }
            btnConfirm1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        // Listeners receive which = 0 here and 1 from the positive button, so
                        // callers must compare against those two values.
                        negativeListener.onClick(dialog, 0);
                    }
                    // Dismissal happens after the listener in every case, so a listener cannot
                    // keep the dialog open.
                    dialog.dismiss();
                }
            });
        } else {
            // With no negative text the button is hidden and no click listener is attached to it.
            btnConfirm1.setVisibility(View.GONE);
        }

        if (!StringUtil.isNullOrEmpty(positiveTxt)) {
            btnConfirm2.setText(positiveTxt);
            if (rid == R.drawable.ic_alert_failed) {
                btnConfirm2.setBackgroundResource(R.drawable.gray_btn_bg);
            }
            btnConfirm2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, 1);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            btnConfirm2.setVisibility(View.GONE);
        }

        dialog.setContentView(contentView);
        // Touching outside does not close the dialog, so it closes through a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is stretched to the screen width reported by LayoutUtil before it is shown.
        lp.width = LayoutUtil.getSreenWidth(context);

        dialogWindow.setAttributes(lp);

        dialog.show();
    }
}
