/*
 * Connects MainFindDeliveryOrderFragment to its inflated layout. The constructor looks up the
 * refresh layout, the list and the four filter buttons by id, checks each view's type, stores it
 * in the fragment's public field, and sends clicks on the buttons to the fragment's click method.
 * unbind reverses this once by clearing those fields and the button listeners.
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

public class MainFindDeliveryOrderFragment_ViewBinding implements Unbinder {
  private MainFindDeliveryOrderFragment target;

  /**
   * Keeps each filter button so unbind can remove its listener after the fragment's field is
   * nulled.
   */
  private View view7f0701c2;

  private View view7f0701c3;

  private View view7f0701c4;

  private View view7f0701c5;

  public MainFindDeliveryOrderFragment_ViewBinding(final MainFindDeliveryOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails if the layout lacks the id or the view has another type, and the message
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
    target.btnFilterType1 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
    view7f0701c2 = view;
    // Debouncing drops a click that follows another too closely, so a double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn2, "field 'btnFilterType2' and method 'click'");
    target.btnFilterType2 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn2, "field 'btnFilterType2'", TextView.class);
    view7f0701c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Buttons 3 and 4 both call click, and the fragment sends both to the same vehicle picker.
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn3, "field 'btnFilterType3' and method 'click'");
    target.btnFilterType3 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn3, "field 'btnFilterType3'", TextView.class);
    view7f0701c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_order_filter_type_btn4, "field 'btnFilterType4' and method 'click'");
    target.btnFilterType4 = Utils.castView(view, R.id.find_delivery_order_filter_type_btn4, "field 'btnFilterType4'", TextView.class);
    view7f0701c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainFindDeliveryOrderFragment target = this.target;
    // target is cleared first, so a second call to unbind throws rather than touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvOrderList = null;
    target.btnFilterType1 = null;
    target.btnFilterType2 = null;
    target.btnFilterType3 = null;
    target.btnFilterType4 = null;

    // Clearing the listeners drops the references that the anonymous listeners hold to the
    // fragment.
    view7f0701c2.setOnClickListener(null);
    view7f0701c2 = null;
    view7f0701c3.setOnClickListener(null);
    view7f0701c3 = null;
    view7f0701c4.setOnClickListener(null);
    view7f0701c4 = null;
    view7f0701c5.setOnClickListener(null);
    view7f0701c5 = null;
  }
}
