/*
 * Binds UserNotificationActivity's refresh layout, notification list and empty-state text from a
 * root view, and sends debounced clicks on the back button to the activity's click method. unbind
 * clears those fields and the listener, and throws if it is called after the bindings were already
 * cleared.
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

public class UserNotificationActivity_ViewBinding implements Unbinder {
  private UserNotificationActivity target;

  private View backBtnView;

  public UserNotificationActivity_ViewBinding(UserNotificationActivity target) {
    // The lookup root is the window's decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserNotificationActivity_ViewBinding(final UserNotificationActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_notification_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvUserNotification = Utils.findRequiredViewAsType(source, R.id.user_notification_listview, "field 'lvUserNotification'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The back button has no activity field; it is kept only so unbind can detach its listener.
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
    UserNotificationActivity target = this.target;
    // The target set to null on the first unbind makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvUserNotification = null;
    target.tvEmpty = null;

    // The listener is removed before the reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
