/*
 * Wires the dialog's single cancel button to its click method through a debouncing listener,
 * searching the window decor view by default. unbind detaches that listener and clears the stored
 * references. It may run once; a second call finds target null and throws IllegalStateException.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class PaymentSuccessDialog_ViewBinding implements Unbinder {
  private PaymentSuccessDialog target;

  private View viewSource;

  public PaymentSuccessDialog_ViewBinding(PaymentSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessDialog_ViewBinding(final PaymentSuccessDialog target, View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the captured dialog reference.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
