/*
 * Binds UserFollowDriverActivity's followed-driver list and back button from a root view. The back
 * button's debounced click goes to the activity's click method, and unbind clears the field and
 * listener, failing if it is called a second time.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class UserFollowDriverActivity_ViewBinding implements Unbinder {
  private UserFollowDriverActivity target;

  private View backBtnView;

  public UserFollowDriverActivity_ViewBinding(UserFollowDriverActivity target) {
    // The decor view is the lookup root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public UserFollowDriverActivity_ViewBinding(final UserFollowDriverActivity target, View source) {
    this.target = target;

    View view;
    target.lvFollowDriver = Utils.findRequiredViewAsType(source, R.id.user_follow_driver, "field 'lvFollowDriver'", RecyclerView.class);
    // Only the click is bound here, so no activity field receives the back button; the view is
    // kept just for unbind.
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
    UserFollowDriverActivity target = this.target;
    // The null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvFollowDriver = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
