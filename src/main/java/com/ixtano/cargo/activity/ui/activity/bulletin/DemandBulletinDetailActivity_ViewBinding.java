/*
 * Connects DemandBulletinDetailActivity's annotated fields and click handler to the views in its
 * layout, and disconnects them again. The constructor looks up each required view, stores it in
 * the target's field, and points every clickable view at the target's click method through a
 * debouncing listener. unbind reverses this: it nulls the target's fields and removes the
 * listeners. It must be called at most once.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;

public class DemandBulletinDetailActivity_ViewBinding implements Unbinder {
  private DemandBulletinDetailActivity target;

  private View view7f070073;

  private View view7f07000e;

  private View view7f070195;

  private View view7f070030;

  private View view7f07030f;

  /**
   * Uses the activity window's decor view as the root for all view lookups.
   */
  public DemandBulletinDetailActivity_ViewBinding(DemandBulletinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups throw if a required id is missing from the layout, so a layout change that drops
   * one of these views fails here rather than later.
   */
  public DemandBulletinDetailActivity_ViewBinding(final DemandBulletinDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_driver_listview, "field 'lvDriverList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // A single lookup serves as both the btnCancel field and a click source, which is why its
    // error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'btnCancel' and method 'click'");
    target.btnCancel = Utils.castView(view, R.id.cancel_btn, "field 'btnCancel'", TextView.class);
    view7f070073 = view;
    // Every listener forwards to the same click method, which tells the buttons apart by view id;
    // debouncing keeps a fast double tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_btn, "field 'btnAction' and method 'click'");
    target.btnAction = Utils.castView(view, R.id.action_btn, "field 'btnAction'", TextView.class);
    view7f07000e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'btnEdit' and method 'click'");
    target.btnEdit = Utils.castView(view, R.id.edit_btn, "field 'btnEdit'", ImageView.class);
    view7f070195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The back and scan buttons have no field in the activity; their views are kept only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f070030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'click'");
    view7f07030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * Clears target first, so a second call fails with IllegalStateException instead of touching
   * views that were already released.
   */
  @Override
  public void unbind() {
    DemandBulletinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDriverList = null;
    target.refreshLayout = null;
    target.btnCancel = null;
    target.btnAction = null;
    target.btnEdit = null;

    // Removing each listener drops the view's reference to the activity, so no click can reach a
    // target whose fields are now null.
    view7f070073.setOnClickListener(null);
    view7f070073 = null;
    view7f07000e.setOnClickListener(null);
    view7f07000e = null;
    view7f070195.setOnClickListener(null);
    view7f070195 = null;
    view7f070030.setOnClickListener(null);
    view7f070030 = null;
    view7f07030f.setOnClickListener(null);
    view7f07030f = null;
  }
}
