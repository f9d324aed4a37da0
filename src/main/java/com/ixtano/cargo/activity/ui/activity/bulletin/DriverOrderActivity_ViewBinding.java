/*
 * Wires the views of a DriverOrderActivity into its fields and routes clicks on three section tabs
 * and the back button to its btnClicked method. The constructor finds each view by id under a root
 * view and casts it to the field's type. Clickable views are also kept in private fields so unbind
 * can later detach their listeners. unbind may run only once; a second call throws because target
 * is already null.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DriverOrderActivity_ViewBinding implements Unbinder {
    private DriverOrderActivity target;

    /**
     * These four fields exist only so unbind can remove the click listeners; the activity's own
     * fields are cleared separately.
     */
    private View view7f07027e;
    private View view7f07027f;
    private View view7f070280;
    private View view7f070030;

    /**
     * Uses the activity's window decor view as the search root, so the content layout must already
     * be set; each required lookup throws if its id is absent.
     */
    public DriverOrderActivity_ViewBinding(DriverOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverOrderActivity_ViewBinding(final DriverOrderActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
        // Each section tab is found once, stored as a TextView field and given a listener; the
        // description string is used only in the error message when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.order_section1, "field 'orderSection1' and method 'btnClicked'");
        target.orderSection1 = Utils.castView(view, R.id.order_section1, "field 'orderSection1'", TextView.class);
        view7f07027e = view;
        // A debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a fast double tap reaches btnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_section2, "field 'orderSection2' and method 'btnClicked'");
        target.orderSection2 = Utils.castView(view, R.id.order_section2, "field 'orderSection2'", TextView.class);
        view7f07027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_section3, "field 'orderSection3' and method 'btnClicked'");
        target.orderSection3 = Utils.castView(view, R.id.order_section3, "field 'orderSection3'", TextView.class);
        view7f070280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClicked(p0);
            }
        });
        target.driverIcon = Utils.findRequiredViewAsType(source, R.id.driver_icon, "field 'driverIcon'", SimpleDraweeView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
        target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
        target.driverStatus = Utils.findRequiredViewAsType(source, R.id.driver_auth_status, "field 'driverStatus'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The back button has no field in the activity, only the click handler, so view7f070030 is
        // its only reference.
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
        DriverOrderActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here rather than run the clears
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.lvOrderList = null;
        target.orderSection1 = null;
        target.orderSection2 = null;
        target.orderSection3 = null;
        target.driverIcon = null;
        target.driverName = null;
        target.driverPhone = null;
        target.driverStatus = null;
        target.llEmpty = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, so
        // these views no longer keep it reachable.
        view7f07027e.setOnClickListener(null);
        view7f07027e = null;
        view7f07027f.setOnClickListener(null);
        view7f07027f = null;
        view7f070280.setOnClickListener(null);
        view7f070280 = null;
        view7f070030.setOnClickListener(null);
        view7f070030 = null;
    }
}
