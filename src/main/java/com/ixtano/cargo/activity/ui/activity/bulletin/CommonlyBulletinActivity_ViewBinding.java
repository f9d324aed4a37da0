/*
 * Binds CommonlyBulletinActivity's list, two filter buttons and search box, and sends clicks on
 * four views to its click(View) method. unbind clears those fields and listeners and may run only
 * once.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class CommonlyBulletinActivity_ViewBinding implements Unbinder {
  private CommonlyBulletinActivity target;

  /**
   * Kept only so unbind can detach listeners. The back and search buttons have no activity field,
   * so these are the only references to them in this class.
   */
  private View view2131165634;

  private View view2131165635;

  private View view2131165232;

  private View view2131165979;

  public CommonlyBulletinActivity_ViewBinding(CommonlyBulletinActivity target) {
    // Searches the window decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommonlyBulletinActivity_ViewBinding(final CommonlyBulletinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or has the wrong type.
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.commenly_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
    target.btnFilterType1 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
    view2131165634 = view;
    // All four listeners call the same click method, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn2, "field 'btnFilterType2' and method 'click'");
    target.btnFilterType2 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn2, "field 'btnFilterType2'", TextView.class);
    view2131165635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.order_search_edittext, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_driver_btn, "method 'click'");
    view2131165979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw.
    CommonlyBulletinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderList = null;
    target.btnFilterType1 = null;
    target.btnFilterType2 = null;
    target.etSearch = null;

    // Detaching each listener releases its captured reference to the activity before the view
    // reference is dropped.
    view2131165634.setOnClickListener(null);
    view2131165634 = null;
    view2131165635.setOnClickListener(null);
    view2131165635 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165979.setOnClickListener(null);
    view2131165979 = null;
  }
}
