/*
 * Connects MainDeliveryOrderFragment to its inflated layout. The constructor finds each view by
 * id, checks its type, stores it in the fragment's public field, and routes clicks on the four tab
 * views to the fragment's click method. unbind undoes this by clearing the fragment's fields and
 * the tab listeners, and it may be called only once.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;

public class MainDeliveryOrderFragment_ViewBinding implements Unbinder {
  private MainDeliveryOrderFragment target;

  /**
   * Each tab view is also kept here so unbind can detach its listener after the fragment's fields
   * are cleared.
   */
  private View view7f070434;

  private View view7f070437;

  private View view7f070435;

  private View view7f070436;

  public MainDeliveryOrderFragment_ViewBinding(final MainDeliveryOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing or has another type, the lookup fails and the message names the
    // quoted field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    view7f070434 = view;
    // The debouncing listener drops a click that arrives too soon after another, so one quick
    // double tap cannot switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Tab views are bound in the order tab1, tab4, tab2, tab3; each uses its own id and field, so
    // the order has no effect.
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.user_delivery_order_tab4, "field 'btnTab4'", TextView.class);
    view7f070437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    view7f070435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.user_delivery_order_tab3, "field 'btnTab3'", TextView.class);
    view7f070436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainDeliveryOrderFragment target = this.target;
    // Nulling target before the clears makes a second unbind throw instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvOrderList = null;
    target.btnTab1 = null;
    target.btnTab4 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view7f070434.setOnClickListener(null);
    view7f070434 = null;
    view7f070437.setOnClickListener(null);
    view7f070437 = null;
    view7f070435.setOnClickListener(null);
    view7f070435 = null;
    view7f070436.setOnClickListener(null);
    view7f070436 = null;
  }
}
