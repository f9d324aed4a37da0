package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;

/**
 * Binds the list and refresh layout, and routes back_btn to click. unbind reverses this.
 */
public class DemandOrderListActivity_ViewBinding implements Unbinder {
  private DemandOrderListActivity target;

  private View view7f070030;

  public DemandOrderListActivity_ViewBinding(DemandOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandOrderListActivity_ViewBinding(final DemandOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.lvDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_driver_listview, "field 'lvDriverList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f070030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemandOrderListActivity target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDriverList = null;
    target.refreshLayout = null;

    // Removing the listener drops back_btn's reference to the activity.
    view7f070030.setOnClickListener(null);
    view7f070030 = null;
  }
}
