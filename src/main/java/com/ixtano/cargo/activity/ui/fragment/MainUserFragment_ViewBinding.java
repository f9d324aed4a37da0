/*
 * Connects MainUserFragment to its inflated layout. The constructor looks up each required view
 * under the given source view and stores eight of them in the fragment's fields. It attaches a
 * debouncing click listener to twenty-one views, and each listener forwards the clicked view to
 * target.click. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach them later. The constructor needs the layout to exist already, and unbind may
 * run only once, because a second call throws.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainUserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainUserFragment target;

  /**
   * Each view field below holds one view that received a click listener, so unbind can remove it.
   * Views bound only to fragment fields need no entry here.
   */
  private View view2131165871;

  private View view2131165866;

  private View view2131165852;

  private View view2131165875;

  private View view2131165860;

  private View view2131165859;

  private View view2131165856;

  private View view2131165858;

  private View view2131165857;

  private View view2131165855;

  private View view2131165848;

  private View view2131165865;

  private View view2131165864;

  private View view2131165849;

  private View view2131165274;

  private View view2131165268;

  private View view2131165269;

  private View view2131165270;

  private View view2131165271;

  private View view2131165272;

  private View view2131165850;

  /**
   * The Utils lookups throw if a required view is missing from source or has the wrong type, so
   * every id listed here must exist in the fragment's layout.
   */
  public MainUserFragment_ViewBinding(final MainUserFragment target, View source) {
    this.target = target;

    View view;
    // The user icon is both a fragment field and a click target. It is looked up once with
    // findRequiredView and then cast to SimpleDraweeView; the description string only feeds the
    // error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.profile_menu_user_icon, "field 'ivUserIcon' and method 'click'");
    target.ivUserIcon = Utils.castView(view, R.id.profile_menu_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    view2131165871 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before it is re-enabled on the
    // main thread, so a quick double tap calls target.click only once. The listener captures
    // target, which keeps the fragment reachable from the view until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain display fields are found and typed in one call; they get no listener and no entry in
    // this object's fields.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.profile_menu_user_name, "field 'tvUserName'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.profile_menu_contact_name, "field 'tvContactName'", TextView.class);
    // Same pattern as the user icon: the verification status text is both displayed and clickable.
    view = Utils.findRequiredView(source, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus' and method 'click'");
    target.tvVerifyStatus = Utils.castView(view, R.id.profile_menu_user_auth_status, "field 'tvVerifyStatus'", TextView.class);
    view2131165866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.profile_menu_notification_count, "field 'tvNotificationCount'", TextView.class);
    target.tvDriverRequestCount = Utils.findRequiredViewAsType(source, R.id.profile_menu_driver_request_count, "field 'tvDriverRequestCount'", TextView.class);
    target.tvDemandNums = Utils.findRequiredViewAsType(source, R.id.profile_menu_demand_nums, "field 'tvDemandNums'", TextView.class);
    target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.profile_menu_order_nums, "field 'tvOrderNums'", TextView.class);
    // From here on the views are only click targets and the fragment gets no field for them, so
    // click has to tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.profile_menu_delivery_order_btn, "method 'click'");
    view2131165852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_user_qrcode, "method 'click'");
    view2131165875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_notification_btn, "method 'click'");
    view2131165860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_my_driver_btn, "method 'click'");
    view2131165859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_follow_driver_btn, "method 'click'");
    view2131165856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_invite_btn, "method 'click'");
    view2131165858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_help_btn, "method 'click'");
    view2131165857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_feedback_btn, "method 'click'");
    view2131165855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_about_btn, "method 'click'");
    view2131165848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_union_btn, "method 'click'");
    view2131165865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_sound_btn, "method 'click'");
    view2131165864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_bank_btn, "method 'click'");
    view2131165849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The order buttons btn_orders and btn_order1 to btn_order5 all route to the same click method
    // as the menu rows.
    view = Utils.findRequiredView(source, R.id.btn_orders, "method 'click'");
    view2131165274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order1, "method 'click'");
    view2131165268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order2, "method 'click'");
    view2131165269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order3, "method 'click'");
    view2131165270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order4, "method 'click'");
    view2131165271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order5, "method 'click'");
    view2131165272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_menu_comment_btn, "method 'click'");
    view2131165850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order. The target is read and cleared first, so a second call
   * fails fast with IllegalStateException instead of touching fields that are already nulled.
   */
  @Override
  public void unbind() {
    MainUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the fragment outlive its view hierarchy without
    // holding on to it.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvContactName = null;
    target.tvVerifyStatus = null;
    target.tvNotificationCount = null;
    target.tvDriverRequestCount = null;
    target.tvDemandNums = null;
    target.tvOrderNums = null;

    // Each listener captured target, so leaving the listeners in place would keep the fragment
    // referenced from views that may still be alive; each view field is then nulled as well.
    view2131165871.setOnClickListener(null);
    view2131165871 = null;
    view2131165866.setOnClickListener(null);
    view2131165866 = null;
    view2131165852.setOnClickListener(null);
    view2131165852 = null;
    view2131165875.setOnClickListener(null);
    view2131165875 = null;
    view2131165860.setOnClickListener(null);
    view2131165860 = null;
    view2131165859.setOnClickListener(null);
    view2131165859 = null;
    view2131165856.setOnClickListener(null);
    view2131165856 = null;
    view2131165858.setOnClickListener(null);
    view2131165858 = null;
    view2131165857.setOnClickListener(null);
    view2131165857 = null;
    view2131165855.setOnClickListener(null);
    view2131165855 = null;
    view2131165848.setOnClickListener(null);
    view2131165848 = null;
    view2131165865.setOnClickListener(null);
    view2131165865 = null;
    view2131165864.setOnClickListener(null);
    view2131165864 = null;
    view2131165849.setOnClickListener(null);
    view2131165849 = null;
    view2131165274.setOnClickListener(null);
    view2131165274 = null;
    view2131165268.setOnClickListener(null);
    view2131165268 = null;
    view2131165269.setOnClickListener(null);
    view2131165269 = null;
    view2131165270.setOnClickListener(null);
    view2131165270 = null;
    view2131165271.setOnClickListener(null);
    view2131165271 = null;
    view2131165272.setOnClickListener(null);
    view2131165272 = null;
    view2131165850.setOnClickListener(null);
    view2131165850 = null;
  }
}
