/*
 * Connects DemandDriverListHolder's annotated fields to views found inside the row's root view,
 * and clears them again in unbind. No click listeners are installed here, because the holder sets
 * its own in setData, so unbind has none to remove.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DemandDriverListHolder_ViewBinding implements Unbinder {
    private DemandDriverListHolder target;

    /**
     * Each lookup throws if the id is absent or the view has another type, so a mismatched row
     * layout fails as soon as the holder is bound.
     */
    public DemandDriverListHolder_ViewBinding(DemandDriverListHolder target, View source) {
        this.target = target;

        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
        target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvUnitPrice'", TextView.class);
        target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_load_time, "field 'tvLoadTime'", TextView.class);
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_sum_price, "field 'tvSumPrice'", TextView.class);
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    }

    /**
     * A second call throws because target is nulled on the first. Afterwards the holder's view
     * fields are null, so setData must not run on it again.
     */
    @Override
    public void unbind() {
        DemandDriverListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.ivOwnerIcon = null;
        target.tvUnitPrice = null;
        target.tvCreateDate = null;
        target.tvLoadTime = null;
        target.tvSumPrice = null;
        target.btnCall = null;
        target.tvOrderNo = null;
        target.tvStatus = null;
        target.tvCarNo = null;
    }
}
