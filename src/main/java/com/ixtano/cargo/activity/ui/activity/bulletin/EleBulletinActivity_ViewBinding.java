/*
 * Binds only the back button of an EleBulletinActivity and sends its clicks to the activity's
 * click method; no view field of the activity is assigned. unbind detaches that one listener and
 * throws if called a second time.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class EleBulletinActivity_ViewBinding implements Unbinder {
    private EleBulletinActivity target;

    private View view7f070030;

    public EleBulletinActivity_ViewBinding(EleBulletinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EleBulletinActivity_ViewBinding(final EleBulletinActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no back_btn, so the activity's layout must contain one.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view7f070030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EleBulletinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view7f070030.setOnClickListener(null);
        view7f070030 = null;
    }
}
