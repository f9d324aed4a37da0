/*
 * Binds the withdraw activity's bank icon, bank name, card number and price views to views found
 * by id under a root view, and wires the back, commit and bank-card views to the activity's
 * click(View). The one-argument constructor uses the activity window's decor view as that root.
 * Each lookup throws if the id is missing or the view has the wrong type, and the quoted field or
 * method name appears in the message. All three clickable views share one handler through
 * debouncing listeners, which drop rapid repeat clicks, so click must tell them apart by the view
 * passed in.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserWithDrawActivity_ViewBinding implements Unbinder {
  private UserWithDrawActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131361882;

  private View view2131361883;

  private View view2131362542;

  public UserWithDrawActivity_ViewBinding(UserWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWithDrawActivity_ViewBinding(final UserWithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_withdraw_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_withdraw_bankcard_rellay, "method 'click'");
    view2131362542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithDrawActivity target = this.target;
    // unbind may run only once, because the first call clears target and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvPrice = null;

    // Removing the listeners stops these views from keeping references to the activity through the
    // anonymous classes.
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
    view2131362542.setOnClickListener(null);
    view2131362542 = null;
  }
}
