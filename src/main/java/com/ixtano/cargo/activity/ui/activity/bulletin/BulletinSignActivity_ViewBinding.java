/*
 * Binds BulletinSignActivity's view fields to the views of a layout and sends clicks on nine views
 * to its single click(View) method, then undoes both in unbind. The constructor looks up each view
 * by resource id and stores it in the matching activity field. For each clickable view it also
 * keeps its own reference here, so unbind can detach that listener later. unbind may run only
 * once, because it clears the target reference first and a second call throws. After unbind, every
 * bound field on the activity is null, so the activity must not use those fields again.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BulletinSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private BulletinSignActivity target;

  /**
   * One field per clickable view, held only so unbind can remove the listener set on it. The last
   * three (back, commit and cancel buttons) are not activity fields, so these are the only
   * references to them in this class.
   */
  private View view2131166307;

  private View view2131166129;

  private View view2131166183;

  private View view2131166182;

  private View view2131166140;

  private View view2131166145;

  private View view2131165232;

  private View view2131165349;

  private View view2131165299;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set when
   * this runs, and every id must exist somewhere in that tree.
   */
  public BulletinSignActivity_ViewBinding(BulletinSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Any view containing the layout works, not only the
   * decor view.
   */
  public BulletinSignActivity_ViewBinding(final BulletinSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the given class. A layout change that removes or retypes one
    // of these views therefore fails at bind time instead of leaving a null field.
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    // A view that is both a field and a click source is looked up once, then cast for the field.
    // The same instance gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.user_sign_name_image1, "field 'ivName1' and method 'click'");
    target.ivName1 = Utils.castView(view, R.id.user_sign_name_image1, "field 'ivName1'", SimpleDraweeView.class);
    view2131166307 = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been handled, so a quick double tap calls click once. Every listener passes
    // the tapped view along, so click must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ivName2 is bound as a field only and gets no listener here, unlike ivName1.
    target.ivName2 = Utils.findRequiredViewAsType(source, R.id.user_sign_name_image2, "field 'ivName2'", SimpleDraweeView.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo' and method 'click'");
    target.tvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    view2131166129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etOrderPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etOrderPrice'", EditText.class);
    target.etDeliverWeight = Utils.findRequiredViewAsType(source, R.id.et_deliver_weight, "field 'etDeliverWeight'", EditText.class);
    target.etDisChargeWeight = Utils.findRequiredViewAsType(source, R.id.et_discharge_weight, "field 'etDisChargeWeight'", EditText.class);
    target.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tvSumAmount'", TextView.class);
    target.glUnfixFee = Utils.findRequiredViewAsType(source, R.id.gl_unfix_fee, "field 'glUnfixFee'", GridLayout.class);
    target.glFixFee = Utils.findRequiredViewAsType(source, R.id.gl_fix_fee, "field 'glFixFee'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sum_unfix_fee, "field 'tvSumUnfinxFee' and method 'click'");
    target.tvSumUnfinxFee = Utils.castView(view, R.id.tv_sum_unfix_fee, "field 'tvSumUnfinxFee'", TextView.class);
    view2131166183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sum_fix_fee, "field 'tvSumFixFee' and method 'click'");
    target.tvSumFixFee = Utils.castView(view, R.id.tv_sum_fix_fee, "field 'tvSumFixFee'", TextView.class);
    view2131166182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etRealAmount = Utils.findRequiredViewAsType(source, R.id.et_real_amount, "field 'etRealAmount'", EditText.class);
    target.tvAmountWithTax = Utils.findRequiredViewAsType(source, R.id.tv_amount_with_tax, "field 'tvAmountWithTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deliver_time, "field 'tvDeliverTime' and method 'click'");
    target.tvDeliverTime = Utils.castView(view, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    view2131166140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discharge_time, "field 'tvDischargeTime' and method 'click'");
    target.tvDischargeTime = Utils.castView(view, R.id.tv_discharge_time, "field 'tvDischargeTime'", TextView.class);
    view2131166145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvLoseWeightAmount = Utils.findRequiredViewAsType(source, R.id.tv_lose_weight_amount, "field 'tvLoseWeightAmount'", TextView.class);
    target.tvLoseWeightAmountRemark = Utils.findRequiredViewAsType(source, R.id.tv_lose_weight_amount_remark, "field 'tvLoseWeightAmountRemark'", TextView.class);
    target.tvOddAmount = Utils.findRequiredViewAsType(source, R.id.tv_odd_amount, "field 'tvOddAmount'", TextView.class);
    target.tvOddAmountRemark = Utils.findRequiredViewAsType(source, R.id.tv_odd_amount_remark, "field 'tvOddAmountRemark'", TextView.class);
    target.tvSumAmountRemark = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount_remark, "field 'tvSumAmountRemark'", TextView.class);
    target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tvUploader'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // The back, commit and cancel buttons are bound for clicks only, with "method 'click'" as the
    // description used if the lookup fails.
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
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131165299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // throw instead of running the clearing twice.
    BulletinSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views once the
    // bindings are released.
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.ivName1 = null;
    target.ivName2 = null;
    target.tvTags = null;
    target.tvCarNo = null;
    target.etOrderPrice = null;
    target.etDeliverWeight = null;
    target.etDisChargeWeight = null;
    target.tvSumAmount = null;
    target.glUnfixFee = null;
    target.glFixFee = null;
    target.tvSumUnfinxFee = null;
    target.tvSumFixFee = null;
    target.etRealAmount = null;
    target.tvAmountWithTax = null;
    target.tvDeliverTime = null;
    target.tvDischargeTime = null;
    target.tvLoseWeightAmount = null;
    target.tvLoseWeightAmountRemark = null;
    target.tvOddAmount = null;
    target.tvOddAmountRemark = null;
    target.tvSumAmountRemark = null;
    target.tvUploader = null;
    target.tvOrderNo = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity;
    // each view reference here is then cleared as well.
    view2131166307.setOnClickListener(null);
    view2131166307 = null;
    view2131166129.setOnClickListener(null);
    view2131166129 = null;
    view2131166183.setOnClickListener(null);
    view2131166183 = null;
    view2131166182.setOnClickListener(null);
    view2131166182 = null;
    view2131166140.setOnClickListener(null);
    view2131166140 = null;
    view2131166145.setOnClickListener(null);
    view2131166145 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165299.setOnClickListener(null);
    view2131165299 = null;
  }
}
