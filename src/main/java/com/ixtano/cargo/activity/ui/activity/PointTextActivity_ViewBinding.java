/*
 * Binds only the back button of PointTextActivity, sends its clicks to the activity's click
 * method, and removes that listener on unbind; no fields of the activity are assigned.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class PointTextActivity_ViewBinding implements Unbinder {
  private PointTextActivity target;

  private View view2131165232;

  public PointTextActivity_ViewBinding(PointTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointTextActivity_ViewBinding(final PointTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back_btn, so the activity's layout must contain it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any second unbind hit the exception above.
    this.target = null;

    view2131165232.setOnClickListener(null);
    view2131165232 = null;
  }
}
