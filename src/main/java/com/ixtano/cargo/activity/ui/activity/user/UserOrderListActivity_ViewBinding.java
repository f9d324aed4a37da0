/*
 * Binds UserOrderListActivity's refresh layout, order list and five status tabs from a root view.
 * Each tab and the back button get a debouncing listener that calls the activity's click method,
 * which tells them apart by view id. Every view with a listener is also kept here so that unbind
 * can detach it after clearing the activity's fields. unbind works once and throws on a repeat
 * call.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;

public class UserOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private UserOrderListActivity target;

  /**
   * Each of the five tab views and the back button is kept in its own field, so every listener can
   * be removed in unbind.
   */
  private View btnBulletinTab1View;

  private View btnBulletinTab2View;

  private View btnBulletinTab3View;

  private View btnBulletinTab4View;

  private View btnBulletinTab5View;

  private View backBtnView;

  public UserOrderListActivity_ViewBinding(UserOrderListActivity target) {
    // Convenience constructor rooted at the decor view; the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserOrderListActivity_ViewBinding(final UserOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    // Each tab view is looked up once, cast to TextView for the activity field, and given the
    // click listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab1, "field 'btnBulletinTab1' and method 'click'");
    target.btnBulletinTab1 = Utils.castView(view, R.id.user_bulletin_order_tab1, "field 'btnBulletinTab1'", TextView.class);
    btnBulletinTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab2, "field 'btnBulletinTab2' and method 'click'");
    target.btnBulletinTab2 = Utils.castView(view, R.id.user_bulletin_order_tab2, "field 'btnBulletinTab2'", TextView.class);
    btnBulletinTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab3, "field 'btnBulletinTab3' and method 'click'");
    target.btnBulletinTab3 = Utils.castView(view, R.id.user_bulletin_order_tab3, "field 'btnBulletinTab3'", TextView.class);
    btnBulletinTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab4, "field 'btnBulletinTab4' and method 'click'");
    target.btnBulletinTab4 = Utils.castView(view, R.id.user_bulletin_order_tab4, "field 'btnBulletinTab4'", TextView.class);
    btnBulletinTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab5, "field 'btnBulletinTab5' and method 'click'");
    target.btnBulletinTab5 = Utils.castView(view, R.id.user_bulletin_order_tab5, "field 'btnBulletinTab5'", TextView.class);
    btnBulletinTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button is bound for its click only and gets no field on the activity.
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
    UserOrderListActivity target = this.target;
    // Fails before any field or listener is changed if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.btnBulletinTab1 = null;
    target.btnBulletinTab2 = null;
    target.btnBulletinTab3 = null;
    target.btnBulletinTab4 = null;
    target.btnBulletinTab5 = null;

    // Listeners are removed before the references are dropped, so retained views stop calling into
    // the activity.
    btnBulletinTab1View.setOnClickListener(null);
    btnBulletinTab1View = null;
    btnBulletinTab2View.setOnClickListener(null);
    btnBulletinTab2View = null;
    btnBulletinTab3View.setOnClickListener(null);
    btnBulletinTab3View = null;
    btnBulletinTab4View.setOnClickListener(null);
    btnBulletinTab4View = null;
    btnBulletinTab5View.setOnClickListener(null);
    btnBulletinTab5View = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
