/*
 * Wires MainWalletFragment to its layout. The constructor fills the fragment's four TextView
 * fields and its SimpleDraweeView field, and gives nine views a debouncing click listener that
 * calls target.btnClicked with the clicked view. The views with listeners are kept in this
 * object's fields so unbind can later clear both the fragment's fields and the listeners. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainWalletFragment_ViewBinding implements Unbinder {
  private MainWalletFragment target;

  /**
   * One view field per click target; views bound only as fragment fields are not stored here.
   */
  private View view2131165278;

  private View view2131165936;

  private View view2131165937;

  private View view2131165955;

  private View view2131165957;

  private View view2131165257;

  private View view2131165250;

  private View view2131165747;

  private View view2131165248;

  /**
   * A missing id or a view of the wrong type makes the Utils lookups throw, so each id used here
   * must be present in the fragment's layout.
   */
  public MainWalletFragment_ViewBinding(final MainWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMonthPayed = Utils.findRequiredViewAsType(source, R.id.tv_month_payed, "field 'tvMonthPayed'", TextView.class);
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending_pay, "field 'tvPending'", TextView.class);
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    // The recommendation image is both the ivRecommand field and a click target, so one lookup
    // feeds both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_recommand_gift, "field 'ivRecommand' and method 'btnClicked'");
    target.ivRecommand = Utils.castView(view, R.id.btn_recommand_gift, "field 'ivRecommand'", SimpleDraweeView.class);
    view2131165278 = view;
    // Every listener captures target and forwards the clicked view, letting btnClicked choose its
    // action from view.getId(). The debouncing base class drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The remaining views are click targets only; together with the image they cover the nine ids
    // listed in the fragment's @OnClick annotation.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'btnClicked'");
    view2131165936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill_detail, "method 'btnClicked'");
    view2131165937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_list, "method 'btnClicked'");
    view2131165955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommand_detail, "method 'btnClicked'");
    view2131165957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'btnClicked'");
    view2131165257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargeout, "method 'btnClicked'");
    view2131165250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommand, "method 'btnClicked'");
    view2131165747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge_in, "method 'btnClicked'");
    view2131165248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind stop at the check above rather
    // than dereference fields that are already nulled.
    this.target = null;

    target.tvBalance = null;
    target.tvMonthPayed = null;
    target.tvPending = null;
    target.tvRecommand = null;
    target.ivRecommand = null;

    // Detaching each listener drops the view's reference to the fragment that the listener
    // captured, and the view field is then nulled too.
    view2131165278.setOnClickListener(null);
    view2131165278 = null;
    view2131165936.setOnClickListener(null);
    view2131165936 = null;
    view2131165937.setOnClickListener(null);
    view2131165937 = null;
    view2131165955.setOnClickListener(null);
    view2131165955 = null;
    view2131165957.setOnClickListener(null);
    view2131165957 = null;
    view2131165257.setOnClickListener(null);
    view2131165257 = null;
    view2131165250.setOnClickListener(null);
    view2131165250 = null;
    view2131165747.setOnClickListener(null);
    view2131165747 = null;
    view2131165248.setOnClickListener(null);
    view2131165248 = null;
  }
}
