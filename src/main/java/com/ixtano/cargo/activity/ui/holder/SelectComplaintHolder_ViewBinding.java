/*
 * Fills SelectComplaintHolder's two view fields from the inflated row and clears them again.
 * findRequiredViewAsType looks up each id under source and throws if the view is missing or is not
 * of the given class.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class SelectComplaintHolder_ViewBinding implements Unbinder {
  private SelectComplaintHolder target;

  public SelectComplaintHolder_ViewBinding(SelectComplaintHolder target, View source) {
    this.target = target;

    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type_item, "field 'tvCarType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectComplaintHolder target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvCarType = null;
  }
}
