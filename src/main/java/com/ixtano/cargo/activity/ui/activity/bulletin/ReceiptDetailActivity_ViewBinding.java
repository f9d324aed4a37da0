/*
 * Assigns the uploader, card and signature image views of a ReceiptDetailActivity and routes
 * clicks on the image and the back button to its btnClicked method. The image view is both a field
 * and a click source, so it is cast after lookup and also kept in a private field for unbind.
 * unbind nulls the three fields, detaches both listeners and throws on a second call.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
    private ReceiptDetailActivity target;

    private View view7f070461;
    private View view7f070030;

    public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tvUploader'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        // The view is found once as a plain View, so the same instance serves as the typed field
        // and as the listener holder; castView throws if it is not a SimpleDraweeView.
        view = Utils.findRequiredView(source, R.id.user_sign_img, "field 'ivSignImg' and method 'btnClicked'");
        target.ivSignImg = Utils.castView(view, R.id.user_sign_img, "field 'ivSignImg'", SimpleDraweeView.class);
        view7f070461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        // The back button has no field in the activity; view7f070030 is kept only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
        view7f070030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of
        // clearing again.
        this.target = null;

        target.tvUploader = null;
        target.tvCard = null;
        target.ivSignImg = null;

        // Removing the listeners drops the references their anonymous classes hold to the
        // activity.
        view7f070461.setOnClickListener(null);
        view7f070461 = null;
        view7f070030.setOnClickListener(null);
        view7f070030 = null;
    }
}
