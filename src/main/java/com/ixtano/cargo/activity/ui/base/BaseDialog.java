/*
 * Base of the app's dialogs, with the ActionSheetDialogStyle theme. It holds the owning Activity
 * and the confirm and cancel listeners, whose setters return the dialog so a call chain can end in
 * show().
 */
package com.ixtano.cargo.activity.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.ixtano.cargo.activity.R;

/**
 * Base of the app's dialogs; the subclass sets its content in onCreate and calls the listeners
 * from its buttons.
 */
public class BaseDialog extends Dialog {

    protected Activity context;
    /**
     * Either listener may be null; subclasses check before calling it.
     */
    protected OnDialogClickListener mConfirmClickListener;
    protected OnDialogClickListener mCancelClickListener;

    public interface OnDialogClickListener {
        void onClick(BaseDialog dialog);
    }

    public BaseDialog(Activity context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns this, so a caller can write new
     * SelectCardDialog(...).setConfirmClickListener(...).show() in one chain.
     */
    public BaseDialog setConfirmClickListener(OnDialogClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public BaseDialog setCancelClickListener(OnDialogClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }
}
