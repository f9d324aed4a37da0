/*
 * Binds the five views of a waybill row from source into UserBulletinListHolder's fields. Each
 * lookup requires the id to exist with the expected type. unbind releases them by setting the same
 * fields to null.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class UserBulletinListHolder_ViewBinding implements Unbinder {
  private UserBulletinListHolder target;

  public UserBulletinListHolder_ViewBinding(UserBulletinListHolder target, View source) {
    this.target = target;

    // rellay_item is bound as LinearLayout here, while the bank-card binding uses RelativeLayout
    // for the same id; each binding must match the type in its own row layout.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_inof, "field 'tvDriverInfo'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
  }

  @Override
  public void unbind() {
    UserBulletinListHolder target = this.target;
    // Binding can be released once: the target reference is dropped before the fields are cleared,
    // so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.tvDriverInfo = null;
    target.tvCarNo = null;
  }
}
