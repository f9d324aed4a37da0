/*
 * Assigns the fee container of a FixFeeActivity and routes clicks on the back and commit buttons
 * to its click method, which tells them apart by view id. Both buttons are held in private fields
 * only so unbind can detach their listeners. unbind also nulls llContainer and throws if called a
 * second time.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class FixFeeActivity_ViewBinding implements Unbinder {
    private FixFeeActivity target;

    private View view7f070030;
    private View view7f0700a5;

    public FixFeeActivity_ViewBinding(FixFeeActivity target) {
        // The decor view is the search root, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FixFeeActivity_ViewBinding(final FixFeeActivity target, View source) {
        this.target = target;

        View view;
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view7f070030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Each button gets its own debounced listener, and each forwards the clicked view so click
        // can switch on its id.
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
        view7f0700a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FixFeeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;

        view7f070030.setOnClickListener(null);
        view7f070030 = null;
        view7f0700a5.setOnClickListener(null);
        view7f0700a5 = null;
    }
}
