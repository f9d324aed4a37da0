/*
 * Connects a RejectDeliveryOrdereDialog to its view tree. The constructor looks up five reason
 * radio buttons, a reason text field and their radio group by id and stores them in the dialog's
 * fields. It then sends clicks on the cancel and ok buttons to the dialog's single click method.
 * The two button views are held here only so unbind can detach their listeners; unbind then
 * empties every field the constructor filled and may run only once.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class RejectDeliveryOrdereDialog_ViewBinding implements Unbinder {
  private RejectDeliveryOrdereDialog target;

  private View view2131165299;

  private View view2131165806;

  /**
   * Searches the dialog window's decor view, so the dialog's content view must already be set or
   * the required lookups fail.
   */
  public RejectDeliveryOrdereDialog_ViewBinding(RejectDeliveryOrdereDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RejectDeliveryOrdereDialog_ViewBinding(final RejectDeliveryOrdereDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change breaks binding at once rather than later as
    // a null.
    target.btnReason1 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox1, "field 'btnReason1'", RadioButton.class);
    target.btnReason2 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox2, "field 'btnReason2'", RadioButton.class);
    target.btnReason3 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox3, "field 'btnReason3'", RadioButton.class);
    target.btnReason4 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox4, "field 'btnReason4'", RadioButton.class);
    target.btnReason5 = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_checkbox5, "field 'btnReason5'", RadioButton.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_edittext, "field 'etReason'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.cancel_delivery_order_reason_radiogroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131165299 = view;
    // Both buttons share one handler, and the dialog tells them apart by view id. The debouncing
    // listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    view2131165806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RejectDeliveryOrdereDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReason1 = null;
    target.btnReason2 = null;
    target.btnReason3 = null;
    target.btnReason4 = null;
    target.btnReason5 = null;
    target.etReason = null;
    target.radioGroup = null;

    // Removing the listeners releases the anonymous classes' references to the dialog.
    view2131165299.setOnClickListener(null);
    view2131165299 = null;
    view2131165806.setOnClickListener(null);
    view2131165806 = null;
  }
}
