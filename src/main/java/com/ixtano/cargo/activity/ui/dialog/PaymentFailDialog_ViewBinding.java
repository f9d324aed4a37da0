/*
 * Assigns the payment_fail_text view to the dialog's tvRemark field and wires the cancel button to
 * the dialog's click method through a debouncing listener. unbind reverses both steps. It clears
 * the field on the dialog and detaches the listener, and it throws IllegalStateException if called
 * a second time.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class PaymentFailDialog_ViewBinding implements Unbinder {
  private PaymentFailDialog target;

  private View viewSource;

  public PaymentFailDialog_ViewBinding(PaymentFailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentFailDialog_ViewBinding(final PaymentFailDialog target, View source) {
    this.target = target;

    View view;
    // The view is checked to be a TextView as it is fetched, so a mismatched layout fails here
    // rather than later.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.payment_fail_text, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is nulled before the field on the dialog is
    // cleared.
    PaymentFailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
