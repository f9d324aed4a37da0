/*
 * Connects the views of SelectCommenlyOrderActivity's layout to its fields and sends clicks on the
 * two area filter buttons, the back button and the search button to target.click. The one-argument
 * constructor searches from the window's decor view. Each required lookup throws, naming the field
 * or method, if its id is missing or has the wrong type. unbind clears the fields and listeners
 * and can only run once.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class SelectCommenlyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  private SelectCommenlyOrderActivity target;

  /**
   * These four fields keep the clickable views (the two area buttons, back and search) so unbind
   * can detach their listeners.
   */
  private View view2131165634;

  private View view2131165635;

  private View view2131165232;

  private View view2131165979;

  public SelectCommenlyOrderActivity_ViewBinding(SelectCommenlyOrderActivity target) {
    // Uses the decor view so any view in the activity's content can be located.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCommenlyOrderActivity_ViewBinding(final SelectCommenlyOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.commenly_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    // Each filter button is both a field and a click source, so it is found once as a View, then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
    target.btnFilterType1 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
    view2131165634 = view;
    // The debouncing listener keeps rapid repeated taps from each opening a picker or starting a
    // reload.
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
    // The back and search buttons only route clicks and have no field on the activity.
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
    SelectCommenlyOrderActivity target = this.target;
    // Calling unbind twice fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderList = null;
    target.btnFilterType1 = null;
    target.btnFilterType2 = null;
    target.etSearch = null;

    // Detaching the listeners drops the references they hold to the activity.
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
