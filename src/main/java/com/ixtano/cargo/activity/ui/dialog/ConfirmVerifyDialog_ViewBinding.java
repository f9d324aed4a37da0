/*
 * Attaches debouncing click listeners to the ok and cancel buttons found in the dialog's view
 * tree. Both forward the tapped view to the dialog's single click method. unbind removes the two
 * listeners and clears the stored views; it is one-shot, and a repeat call throws
 * IllegalStateException because target has been set to null.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class ConfirmVerifyDialog_ViewBinding implements Unbinder {
  private ConfirmVerifyDialog target;

  private View viewSource;

  private View viewSource1;

  public ConfirmVerifyDialog_ViewBinding(ConfirmVerifyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmVerifyDialog_ViewBinding(final ConfirmVerifyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this button fails at bind
    // time rather than on tap.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    viewSource1 = view;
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

    // Clearing the listeners releases the captured dialog reference held by each anonymous
    // listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
