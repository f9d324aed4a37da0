/*
 * Connects ResetPasswordActivity to its layout. It stores the phone field, the code field and the
 * send-code button. The send, back and commit buttons each get a debounced listener that calls the
 * same click method, which switches on the view id. unbind clears the fields, removes all three
 * listeners, and can run only once.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131165758;

  private View view2131165232;

  private View view2131165349;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
    // The send-code button is both a field and a click target, so it is found once. castView then
    // fails if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
    target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach its listener.
    view2131165758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back and commit buttons are not stored in the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131165349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call throw above instead of touching the views twice.
    this.target = null;

    target.etUserName = null;
    target.etVCode = null;
    target.btnSendVCode = null;

    view2131165758.setOnClickListener(null);
    view2131165758 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
  }
}
