/*
 * Assigns the eleven views of a demand row, found under source by id, to UserDemandListHolder's
 * fields, and clears them in unbind. Each findRequiredViewAsType call checks both that the view
 * exists and its class. If a widget in the layout is changed from TextView to an ImageView without
 * changing it here, binding the row fails with an error that names the field.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class UserDemandListHolder_ViewBinding implements Unbinder {
  private UserDemandListHolder target;

  public UserDemandListHolder_ViewBinding(UserDemandListHolder target, View source) {
    this.target = target;

    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.tvDemandNo = Utils.findRequiredViewAsType(source, R.id.tv_demand_no, "field 'tvDemandNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvResidueWeight = Utils.findRequiredViewAsType(source, R.id.tv_residue_weight, "field 'tvResidueWeight'", TextView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", TextView.class);
    target.btnOrders = Utils.findRequiredViewAsType(source, R.id.btn_orders, "field 'btnOrders'", TextView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.btn_pause, "field 'btnPause'", TextView.class);
    target.btnResume = Utils.findRequiredViewAsType(source, R.id.btn_resume, "field 'btnResume'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDemandListHolder target = this.target;
    // Binding can be released only once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views, so the holder
    // no longer keeps them alive after unbind.
    target.rellayItem = null;
    target.tvDemandNo = null;
    target.tvStatus = null;
    target.tvGoodsName = null;
    target.tvWeight = null;
    target.tvResidueWeight = null;
    target.btnView = null;
    target.btnOrders = null;
    target.btnPause = null;
    target.btnResume = null;
    target.btnClose = null;
  }
}
