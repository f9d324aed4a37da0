/*
 * Connects BulletinReceiptActivity's annotated fields to views found by id in the given root, and
 * routes clicks on five views to the activity's click method. Each lookup is required, so a
 * missing id or wrong view type fails at binding time, and the description string passed in names
 * the field or method for the error. Views that get a click listener are also kept in fields so
 * unbind can detach them. unbind then nulls every bound field and listener, and it may run only
 * once.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BulletinReceiptActivity_ViewBinding implements Unbinder {
  private BulletinReceiptActivity target;

  private View ivName1View;
  private View btnCommitView;
  private View backBtnView;
  private View rlBankCardView;
  private View rlCarView;

  public BulletinReceiptActivity_ViewBinding(BulletinReceiptActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BulletinReceiptActivity_ViewBinding(final BulletinReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    // The description mentions both the field and the click method, because this one view fills
    // ivName1 and also triggers click.
    view = Utils.findRequiredView(source, R.id.user_sign_name_image1, "field 'ivName1' and method 'click'");
    target.ivName1 = Utils.castView(view, R.id.user_sign_name_image1, "field 'ivName1'", SimpleDraweeView.class);
    ivName1View = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched, so a double tap cannot start two image picks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etRealWeight = Utils.findRequiredViewAsType(source, R.id.et_real_weight, "field 'etRealWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button has no field in the activity; only its listener is bound, and the view is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'click'");
    rlCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BulletinReceiptActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of nulling fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once bindings end.
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.cbAgree = null;
    target.ivName1 = null;
    target.tvCarNo = null;
    target.tvCardName = null;
    target.etWeight = null;
    target.etRealWeight = null;
    target.btnCommit = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target
    // before the stored view reference is cleared.
    ivName1View.setOnClickListener(null);
    ivName1View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlCarView.setOnClickListener(null);
    rlCarView = null;
  }
}
