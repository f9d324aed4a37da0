/*
 * Finds every view the order detail screen needs under a root view and stores each one in a field
 * of the OrderDetailActivity. It also attaches a debouncing click listener to each clickable view,
 * and every listener forwards to the activity's single click(View) method. The constructor does
 * all of this at once, so every listed id must exist in the inflated layout before it runs. The
 * views that carry listeners are also kept here, because unbind() needs them to detach those
 * listeners after it has nulled the activity's fields. unbind() works only once; a second call
 * throws.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all the bindings
 * through unbind().
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings were already
   * released.
   */
  private OrderDetailActivity target;

  /**
   * Each of these eighteen views got a click listener in the constructor and is kept only so
   * unbind() can remove that listener. Four of them (back, owner call, contact call, receiver
   * call) have no activity field, so this is the only way to reach them.
   */
  private View selectOtherDriverView;
  private View resetOrderView;
  private View ownerCancelOrderView;
  private View complainView;
  private View cancelOrderAssignedView;
  private View buyInsuranceView;
  private View orderSuccessedView;
  private View sendLocationView;
  private View secondOwnerSendOtherDriverView;
  private View electronicWaybillView;
  private View locationMapView;
  private View insuranceView;
  private View userSignView;
  private View paymentView;
  private View backView;
  private View ownerCallView;
  private View contactPhoneCallView;
  private View receiverPhoneCallView;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set when this runs; otherwise the required lookups fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so these bindings work on any view tree that contains
   * these ids. Every lookup is required: ButterKnife's Utils throws if an id is absent or the view
   * is not of the requested class, and the quoted description string names the field or method in
   * that error.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view: it holds the found view long enough to
    // cast it into the activity field, store it in the matching listener field and attach the
    // listener.
    View view;
    // Each text view is found and cast in one call, and each lookup is independent of the others,
    // so their order here does not matter.
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvCargoLoadTime'", TextView.class);
    target.tvCargoUnload = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_unload, "field 'tvCargoUnload'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    // RecyclerViews are only located here; no adapter or layout manager is set on them, which
    // leaves that to the activity.
    target.lvOwnerDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_driver_listview, "field 'lvOwnerDriverList'", RecyclerView.class);
    // A clickable view is first found as a plain View, so the same reference can be cast into the
    // TextView field and also kept for listener cleanup. The description names both the field and
    // the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.select_other_driver_btn, "field 'btnSelectOtherDriver' and method 'click'");
    // castView checks the found view against TextView and throws with the field description if the
    // view has another type.
    target.btnSelectOtherDriver = Utils.castView(view, R.id.select_other_driver_btn, "field 'btnSelectOtherDriver'", TextView.class);
    selectOtherDriverView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has finished
    // dispatching, so a double tap does not reach click() twice. The handler captures the
    // constructor's target parameter, not the field, so it keeps calling the activity even after
    // unbind() nulls this.target; that is why unbind() detaches every listener explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every button shares this one entry point, so the activity must tell them apart by the
        // clicked view's id.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_order_btn, "field 'btnResetOrder' and method 'click'");
    target.btnResetOrder = Utils.castView(view, R.id.reset_order_btn, "field 'btnResetOrder'", TextView.class);
    resetOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_cancel_order_btn, "field 'btnCancelOrder' and method 'click'");
    target.btnCancelOrder = Utils.castView(view, R.id.owner_cancel_order_btn, "field 'btnCancelOrder'", TextView.class);
    ownerCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complain_btn, "field 'btnComplain' and method 'click'");
    target.btnComplain = Utils.castView(view, R.id.complain_btn, "field 'btnComplain'", TextView.class);
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order_assigned_btn, "field 'btnCancelOrderAssigned' and method 'click'");
    target.btnCancelOrderAssigned = Utils.castView(view, R.id.cancel_order_assigned_btn, "field 'btnCancelOrderAssigned'", TextView.class);
    cancelOrderAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // These display views sit between the button bindings and follow the same required-lookup
    // rule: a missing id or a wrong type throws.
    target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.delivery_order_tips_text, "field 'tvOrderTips'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_orderno, "field 'tvOrderNo'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_start_date, "field 'tvStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_insurance_btn, "field 'btnBuyInsurance' and method 'click'");
    target.btnBuyInsurance = Utils.castView(view, R.id.buy_insurance_btn, "field 'btnBuyInsurance'", TextView.class);
    buyInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_successed_btn, "field 'btnOrderSuccessed' and method 'click'");
    target.btnOrderSuccessed = Utils.castView(view, R.id.order_successed_btn, "field 'btnOrderSuccessed'", TextView.class);
    orderSuccessedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Container layouts are looked up by their declared class; if the layout uses a different
    // container type for one of these ids, the lookup throws.
    target.linlayOrderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_orderno_linlay, "field 'linlayOrderNo'", LinearLayout.class);
    target.linlaySecondOwnerOrderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_linlay, "field 'linlaySecondOwnerOrderNo'", LinearLayout.class);
    target.tvSecondOwnerOrderNo = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_orderno, "field 'tvSecondOwnerOrderNo'", TextView.class);
    target.tvSecondOwnerLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_load_time, "field 'tvSecondOwnerLoadTime'", TextView.class);
    target.tvSecondOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_phone, "field 'tvSecondOwnerPhone'", TextView.class);
    target.tvSecondOwnerAddress = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_address, "field 'tvSecondOwnerAddress'", TextView.class);
    target.rellayOwnerDetail = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_detail_rellay, "field 'rellayOwnerDetail'", RelativeLayout.class);
    // SimpleDraweeView is Fresco's image view; this lookup needs the layout to declare that class,
    // or a subclass, at this id.
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.ratingBarOwner = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_ratingbar, "field 'ratingBarOwner'", RatingBar.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    target.linlaySecondOwnerDriver = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_driver_linlay, "field 'linlaySecondOwnerDriver'", LinearLayout.class);
    target.linlayOwnerDriver = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_driver_linlay, "field 'linlayOwnerDriver'", LinearLayout.class);
    target.lvSecondOwnerDriver = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_driver_listview, "field 'lvSecondOwnerDriver'", RecyclerView.class);
    target.linlaySecondOwnerSendOtherDriver = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_second_owner_send_other_driver_linlay, "field 'linlaySecondOwnerSendOtherDriver'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_location_todriver_btn, "field 'btnSendLocation' and method 'click'");
    target.btnSendLocation = Utils.castView(view, R.id.send_location_todriver_btn, "field 'btnSendLocation'", TextView.class);
    sendLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_second_owner_send_other_driver, "field 'btnSecondOwnerSendOtherDriver' and method 'click'");
    target.btnSecondOwnerSendOtherDriver = Utils.castView(view, R.id.delivery_order_detail_second_owner_send_other_driver, "field 'btnSecondOwnerSendOtherDriver'", TextView.class);
    secondOwnerSendOtherDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_electronic_waybill_btn, "field 'btnOrderElectronicWaybill' and method 'click'");
    target.btnOrderElectronicWaybill = Utils.castView(view, R.id.delivery_order_electronic_waybill_btn, "field 'btnOrderElectronicWaybill'", TextView.class);
    electronicWaybillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Two more RecyclerViews, bound like the first one: only the view itself is stored, with no
    // adapter attached here.
    target.lvSecondOwnerCompanyDriver = Utils.findRequiredViewAsType(source, R.id.send_offer_driver_company_listview, "field 'lvSecondOwnerCompanyDriver'", RecyclerView.class);
    target.lvSecondOwnerUsedDriver = Utils.findRequiredViewAsType(source, R.id.send_offer_driver_used_listview, "field 'lvSecondOwnerUsedDriver'", RecyclerView.class);
    target.rellayAssignedPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_assigned_price_rellay, "field 'rellayAssignedPrice'", RelativeLayout.class);
    target.tvAssignedPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_assigned_price, "field 'tvAssignedPrice'", TextView.class);
    target.rellayAcceptPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_accept_price_rellay, "field 'rellayAcceptPrice'", RelativeLayout.class);
    target.tvAcceptPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_accept_price, "field 'tvAcceptPrice'", TextView.class);
    target.rellayPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price_rellay, "field 'rellayPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delivery_order_location_map, "field 'btnLocationMap' and method 'click'");
    target.btnLocationMap = Utils.castView(view, R.id.delivery_order_location_map, "field 'btnLocationMap'", TextView.class);
    locationMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_insurance, "field 'btnInsuranceDetail' and method 'click'");
    target.btnInsuranceDetail = Utils.castView(view, R.id.delivery_order_insurance, "field 'btnInsuranceDetail'", TextView.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_user_sign_btn, "field 'btnUserSignDetail' and method 'click'");
    target.btnUserSignDetail = Utils.castView(view, R.id.delivery_order_user_sign_btn, "field 'btnUserSignDetail'", TextView.class);
    userSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Unlike the other rellay-prefixed fields, these two are looked up as LinearLayout, so the
    // layout and the activity's field types must match that class.
    target.rellayContactDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_detail_rellay, "field 'rellayContactDetail'", LinearLayout.class);
    target.rellayReceiverDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_detail_rellay, "field 'rellayReceiverDetail'", LinearLayout.class);
    target.tvOwnerContactName = Utils.findRequiredViewAsType(source, R.id.order_detail_owner_name, "field 'tvOwnerContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_payment_btn, "field 'btnPayment' and method 'click'");
    target.btnPayment = Utils.castView(view, R.id.order_payment_btn, "field 'btnPayment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // From here on, views are bound for click handling only. The activity has no field for them,
    // so the description names just the method, and the listener field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_owner_call, "method 'click'");
    ownerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_contact_phone_call, "method 'click'");
    contactPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_receiver_phone_call, "method 'click'");
    receiverPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * Releases the bindings once. The activity's fields are nulled so it no longer references the
   * views. Each stored view then has its listener removed and its reference dropped, which also
   * cuts the path from the view tree back to the activity through the listener.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated call finds target already null and throws instead of running the cleanup a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call is rejected by the check
    // above even if a later step here throws.
    this.target = null;

    // Every activity field the constructor assigned is reset, including the TextView fields of the
    // clickable buttons. Activity code that touches them after unbind() gets null.
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.tvCreateDate = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarWeight = null;
    target.tvCarCube = null;
    target.tvPrice = null;
    target.tvCargoType = null;
    target.tvCargoLoadTime = null;
    target.tvCargoUnload = null;
    target.tvRemark = null;
    target.lvOwnerDriverList = null;
    target.btnSelectOtherDriver = null;
    target.btnResetOrder = null;
    target.btnCancelOrder = null;
    target.btnComplain = null;
    target.btnCancelOrderAssigned = null;
    target.tvOrderTips = null;
    target.tvOrderNo = null;
    target.tvStartDate = null;
    target.btnBuyInsurance = null;
    target.btnOrderSuccessed = null;
    target.linlayOrderNo = null;
    target.linlaySecondOwnerOrderNo = null;
    target.tvSecondOwnerOrderNo = null;
    target.tvSecondOwnerLoadTime = null;
    target.tvSecondOwnerPhone = null;
    target.tvSecondOwnerAddress = null;
    target.rellayOwnerDetail = null;
    target.ivOwnerIcon = null;
    target.ratingBarOwner = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.linlaySecondOwnerDriver = null;
    target.linlayOwnerDriver = null;
    target.lvSecondOwnerDriver = null;
    target.linlaySecondOwnerSendOtherDriver = null;
    target.btnSendLocation = null;
    target.btnSecondOwnerSendOtherDriver = null;
    target.btnOrderElectronicWaybill = null;
    target.lvSecondOwnerCompanyDriver = null;
    target.lvSecondOwnerUsedDriver = null;
    target.rellayAssignedPrice = null;
    target.tvAssignedPrice = null;
    target.rellayAcceptPrice = null;
    target.tvAcceptPrice = null;
    target.rellayPrice = null;
    target.btnLocationMap = null;
    target.btnInsuranceDetail = null;
    target.btnUserSignDetail = null;
    target.rellayContactDetail = null;
    target.rellayReceiverDetail = null;
    target.tvOwnerContactName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.btnPayment = null;

    // Listeners are removed through the stored views, not the activity's fields, because those
    // fields were nulled above and do not exist for the last four views.
    selectOtherDriverView.setOnClickListener(null);
    selectOtherDriverView = null;
    resetOrderView.setOnClickListener(null);
    resetOrderView = null;
    ownerCancelOrderView.setOnClickListener(null);
    ownerCancelOrderView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    cancelOrderAssignedView.setOnClickListener(null);
    cancelOrderAssignedView = null;
    buyInsuranceView.setOnClickListener(null);
    buyInsuranceView = null;
    orderSuccessedView.setOnClickListener(null);
    orderSuccessedView = null;
    sendLocationView.setOnClickListener(null);
    sendLocationView = null;
    secondOwnerSendOtherDriverView.setOnClickListener(null);
    secondOwnerSendOtherDriverView = null;
    electronicWaybillView.setOnClickListener(null);
    electronicWaybillView = null;
    locationMapView.setOnClickListener(null);
    locationMapView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    userSignView.setOnClickListener(null);
    userSignView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    // These last four views are reachable only through these fields, so this is the one place
    // their listeners get detached.
    backView.setOnClickListener(null);
    backView = null;
    ownerCallView.setOnClickListener(null);
    ownerCallView = null;
    contactPhoneCallView.setOnClickListener(null);
    contactPhoneCallView = null;
    receiverPhoneCallView.setOnClickListener(null);
    receiverPhoneCallView = null;
  }
}
