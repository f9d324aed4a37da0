/*
 * Binds UserDriverActivity's views after its layout exists. The constructor looks up the driver
 * list, two tab text views, the verified-count text and the back button inside a root view, stores
 * them in the activity's fields, and routes clicks on the tabs and the back button to the
 * activity's click method through debouncing listeners. unbind reverses this once: it clears the
 * fields and detaches the listeners.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class UserDriverActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, where it is set to null to mark the bindings as cleared.
   */
  private UserDriverActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View btnTab1View;

  private View btnTab2View;

  private View backBtnView;

  public UserDriverActivity_ViewBinding(UserDriverActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserDriverActivity_ViewBinding(final UserDriverActivity target, View source) {
    this.target = target;

    View view;
    target.lvUserDriver = Utils.findRequiredViewAsType(source, R.id.user_driver_listview, "field 'lvUserDriver'", RecyclerView.class);
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    btnTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    btnTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvVerifyedCount = Utils.findRequiredViewAsType(source, R.id.user_driver_verifyed_count, "field 'tvVerifyedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDriverActivity target = this.target;
    // A second unbind call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserDriver = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.tvVerifyedCount = null;

    // Listeners are removed before the references are dropped, so a retained view no longer calls
    // into the finished activity.
    btnTab1View.setOnClickListener(null);
    btnTab1View = null;
    btnTab2View.setOnClickListener(null);
    btnTab2View = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
