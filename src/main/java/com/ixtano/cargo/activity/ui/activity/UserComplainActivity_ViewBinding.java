/*
 * Connects a UserComplainActivity to its layout. The constructor finds four text inputs and four
 * reason check boxes by resource id and stores them in the activity's fields. It then attaches
 * click listeners to the back and commit buttons that forward to the activity's click(View). The
 * two clicked views are kept in fields so unbind can detach their listeners; unbind clears target
 * first, so a second call throws.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class UserComplainActivity_ViewBinding implements Unbinder {
  private UserComplainActivity target;

  private View view2131165232;

  private View view2131165349;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public UserComplainActivity_ViewBinding(UserComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserComplainActivity_ViewBinding(final UserComplainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an exception naming the field, so a layout
    // mismatch shows up here instead of as a null later.
    target.etDriverPhone = Utils.findRequiredViewAsType(source, R.id.user_complain_driver_phone, "field 'etDriverPhone'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.user_complain_remark, "field 'etRemark'", EditText.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.user_complain_driver_name, "field 'etDriverName'", EditText.class);
    target.etDriverCarId = Utils.findRequiredViewAsType(source, R.id.user_complain_driver_car_id, "field 'etDriverCarId'", EditText.class);
    target.cbReason1 = Utils.findRequiredViewAsType(source, R.id.user_complain_reason_checkbox1, "field 'cbReason1'", CheckBox.class);
    target.cbReason2 = Utils.findRequiredViewAsType(source, R.id.user_complain_reason_checkbox2, "field 'cbReason2'", CheckBox.class);
    target.cbReason3 = Utils.findRequiredViewAsType(source, R.id.user_complain_reason_checkbox3, "field 'cbReason3'", CheckBox.class);
    target.cbReason4 = Utils.findRequiredViewAsType(source, R.id.user_complain_reason_checkbox4, "field 'cbReason4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a rapid double tap on a button usually reaches click once.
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
    UserComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDriverPhone = null;
    target.etRemark = null;
    target.etDriverName = null;
    target.etDriverCarId = null;
    target.cbReason1 = null;
    target.cbReason2 = null;
    target.cbReason3 = null;
    target.cbReason4 = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reach the activity.
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
  }
}
