/*
 * Wires a MainFindDriverFragment to its inflated layout with Butter Knife. The constructor looks
 * up the list, refresh layout and four filter buttons. Each button's field is filled and its
 * clicks are routed to the fragment's click method. unbind clears these fields and detaches the
 * listeners, and it may be called only once.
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

public class MainFindDriverFragment_ViewBinding implements Unbinder {
  private MainFindDriverFragment target;

  /**
   * Kept separately from the fragment's fields so unbind can still reach the views after those
   * fields are set to null.
   */
  private View filterType1ClickView;
  private View filterType2ClickView;
  private View filterType3ClickView;
  private View filterType4ClickView;

  public MainFindDriverFragment_ViewBinding(final MainFindDriverFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing or the view has another type, and
    // the quoted text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_driver_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvDriverList = Utils.findRequiredViewAsType(source, R.id.find_driver_list_listview, "field 'lvDriverList'", RecyclerView.class);
    View view;
    // Each button is looked up once, then cast for the field and reused as the view that gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.find_driver_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
    target.btnFilterType1 = Utils.castView(view, R.id.find_driver_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
    filterType1ClickView = view;
    // Butter Knife's debouncing listener drops a repeated tap that comes before its reset is
    // posted, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_driver_filter_type_btn2, "field 'btnFilterType2' and method 'click'");
    target.btnFilterType2 = Utils.castView(view, R.id.find_driver_filter_type_btn2, "field 'btnFilterType2'", TextView.class);
    filterType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_driver_filter_type_btn3, "field 'btnFilterType3' and method 'click'");
    target.btnFilterType3 = Utils.castView(view, R.id.find_driver_filter_type_btn3, "field 'btnFilterType3'", TextView.class);
    filterType3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_driver_filter_type_btn4, "field 'btnFilterType4' and method 'click'");
    target.btnFilterType4 = Utils.castView(view, R.id.find_driver_filter_type_btn4, "field 'btnFilterType4'", TextView.class);
    filterType4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Takes a local copy of target and nulls the field first, so a second call fails with
   * IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    MainFindDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvDriverList = null;
    target.btnFilterType1 = null;
    target.btnFilterType2 = null;
    target.btnFilterType3 = null;
    target.btnFilterType4 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    filterType1ClickView.setOnClickListener(null);
    filterType1ClickView = null;
    filterType2ClickView.setOnClickListener(null);
    filterType2ClickView = null;
    filterType3ClickView.setOnClickListener(null);
    filterType3ClickView = null;
    filterType4ClickView.setOnClickListener(null);
    filterType4ClickView = null;
  }
}
