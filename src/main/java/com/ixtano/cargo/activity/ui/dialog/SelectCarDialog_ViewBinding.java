/*
 * Binds a SelectCarDialog to a view tree. It fills the wheel and title fields by id and sends
 * cancel and commit clicks to the dialog's click method. It keeps the two button views so unbind
 * can remove their listeners. Unbind clears the fields and button references and throws if called
 * a second time.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;

public class SelectCarDialog_ViewBinding implements Unbinder {
  private SelectCarDialog target;

  private View view2131165299;

  private View view2131165349;

  /**
   * Searches the dialog window's decor view. The dialog's own onCreate instead binds against its
   * inflated content view.
   */
  public SelectCarDialog_ViewBinding(SelectCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarDialog_ViewBinding(final SelectCarDialog target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws an IllegalStateException naming the
    // field.
    target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131165299 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a fast double tap does not fire commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarDialog target = this.target;
    // The check on target guards against a second unbind, which would otherwise hit the already
    // nulled button references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childWheelView = null;
    target.tvTitle = null;

    view2131165299.setOnClickListener(null);
    view2131165299 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
  }
}
