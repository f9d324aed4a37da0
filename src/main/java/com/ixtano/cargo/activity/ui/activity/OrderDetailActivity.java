/*
 * Shows one delivery order, fetched by the id in the launching intent, and lets the user act on
 * it. BindView joins EventBus and asks DeliveryOrderDetailPresenter for the detail.
 * responseOrderDetail stores the result in orderDetail and orderEntity and calls initOrderData,
 * which resets every optional view through initDefaultView and then, by isUse and the numeric
 * status, reveals the driver lists, prices, contacts and buttons for that state. Clicks and posted
 * events send more presenter requests or open other screens; most successful answers, and OK
 * results for request codes 100 and 200, reload the detail so the whole screen is rebuilt.
 * Handlers that read orderEntity or orderDetail expect a detail to have arrived already, and
 * onDestroy leaves the bus that BindView joined.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.app.MyApplication;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;
import com.ixtano.cargo.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshAccountDetailEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.cargo.activity.db.eventbus.SendOrderToDriverEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.DeliveryOrderDetailPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.dialog.PaymentFailDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentPriceDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentSuccessDialog;
import com.ixtano.cargo.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.cargo.activity.ui.holder.FindDriverListHolder;
import com.ixtano.cargo.activity.ui.holder.OrderTakingDriverHolder;
import com.ixtano.cargo.activity.ui.holder.SendOfferDriverHolder;
import com.ixtano.cargo.activity.ui.impl.IDeliveryOrderDetailView;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 货单详情
 */
public class OrderDetailActivity extends BaseActivity implements IDeliveryOrderDetailView {
    @BindView(R.id.delivery_order_detail_orderno)
    TextView tvOrderNo;
    @BindView(R.id.delivery_order_detail_start_date)
    TextView tvStartDate;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_owner_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_tips_text)
    TextView tvOrderTips;
    @BindView(R.id.send_location_todriver_btn)
    TextView btnSendLocation;
    @BindView(R.id.delivery_order_detail_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_detail_cargo_unload)
    TextView tvCargoUnload;
    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.complain_btn)
    TextView btnComplain;
    @BindView(R.id.buy_insurance_btn)
    TextView btnBuyInsurance;
    @BindView(R.id.delivery_order_electronic_waybill_btn)
    TextView btnOrderElectronicWaybill;
    @BindView(R.id.order_successed_btn)
    TextView btnOrderSuccessed;
    @BindView(R.id.owner_cancel_order_btn)
    TextView btnCancelOrder;
    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvCargoLoadTime;
    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;
    @BindView(R.id.reset_order_btn)
    TextView btnResetOrder;
    /**
     * Driver list for the user's own orders (isUse 1). Depending on status it holds either the
     * candidates in orderDetail.drivers or the single assigned orderDetail.driver.
     */
    @BindView(R.id.delivery_order_detail_driver_listview)
    RecyclerView lvOwnerDriverList;
    /**
     * Both the manager and the adapter are created anew on each own-order render that has drivers,
     * so a reload replaces the list instead of updating it.
     */
    private LinearLayoutManager ownerDriverLayoutManager;
    private BaseRecyclerAdapter ownerDriverListAdapter;
    @BindView(R.id.delivery_order_location_map)
    TextView btnLocationMap;
    @BindView(R.id.delivery_order_user_sign_btn)
    TextView btnUserSignDetail;
    @BindView(R.id.select_other_driver_btn)
    TextView btnSelectOtherDriver;
    @BindView(R.id.delivery_order_detail_owner_detail_rellay)
    RelativeLayout rellayOwnerDetail;
    @BindView(R.id.order_payment_btn)
    TextView btnPayment;
    @BindView(R.id.delivery_order_insurance)
    TextView btnInsuranceDetail;
    @BindView(R.id.delivery_order_detail_accept_price_rellay)
    RelativeLayout rellayAcceptPrice;
    @BindView(R.id.delivery_order_detail_accept_price)
    TextView tvAcceptPrice;
    @BindView(R.id.delivery_order_detail_assigned_price_rellay)
    RelativeLayout rellayAssignedPrice;
    @BindView(R.id.delivery_order_detail_price_rellay)
    RelativeLayout rellayPrice;
    @BindView(R.id.delivery_order_detail_assigned_price)
    TextView tvAssignedPrice;

    @BindView(R.id.order_detail_owner_name)
    TextView tvOwnerContactName;
    @BindView(R.id.order_detail_contact_detail_rellay)
    LinearLayout rellayContactDetail;
    @BindView(R.id.order_detail_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.order_detail_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.order_detail_receiver_detail_rellay)
    LinearLayout rellayReceiverDetail;
    @BindView(R.id.order_detail_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.order_detail_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.order_detail_receiver_address)
    TextView tvReceiverAddress;

    @BindView(R.id.delivery_order_detail_owner_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.delivery_order_detail_owner_ratingbar)
    RatingBar ratingBarOwner;

    @BindView(R.id.delivery_order_detail_orderno_linlay)
    LinearLayout linlayOrderNo;

    @BindView(R.id.delivery_order_detail_owner_driver_linlay)
    LinearLayout linlayOwnerDriver;

    /**
     * Panels from here down to the send-offer lists are used only when isUse is not 1, in
     * initSecondOwnerData.
     */
    @BindView(R.id.delivery_order_detail_second_owner_driver_linlay)
    LinearLayout linlaySecondOwnerDriver;
    @BindView(R.id.delivery_order_detail_second_owner_linlay)
    LinearLayout linlaySecondOwnerOrderNo;
    @BindView(R.id.delivery_order_detail_second_owner_orderno)
    TextView tvSecondOwnerOrderNo;
    @BindView(R.id.delivery_order_detail_second_owner_phone)
    TextView tvSecondOwnerPhone;
    @BindView(R.id.delivery_order_detail_second_owner_address)
    TextView tvSecondOwnerAddress;
    @BindView(R.id.delivery_order_detail_second_owner_load_time)
    TextView tvSecondOwnerLoadTime;
    /**
     * Holds one driver for orders that are not the user's own. Its adapter's first item is the
     * driver that cancel_order_assigned_btn cancels.
     */
    @BindView(R.id.delivery_order_detail_second_owner_driver_listview)
    RecyclerView lvSecondOwnerDriver;
    @BindView(R.id.cancel_order_assigned_btn)
    TextView btnCancelOrderAssigned;
    private LinearLayoutManager secondOwnerDriverLayoutManager;
    /**
     * Stays null until a non-own render finds a driver; the cancel-assignment click checks for
     * null and for an empty adapter before it reads item 0.
     */
    private BaseRecyclerAdapter secondOwnerDriverListAdapter;
    @BindView(R.id.delivery_order_detail_second_owner_send_other_driver_linlay)
    LinearLayout linlaySecondOwnerSendOtherDriver;
    @BindView(R.id.delivery_order_detail_second_owner_send_other_driver)
    TextView btnSecondOwnerSendOtherDriver;
    /**
     * Company drivers and previously used drivers, filled from the its and old lists in
     * responseGetDriverList.
     */
    @BindView(R.id.send_offer_driver_company_listview)
    RecyclerView lvSecondOwnerCompanyDriver;
    @BindView(R.id.send_offer_driver_used_listview)
    RecyclerView lvSecondOwnerUsedDriver;
    /**
     * These managers are attached in initSecondOwnerData before getSecondOwnerDriverList is
     * requested, so the adapters that arrive later in responseGetDriverList have a manager to lay
     * out with.
     */
    private LinearLayoutManager secondOwnerCompanyDriverLayoutManager;
    private BaseRecyclerAdapter secondOwnerCompanyDriverAdapter;
    private LinearLayoutManager secondOwnerUsedDriverLayoutManager;
    private BaseRecyclerAdapter secondOwnerUsedDriverAdapter;


    /**
     * Order id from the "orderId" intent extra. If it is null or empty, getOrderDetail sends
     * nothing and the screen keeps its layout defaults.
     */
    private String orderId;
    /**
     * The full detail last received, replaced on each reload. The payment, sign, location and
     * signature-detail actions read it without a null check.
     */
    private DeliveryOrderListDetailEntity orderDetail;
    /**
     * The same object as orderDetail.order, held in its own field because nearly every render
     * branch and click reads it.
     */
    private DeliveryOrderEntity orderEntity;

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_delivery_order_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return new DeliveryOrderDetailPresenter();
    }

    @Override
    public void BindView(Bundle bundle) {
        // Registration comes before the first request so the onEventMainThread handlers below can
        // receive posts while the screen lives; onDestroy undoes it.
        EventBus.getDefault().register(this);
        getOrderDetail();

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return null;
            }
        };

    }

    /**
     * Sends {"orderId":"<id>"} built by concatenation; for id 42 the body is {"orderId":"42"}. The
     * loading dialog shown here is hidden in responseOrderDetail. BindView, onActivityResult and
     * the refresh event use this method, while several response handlers call the presenter with
     * the same body directly.
     */
    private void getOrderDetail(){
        if(!StringUtil.isNullOrEmpty(orderId)){
            showLoadingDialog();
            ((DeliveryOrderDetailPresenter)mPresenter).getOrderDetail("{\"orderId\":\""+ orderId+"\"}");
        }
    }

    /**
     * Writes the fields shared by every status, then hands off to initOrderStatusData.
     * initDefaultView runs first and outside the null check, so a reload starts from the reset
     * state and no view turned on by a previous status stays visible. The body reads orderEntity,
     * so it relies on orderDetail.order being set whenever orderDetail is.
     */
    private void initOrderData(){
        initDefaultView();
        if(orderDetail!=null){
            // Prefixing "" turns the number into a CharSequence. TextView.setText with a bare int
            // argument would treat it as a resource id.
            tvCarCube.setText(""+orderEntity.volume);
            tvCargoLoadTime.setText(orderEntity.loadTime);
            tvCargoType.setText(orderEntity.goodsType);
            tvCargoUnload.setText(orderEntity.loadMethod);

            // A null or empty car length, and below a null or empty car shape, shows the same
            // fixed label instead of a blank field.
            if(StringUtil.isNullOrEmpty(orderEntity.carLength)){
                tvCarLength.setText("不限");
            }else {
                tvCarLength.setText(orderEntity.carLength);
            }

            if(StringUtil.isNullOrEmpty(orderEntity.carShape)){
                tvCarType.setText("不限");
            }else {
                tvCarType.setText(orderEntity.carShape);
            }

            tvCarWeight.setText(""+orderEntity.weight);
            tvRemark.setText(orderEntity.remark);

            // Only the text before the first space of fullAddress is shown as the area. For "A B
            // C" that is "A", and an address with no space is shown whole. The city line below
            // takes areaName.
            tvStartingPointArea.setText(orderEntity.startArea.fullAddress.split(" ")[0]);
            tvEndingPointArea.setText(orderEntity.endArea.fullAddress.split(" ")[0]);
            tvStartingPointCity.setText(orderEntity.startArea.areaName);
            tvEndingPointCity.setText(orderEntity.endArea.areaName);
            tvCreateDate.setText(orderEntity.pastTime);

            // A price of zero or less shows the negotiation label. For statuses 22 to 7 with an
            // assigned driver, initOwnerData may later overwrite tvPrice with that driver's
            // acceptPrice.
            if(orderEntity.price>0){
                tvPrice.setText(StringUtil.getPriceString(orderEntity.price));
            }else {
                tvPrice.setText("议价");
            }

            // The distance is divided by 1000 and suffixed with "km", so the stored value is read
            // as metres.
            tvDensity.setText(orderEntity.distance.distance/1000L+"km");

            // Status-specific views are set last so they can override values written above, such
            // as tvPrice and the price rows.
            initOrderStatusData();
        }
    }

    /**
     * Shows the company card (avatar loaded through Fresco, contact name and phone) only when
     * orderDetail.company is present; otherwise rellayOwnerDetail keeps the GONE set by
     * initDefaultView. Only initSecondOwnerData calls it.
     */
    private void initOwnerDetailData(){
        if(orderDetail.company!=null){
            FrescoUtil.loadUrl(orderDetail.company.avatarFile,ivOwnerIcon);
            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(orderDetail.company.contactName);
            tvOwnerPhone.setText(orderDetail.company.contactPhone);
        }
    }

    /**
     * Reveals both contact panels. The sender side is filled from contactName, contactPhone and
     * startAddress, and the receiver side from receiveName, receivePhone and endAddress. Their
     * call buttons in click check the numbers for empty before dialling.
     */
    private void initReceiverDetailData(){
        rellayContactDetail.setVisibility(View.VISIBLE);
        rellayReceiverDetail.setVisibility(View.VISIBLE);
        tvOwnerContactName.setText(orderEntity.contactName);
        tvContactPhone.setText(orderEntity.contactPhone);
        tvContactAddress.setText(orderEntity.startAddress);

        tvReceiverAddress.setText(orderEntity.endAddress);
        tvReceiverName.setText(orderEntity.receiveName);
        tvReceiverPhone.setText(orderEntity.receivePhone);
    }

    /**
     * Baseline for every render: hides the optional panels and action buttons, disables the
     * waybill, map, signature and insurance buttons, and shows the plain price row instead of the
     * accept/assigned pair. A status that no branch below handles is left in exactly this state.
     */
    private void initDefaultView(){
        btnPayment.setVisibility(View.GONE);
        btnSendLocation.setVisibility(View.GONE);
        tvOrderTips.setVisibility(View.GONE);
        rellayOwnerDetail.setVisibility(View.GONE);
        linlaySecondOwnerDriver.setVisibility(View.GONE);
        linlaySecondOwnerSendOtherDriver.setVisibility(View.GONE);
        linlayOrderNo.setVisibility(View.GONE);
        linlayOwnerDriver.setVisibility(View.GONE);
        linlaySecondOwnerOrderNo.setVisibility(View.GONE);

        btnCancelOrder.setVisibility(View.GONE);
        btnComplain.setVisibility(View.GONE);
        btnBuyInsurance.setVisibility(View.GONE);
        btnOrderSuccessed.setVisibility(View.GONE);
        btnResetOrder.setVisibility(View.GONE);
        btnSelectOtherDriver.setVisibility(View.GONE);
        btnCancelOrderAssigned.setVisibility(View.GONE);
        btnOrderElectronicWaybill.setEnabled(false);
        btnLocationMap.setEnabled(false);
        btnUserSignDetail.setEnabled(false);
        btnInsuranceDetail.setEnabled(false);
        rellayAcceptPrice.setVisibility(View.GONE);
        rellayAssignedPrice.setVisibility(View.GONE);
        rellayPrice.setVisibility(View.VISIBLE);
    }

    private void initOrderStatusData(){
        // isUse 1 marks the user's own order, which gets the owner flow plus sender and receiver
        // contacts. Any other value goes to the flow that shows the posting company and passes the
        // order on to drivers.
        if(orderEntity.isUse==1){
            //我的订单
            initOwnerData();
            initReceiverDetailData();
        }else {
            //货主订单
            initSecondOwnerData();
        }
    }

    private void initOwnerData(){
         // Status ladder for own orders. 0, 11, 111 and 222 list candidate drivers; 1 and 1111
         // wait for the assigned driver; 2 means that driver declined; 22, 3 and 4 take their tip
         // from StringUtil.getOrderStautsStr; 5 is delivered; 6 awaits payment; 7 is paid; -1 is
         // cancelled. Any other value adds nothing to the defaults.
         if(orderEntity.status == 0 || orderEntity.status == 11
                 || orderEntity.status == 111 || orderEntity.status == 222){
             // Without candidates (drivers null or empty), the tip and the list stay hidden, but
             // the select-other, reset and cancel buttons below still appear.
             if(orderDetail.drivers!=null&&orderDetail.drivers.size()>0){
                 tvOrderTips.setVisibility(View.VISIBLE);
                 // The tip starts with the candidate count, so three drivers give a tip beginning
                 // with "3".
                 tvOrderTips.setText(orderDetail.drivers.size() + "位司机已联系,请选择司机");
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 // Candidate rows use OrderTakingDriverHolder. The order price is attached to the
                 // adapter under tag_first for the rows to read.
                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, OrderTakingDriverHolder>(
                         orderDetail.drivers, R.layout.adapter_order_taking_driver, OrderTakingDriverHolder.class);
                 ownerDriverListAdapter.setTag(R.id.tag_first,orderEntity.price);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);
             }

             btnSelectOtherDriver.setVisibility(View.VISIBLE);
             btnResetOrder.setVisibility(View.VISIBLE);
             btnCancelOrder.setVisibility(View.VISIBLE);

         }else if(orderEntity.status == 1 || orderEntity.status == 1111){
             tvOrderTips.setVisibility(View.VISIBLE);
             tvOrderTips.setText("已派单,等待司机确认");
             // The single assigned driver is wrapped in a one-element list so the same adapter
             // type can show it, here with FindDriverListHolder rows and no price tag.
             if(orderDetail.driver!=null){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 List<DriverDetailEntity> driverList = new ArrayList<>();
                 driverList.add(orderDetail.driver);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                         driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);
             }

             if(orderEntity!=null){
                 // The order number and load time share the linlayOrderNo row, which every
                 // own-order state from 1 onward shows.
                 linlayOrderNo.setVisibility(View.VISIBLE);
                 tvOrderNo.setText(orderEntity.orderNo);
                 tvStartDate.setText(orderEntity.loadTime);
             }

             // Unlike the candidate states, no select-other button appears here: while the
             // assigned driver has not answered, the user can only reset or cancel.
             btnResetOrder.setVisibility(View.VISIBLE);
             btnCancelOrder.setVisibility(View.VISIBLE);

         }else if(orderEntity.status == 2){
             tvOrderTips.setVisibility(View.VISIBLE);
             tvOrderTips.setText("司机已拒绝接单,请重新指派司机");
             // After a refusal, the candidate list from drivers is shown again with the same
             // OrderTakingDriverHolder and price tag as statuses 0, 11, 111 and 222.
             if(orderDetail.drivers!=null&&orderDetail.drivers.size()>0){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, OrderTakingDriverHolder>(
                         orderDetail.drivers, R.layout.adapter_order_taking_driver, OrderTakingDriverHolder.class);
                 ownerDriverListAdapter.setTag(R.id.tag_first,orderEntity.price);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);
             }

             btnSelectOtherDriver.setVisibility(View.VISIBLE);
             btnResetOrder.setVisibility(View.VISIBLE);
             btnCancelOrder.setVisibility(View.VISIBLE);

         }else if(orderEntity.status == 22 || orderEntity.status == 3 || orderEntity.status == 4){

             tvOrderTips.setVisibility(View.VISIBLE);
             // For these three statuses the tip text comes from
             // StringUtil.getOrderStautsStr(status) instead of a fixed string.
             tvOrderTips.setText(StringUtil.getOrderStautsStr(orderEntity.status));
             if(orderDetail.driver!=null){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 List<DriverDetailEntity> driverList = new ArrayList<>();
                 driverList.add(orderDetail.driver);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                         driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);

                 // With no posted price, the price row shows what the driver accepted. For price 0
                 // and acceptPrice 800, getPriceString(800) replaces the negotiation label set in
                 // initOrderData.
                 if(orderEntity.price<=0){
                     tvPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                 }
             }

             if(orderEntity!=null){
                 linlayOrderNo.setVisibility(View.VISIBLE);
                 tvOrderNo.setText(orderEntity.orderNo);
                 tvStartDate.setText(orderEntity.loadTime);
             }

             // Insurance, complaint, cancel and the electronic waybill become available in these
             // statuses; reset is no longer offered.
             btnBuyInsurance.setVisibility(View.VISIBLE);
             btnCancelOrder.setVisibility(View.VISIBLE);
             btnComplain.setVisibility(View.VISIBLE);
             btnOrderElectronicWaybill.setEnabled(true);

             // Only status 4 enables the location map. The confirm-receipt button also needs
             // isReceipt 1 and a positive verifyOrder, so isReceipt 0 or verifyOrder 0 keeps it
             // hidden.
             if(orderEntity.status == 4){
                 btnLocationMap.setEnabled(true);
                 if(orderEntity.isReceipt==1&&orderEntity.verifyOrder >0)
                     btnOrderSuccessed.setVisibility(View.VISIBLE);
             }

         }else if(orderEntity.status == 5){
             tvOrderTips.setVisibility(View.VISIBLE);
             // Status 5 asks the owner to confirm receipt of the delivered goods.
             tvOrderTips.setText("司机已将货物送达，请确认收货");
             if(orderDetail.driver!=null){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 List<DriverDetailEntity> driverList = new ArrayList<>();
                 driverList.add(orderDetail.driver);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                         driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);

                 if(orderEntity.price<=0){
                     tvPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                 }
             }

             if(orderEntity!=null){
                 btnComplain.setVisibility(View.VISIBLE);
                 linlayOrderNo.setVisibility(View.VISIBLE);
                 tvOrderNo.setText(orderEntity.orderNo);
                 tvStartDate.setText(orderEntity.loadTime);
                 btnOrderElectronicWaybill.setEnabled(true);
             }

             // Here the confirm-receipt button depends only on verifyOrder being positive,
             // whatever isReceipt is. The click then chooses by isReceipt between a direct sign
             // request and UserSignActivity.
             btnOrderSuccessed.setVisibility(orderEntity.verifyOrder >0?View.VISIBLE:View.GONE);
             btnLocationMap.setEnabled(true);
         }else if(orderEntity.status == 6){
             tvOrderTips.setVisibility(View.VISIBLE);
             // Status 6 is awaiting payment; the driver row and the accepted-price fallback work
             // as in status 5.
             tvOrderTips.setText("订单待支付");
             if(orderDetail.driver!=null){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 List<DriverDetailEntity> driverList = new ArrayList<>();
                 driverList.add(orderDetail.driver);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                         driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);

                 if(orderEntity.price<=0){
                     tvPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                 }
             }

             if(orderEntity!=null){
                 btnComplain.setVisibility(View.VISIBLE);
                 linlayOrderNo.setVisibility(View.VISIBLE);
                 tvOrderNo.setText(orderEntity.orderNo);
                 tvStartDate.setText(orderEntity.loadTime);
             }

             btnOrderElectronicWaybill.setEnabled(true);
             btnLocationMap.setEnabled(true);
             // From status 6 on, the signature details open as well; status 7 keeps them.
             btnUserSignDetail.setEnabled(true);
             // The pay button needs payOrder above zero. With 0, the tip still says payment is
             // pending but no pay button shows.
             btnPayment.setVisibility(orderEntity.payOrder >0?View.VISIBLE:View.GONE);

         }else if(orderEntity.status == 7){
             tvOrderTips.setVisibility(View.VISIBLE);
             tvOrderTips.setText("订单已支付");
             if(orderDetail.driver!=null){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 List<DriverDetailEntity> driverList = new ArrayList<>();
                 driverList.add(orderDetail.driver);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                         driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);

                 if(orderEntity.price<=0){
                     tvPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                 }
             }

             if(orderEntity!=null){
                 btnComplain.setVisibility(View.VISIBLE);
                 linlayOrderNo.setVisibility(View.VISIBLE);
                 tvOrderNo.setText(orderEntity.orderNo);
                 tvStartDate.setText(orderEntity.loadTime);
             }

             // Paid orders keep the waybill, map and signature views enabled; complaint is the
             // only action button shown.
             btnOrderElectronicWaybill.setEnabled(true);
             btnLocationMap.setEnabled(true);
             btnUserSignDetail.setEnabled(true);

         }else if(orderEntity.status == -1){
             // For a cancelled order, complaint and waybill stay available and the assigned
             // driver, if any, is still listed.
             tvOrderTips.setVisibility(View.VISIBLE);
             tvOrderTips.setText("订单已取消");
             if(orderEntity!=null){
                 btnComplain.setVisibility(View.VISIBLE);
                 linlayOrderNo.setVisibility(View.VISIBLE);
                 tvOrderNo.setText(orderEntity.orderNo);
                 tvStartDate.setText(orderEntity.loadTime);
                 btnOrderElectronicWaybill.setEnabled(true);
             }
             if(orderDetail.driver!=null){
                 linlayOwnerDriver.setVisibility(View.VISIBLE);
                 lvOwnerDriverList.setNestedScrollingEnabled(false);
                 ownerDriverLayoutManager = new LinearLayoutManager(mActivity);
                 ownerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                 lvOwnerDriverList.setLayoutManager(ownerDriverLayoutManager);

                 List<DriverDetailEntity> driverList = new ArrayList<>();
                 driverList.add(orderDetail.driver);

                 ownerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                         driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                 lvOwnerDriverList.setAdapter(ownerDriverListAdapter);
             }
         }

    }

    /**
     * Flow for orders the user did not create. The posting company card comes first, then the
     * status decides. 0 and 2 fetch drivers to send the order to; 1, 11, 111, 222 and 1111 show
     * the first entry of drivers and allow cancelling that assignment; 22, 3, 4, 5, 6 and -1 show
     * orderDetail.driver with its accept and assigned prices. Status 7 and other values keep the
     * defaults.
     */
    private void initSecondOwnerData(){
        initOwnerDetailData();
        if(orderEntity.status == 0 || orderEntity.status == 2){
            linlaySecondOwnerSendOtherDriver.setVisibility(View.VISIBLE);
            lvSecondOwnerCompanyDriver.setNestedScrollingEnabled(false);
            secondOwnerCompanyDriverLayoutManager = new LinearLayoutManager(mActivity);
            secondOwnerCompanyDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvSecondOwnerCompanyDriver.setLayoutManager(secondOwnerCompanyDriverLayoutManager);

            lvSecondOwnerUsedDriver.setNestedScrollingEnabled(false);
            secondOwnerUsedDriverLayoutManager = new LinearLayoutManager(mActivity);
            secondOwnerUsedDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lvSecondOwnerUsedDriver.setLayoutManager(secondOwnerUsedDriverLayoutManager);

            ((DeliveryOrderDetailPresenter)mPresenter).getSecondOwnerDriverList();

        }else if(orderEntity.status == 1 || orderEntity.status == 111 || orderEntity.status == 1111
            || orderEntity.status == 222 || orderEntity.status == 11){
            btnCancelOrderAssigned.setVisibility(View.VISIBLE);
            linlaySecondOwnerDriver.setVisibility(View.VISIBLE);

            // Only drivers.get(0) is shown, so it is also the driver that
            // cancel_order_assigned_btn cancels. The plain price row is swapped for the
            // accept/assigned pair. An empty drivers list leaves the panel visible but empty, with
            // the plain price.
            if(orderDetail.drivers!=null&&orderDetail.drivers.size()>0){
                lvSecondOwnerDriver.setNestedScrollingEnabled(false);
                secondOwnerDriverLayoutManager = new LinearLayoutManager(mActivity);
                secondOwnerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvSecondOwnerDriver.setLayoutManager(secondOwnerDriverLayoutManager);

                List<DriverDetailEntity> driverList = new ArrayList<>();
                DriverDetailEntity driverDetail = orderDetail.drivers.get(0);
                driverList.add(driverDetail);

                secondOwnerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                        driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                lvSecondOwnerDriver.setAdapter(secondOwnerDriverListAdapter);

                rellayPrice.setVisibility(View.GONE);
                rellayAcceptPrice.setVisibility(View.VISIBLE);
                rellayAssignedPrice.setVisibility(View.VISIBLE);
                tvAcceptPrice.setText(StringUtil.getPriceString(driverDetail.acceptPrice));
                tvAssignedPrice.setText(StringUtil.getPriceString(driverDetail.assignedPrice));
            }


        }else if(orderEntity.status == 22 || orderEntity.status == 3 || orderEntity.status == 4){
            btnSecondOwnerSendOtherDriver.setVisibility(View.VISIBLE);
            btnBuyInsurance.setVisibility(View.VISIBLE);
            btnComplain.setVisibility(View.VISIBLE);
            initReceiverDetailData();
            // Sending the pickup location to the driver is offered only for 22 and 3; status 4
            // enables the location map instead.
            if(orderEntity.status == 3||orderEntity.status == 22){
                btnSendLocation.setVisibility(View.VISIBLE);
            }
            if(orderEntity.status == 4){
                btnLocationMap.setEnabled(true);
            }
            linlaySecondOwnerDriver.setVisibility(View.VISIBLE);
            if(orderDetail.driver!=null){
                lvSecondOwnerDriver.setNestedScrollingEnabled(false);
                secondOwnerDriverLayoutManager = new LinearLayoutManager(mActivity);
                secondOwnerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvSecondOwnerDriver.setLayoutManager(secondOwnerDriverLayoutManager);

                List<DriverDetailEntity> driverList = new ArrayList<>();
                driverList.add(orderDetail.driver);

                secondOwnerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                        driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                lvSecondOwnerDriver.setAdapter(secondOwnerDriverListAdapter);

                // As in each driver-bearing non-own branch, the plain price is hidden and both the
                // driver's accepted price and the assigned price are shown.
                rellayPrice.setVisibility(View.GONE);
                rellayAcceptPrice.setVisibility(View.VISIBLE);
                rellayAssignedPrice.setVisibility(View.VISIBLE);
                tvAcceptPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                tvAssignedPrice.setText(StringUtil.getPriceString(orderDetail.driver.assignedPrice));
            }
            if(orderEntity!=null){
                // The non-own order row shows number, load time, start address and contact phone.
                // Statuses 5, 6 and -1 below fill the same row but leave the load time unset.
                linlaySecondOwnerOrderNo.setVisibility(View.VISIBLE);
                tvSecondOwnerOrderNo.setText(orderEntity.orderNo);
                tvSecondOwnerLoadTime.setText(orderEntity.loadTime);
                tvSecondOwnerAddress.setText(orderEntity.startAddress);
                tvSecondOwnerPhone.setText(orderEntity.contactPhone);
            }
        }else if(orderEntity.status == 5){
            if(orderDetail.driver!=null){
                lvSecondOwnerDriver.setNestedScrollingEnabled(false);
                secondOwnerDriverLayoutManager = new LinearLayoutManager(mActivity);
                secondOwnerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvSecondOwnerDriver.setLayoutManager(secondOwnerDriverLayoutManager);

                List<DriverDetailEntity> driverList = new ArrayList<>();
                driverList.add(orderDetail.driver);

                secondOwnerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                        driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                lvSecondOwnerDriver.setAdapter(secondOwnerDriverListAdapter);

                rellayPrice.setVisibility(View.GONE);
                rellayAcceptPrice.setVisibility(View.VISIBLE);
                rellayAssignedPrice.setVisibility(View.VISIBLE);
                tvAcceptPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                tvAssignedPrice.setText(StringUtil.getPriceString(orderDetail.driver.assignedPrice));
            }

            if(orderEntity!=null){
                // Statuses 5 and 6 show the contact panels here; -1 never calls
                // initReceiverDetailData, so its contacts stay hidden.
                initReceiverDetailData();
                linlaySecondOwnerOrderNo.setVisibility(View.VISIBLE);

                tvSecondOwnerOrderNo.setText(orderEntity.orderNo);
                tvSecondOwnerAddress.setText(orderEntity.startAddress);
                tvSecondOwnerPhone.setText(orderEntity.contactPhone);
            }

            btnComplain.setVisibility(View.VISIBLE);
            btnOrderElectronicWaybill.setEnabled(true);
            btnLocationMap.setEnabled(true);

        }else if(orderEntity.status == 6){
            if(orderDetail.driver!=null){
                lvSecondOwnerDriver.setNestedScrollingEnabled(false);
                secondOwnerDriverLayoutManager = new LinearLayoutManager(mActivity);
                secondOwnerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvSecondOwnerDriver.setLayoutManager(secondOwnerDriverLayoutManager);

                List<DriverDetailEntity> driverList = new ArrayList<>();
                driverList.add(orderDetail.driver);

                secondOwnerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                        driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                lvSecondOwnerDriver.setAdapter(secondOwnerDriverListAdapter);

                rellayPrice.setVisibility(View.GONE);
                rellayAcceptPrice.setVisibility(View.VISIBLE);
                rellayAssignedPrice.setVisibility(View.VISIBLE);
                tvAcceptPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                tvAssignedPrice.setText(StringUtil.getPriceString(orderDetail.driver.assignedPrice));
            }

            if(orderEntity!=null){
                initReceiverDetailData();
                linlaySecondOwnerOrderNo.setVisibility(View.VISIBLE);

                tvSecondOwnerOrderNo.setText(orderEntity.orderNo);
                tvSecondOwnerAddress.setText(orderEntity.startAddress);
                tvSecondOwnerPhone.setText(orderEntity.contactPhone);
            }

            btnComplain.setVisibility(View.VISIBLE);
            btnOrderElectronicWaybill.setEnabled(true);
            btnLocationMap.setEnabled(true);
            // As for own orders, the signature details open from status 6.
            btnUserSignDetail.setEnabled(true);

        }else if(orderEntity.status == -1){
            if(orderDetail.driver!=null){
                lvSecondOwnerDriver.setNestedScrollingEnabled(false);
                secondOwnerDriverLayoutManager = new LinearLayoutManager(mActivity);
                secondOwnerDriverLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                lvSecondOwnerDriver.setLayoutManager(secondOwnerDriverLayoutManager);

                List<DriverDetailEntity> driverList = new ArrayList<>();
                driverList.add(orderDetail.driver);

                secondOwnerDriverListAdapter = new BaseRecyclerAdapter<DriverDetailEntity, FindDriverListHolder>(
                        driverList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
                lvSecondOwnerDriver.setAdapter(secondOwnerDriverListAdapter);

                rellayPrice.setVisibility(View.GONE);
                rellayAcceptPrice.setVisibility(View.VISIBLE);
                rellayAssignedPrice.setVisibility(View.VISIBLE);
                tvAcceptPrice.setText(StringUtil.getPriceString(orderDetail.driver.acceptPrice));
                tvAssignedPrice.setText(StringUtil.getPriceString(orderDetail.driver.assignedPrice));
            }
            if(orderEntity!=null){
                linlaySecondOwnerOrderNo.setVisibility(View.VISIBLE);

                tvSecondOwnerOrderNo.setText(orderEntity.orderNo);
                tvSecondOwnerAddress.setText(orderEntity.startAddress);
                tvSecondOwnerPhone.setText(orderEntity.contactPhone);
            }
        }
    }

    @Override
    public void responseOrderDetail(DeliveryOrderListDetailEntity orderDetail) {
        hideLoadingDialog();
        if(orderDetail!=null){
            this.orderDetail = orderDetail;
            this.orderEntity = orderDetail.order;
            initOrderData();
        }
    }

    @Override
    public void responseGetDriverList(SendOfferDriverEntity driverList) {
        if(driverList!=null){


            if(driverList.its!=null){
                secondOwnerCompanyDriverAdapter = new BaseRecyclerAdapter<>(
                        driverList.its, R.layout.adapter_send_offer_driver, SendOfferDriverHolder.class);
                lvSecondOwnerCompanyDriver.setAdapter(secondOwnerCompanyDriverAdapter);
            }

            if(driverList.old!=null){
                secondOwnerUsedDriverAdapter = new BaseRecyclerAdapter<>(
                        driverList.old, R.layout.adapter_send_offer_driver, SendOfferDriverHolder.class);
                lvSecondOwnerUsedDriver.setAdapter(secondOwnerUsedDriverAdapter);
            }


        }
    }

    @Override
    public void responseCancelOrder(ResponseEntity response,int cancelType) {
        hideLoadingDialog();
        // A failed request or an error category is shown and the screen stays. Otherwise
        // cancelType 1 comes from the reset button: the current order is handed to
        // CreateOrderActivity to be posted again. Either way this screen then closes.
        if(response==null||!"info".equals(response.category)){
            ToastUtil.showToast(response==null?"请求错误":response.message);
            return;
        }
        if(cancelType==1){
            // The cancelled order's entity travels as the "order" extra, so the create screen
            // starts from its fields.
            Intent intent = getIntent(CreateOrderActivity.class);
            intent.putExtra("order",orderEntity);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void responseOrderAssigned(ResponseEntity response) {
        hideLoadingDialog();
        if(response!=null){
            if(response.category.equals("info")){
                ((DeliveryOrderDetailPresenter)mPresenter).getOrderDetail("{\"orderId\":\""+ orderId+"\"}");
            }else {
                ToastUtil.showToast(response.message);
            }
        }else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseCancelOrderAssigned(ResponseEntity response) {
        hideLoadingDialog();
        if(response!=null){
            if(response.category.equals("info")){
                ((DeliveryOrderDetailPresenter)mPresenter).getOrderDetail("{\"orderId\":\""+ orderId+"\"}");
            }else {
                ToastUtil.showToast(response.message);
            }
        }else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseSendLocation(ResponseEntity response) {
        hideLoadingDialog();
        if(response!=null){
            if(response.category.equals("info")){
                ToastUtil.showToast("地址发送成功");
            }else {
                ToastUtil.showToast(response.message);
            }
        }else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseSendOrderToDriver(ResponseEntity response) {
        hideLoadingDialog();
        if(response!=null){
            if(response.category.equals("info")){
                ((DeliveryOrderDetailPresenter)mPresenter).getOrderDetail("{\"orderId\":\""+ orderId+"\"}");
            }else {
                ToastUtil.showToast(response.message);
            }
        }else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseSign(ResponseEntity response) {
        hideLoadingDialog();
        if(response!=null){
            if(response.category.equals("info")){
                ToastUtil.showToast("确认收货成功");
                ((DeliveryOrderDetailPresenter)mPresenter).getOrderDetail("{\"orderId\":\""+ orderId+"\"}");
            }else {
                ToastUtil.showToast(response.message);
            }
        }else {
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responsePayment(ResponseEntity response) {
        hideLoadingDialog();
        if(response==null){
            ToastUtil.showToast("请求失败");
        }else {
            if(response.category.equals("info")){
                RefreshMainEntity refreshMainEntity = new RefreshMainEntity();
                EventBus.getDefault().post(refreshMainEntity);
                showPaymentSuccess();

                ((DeliveryOrderDetailPresenter)mPresenter).getOrderDetail("{\"orderId\":\""+orderId+"\"}");
            }else {
                RefreshAccountDetailEntity refreshAccountEntity = new RefreshAccountDetailEntity();
                refreshAccountEntity.type = 4;
                EventBus.getDefault().post(refreshAccountEntity);

                if(response.code.equals("99999")){
                    showPaymentFail(response.results.toString());
                    ToastUtil.showToast(response.results.toString());
                }else {
                    showPaymentFail(response.message);
                    ToastUtil.showToast(response.message);
                }

            }
        }
    }

    /**
     * Signs with orderDetail.order.id straight away; used when isReceipt is 1, instead of opening
     * UserSignActivity. Needs a loaded detail.
     */
    private void requestSign(){
        showLoadingDialog();
        ((DeliveryOrderDetailPresenter)mPresenter).sign("{\"orderId\":\""+orderDetail.order.id+"\"}");
    }

    @OnClick({R.id.back_btn,R.id.delivery_order_detail_second_owner_send_other_driver,R.id.send_location_todriver_btn,
            R.id.cancel_order_assigned_btn,R.id.complain_btn,R.id.buy_insurance_btn,R.id.delivery_order_electronic_waybill_btn,R.id.order_successed_btn,
            R.id.owner_cancel_order_btn,R.id.reset_order_btn,R.id.delivery_order_location_map,R.id.delivery_order_user_sign_btn,R.id.select_other_driver_btn,
            R.id.order_payment_btn,R.id.delivery_order_detail_owner_call,R.id.order_detail_receiver_phone_call,R.id.order_detail_contact_phone_call,
            R.id.delivery_order_insurance})
    public void click(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.delivery_order_detail_second_owner_send_other_driver:
                // Request code 100 makes an OK result from the driver search reload the detail in
                // onActivityResult; type 1 is passed on unchanged.
                intent = getIntent(SearchDriverSendOfferActivity.class);
                intent.putExtra("order",orderEntity);
                intent.putExtra("type",1);
                startActivityForResult(intent,100);
                break;
            case R.id.send_location_todriver_btn:
                // Needs an assigned driver; without one the tap does nothing. The body carries
                // orderId and that driver's id.
                if(orderDetail.driver!=null){
                    showLoadingDialog();
                    ((DeliveryOrderDetailPresenter)mPresenter).sendLocationToDriver("{\"orderId\":\""+orderId+"\",\"driverId\":\""+orderDetail.driver.id+"\"}");
                }
                break;
            case R.id.cancel_order_assigned_btn:

                // Cancels the assignment of the driver shown in the non-own list, read back from
                // its adapter. Before that list exists the tap is ignored.
                if(secondOwnerDriverListAdapter!=null&&secondOwnerDriverListAdapter.getItemCount()>0){
                    DriverDetailEntity driver = (DriverDetailEntity)secondOwnerDriverListAdapter.getItem(0);
                    showLoadingDialog();
                    ((DeliveryOrderDetailPresenter)mPresenter).cancelAssignedOrder("{\"orderId\":\""+orderId+"\",\"driverId\":\""+driver.id+"\"}");
                }

                break;
            case R.id.complain_btn:
                intent = getIntent(UserComplainActivity.class);
                intent.putExtra("order",orderEntity);
                startActivity(intent);
                break;
            case R.id.buy_insurance_btn:
                intent = getIntent(UserBuyInsuranceActivity.class);
                intent.putExtra("order",orderEntity);
                startActivity(intent);
                break;
            case R.id.delivery_order_electronic_waybill_btn:
                intent = getIntent(ElectronicOrderFromDetailActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
            case R.id.order_successed_btn:
                // isReceipt 1 signs at once through requestSign. Any other value opens
                // UserSignActivity with the whole detail, and its OK result under code 300 closes
                // this screen.
                if(orderEntity.isReceipt==1){
                    requestSign();
                }else {
                    intent = getIntent(UserSignActivity.class);
                    intent.putExtra("order",orderDetail);
                    startActivityForResult(intent,300);
                }

                break;
            case R.id.owner_cancel_order_btn:
                showCancelOrderDialog();
                break;
            case R.id.reset_order_btn:
                // Reset cancels with cancelType 1 and an empty remark; responseCancelOrder then
                // reopens the order in CreateOrderActivity.
                showLoadingDialog();
                ((DeliveryOrderDetailPresenter)mPresenter).ownerCancelOrder("{\"orderId\":\""+orderId+"\",\"remark\":\"\"}",1);
                break;
            case R.id.delivery_order_location_map:
                intent = getIntent(OrderMapWebActivity.class);
                intent.putExtra("order",orderEntity);
                startActivity(intent);
                break;
            case R.id.delivery_order_user_sign_btn:
                // The signature screen receives the whole orderDetail, not only the order entity.
                intent = getIntent(OrderSignDetailActivity.class);
                intent.putExtra("order",orderDetail);
                startActivity(intent);
                break;
            case R.id.select_other_driver_btn:
                intent = getIntent(SearchDriverSendOfferActivity.class);
                intent.putExtra("order",orderEntity);
                intent.putExtra("type",1);
                startActivityForResult(intent,100);
                break;
            case R.id.order_payment_btn:
                showPaymentDialog();
                break;
            case R.id.delivery_order_detail_owner_call:
                // The call buttons dial only when the object holding the number exists. The
                // receiver and contact numbers are also skipped when empty.
                if(orderDetail!=null&&orderDetail.company!=null){
                    CommonUtil.callNumber(orderDetail.company.contactPhone,mActivity);
                }
                break;
            case R.id.order_detail_receiver_phone_call:
                if(orderDetail!=null&&orderDetail.order!=null&&!StringUtil.isNullOrEmpty(orderDetail.order.receivePhone)){
                    CommonUtil.callNumber(orderDetail.order.receivePhone,mActivity);
                }
                break;
            case R.id.order_detail_contact_phone_call:
                if(orderDetail!=null&&orderDetail.order!=null&&!StringUtil.isNullOrEmpty(orderDetail.order.contactPhone)){
                    CommonUtil.callNumber(orderDetail.order.contactPhone,mActivity);
                }
                break;
        }
    }

    /**
     * Pays the driver as the waybills are paid: the driver, card and sum first, then the payment.
     */
    private void showPaymentDialog(){
        // The dialog shows orderDetail.payment. Only its confirm sends orderPayment with the order
        // id, and the answer arrives in responsePayment; the dialog is dismissed before the
        // loading dialog appears.
        new PaymentPriceDialog(mActivity, orderDetail.payment).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
                showLoadingDialog();
                ((DeliveryOrderDetailPresenter)mPresenter).orderPayment("{\"orderId\":\""+orderId+"\"}");
            }
        }).show();
    }

    private void showPaymentFail(String message){
        // The message comes from responsePayment, either the results text or the server message.
        PaymentFailDialog dialog = new PaymentFailDialog(mActivity,message);
        dialog.show();
    }

    private void showPaymentSuccess(){
        // Shown before the reload that responsePayment starts, so it appears over the screen while
        // it is rebuilt.
        PaymentSuccessDialog dialog = new PaymentSuccessDialog(mActivity);
        dialog.show();
    }

    private void showCancelOrderDialog(){
        UserCancelDeliveryOrderDialog dialog = new UserCancelDeliveryOrderDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // The typed reason is read before the dialog is cancelled. The order is then
                // cancelled with cancelType 0, so on success responseCancelOrder only closes the
                // screen.
                String cancelReason = ((UserCancelDeliveryOrderDialog)dialog).getReason();
                dialog.cancel();
                showLoadingDialog();
                // build the body with a JSON serializer so quotes in the reason are escaped
                JSONObject params = new JSONObject();
                params.put("orderId", orderId);
                params.put("remark", cancelReason);
                ((DeliveryOrderDetailPresenter)mPresenter).ownerCancelOrder(params.toJSONString(),0);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100){
            if(resultCode == Activity.RESULT_OK){
                getOrderDetail();
            }
        }else if(requestCode == 200){
            if(resultCode == Activity.RESULT_OK){
                getOrderDetail();
            }
        }else if(requestCode == 300){
            if(resultCode == Activity.RESULT_OK){
                finish();
            }
        }
    }

    /**
     * EventBus delivers onEventMainThread on the main thread. A DriverDetailEntity posted while
     * this activity is the one in front opens the driver detail screen for this order, answered
     * under request code 200; a row tapped on a screen above it is that screen's to open.
     */
    public void onEventMainThread(DriverDetailEntity driver){
        // topActivity is compared by identity, so the event is dropped here when another activity
        // is recorded as on top.
        if (MyApplication.getInstance().topActivity != this) {
            return;
        }
        Intent intent = getIntent(DriverDetailActivity.class);
        intent.putExtra("driver",driver);
        intent.putExtra("order",orderEntity);
        startActivityForResult(intent,200);
    }

    /**
     * Handles a chosen assignment. For own orders (isUse 1), orderId is written into the posted
     * object itself and the offer goes straight to the presenter. Other orders open the driver
     * search with that driver as the "driver" extra under request code 100. It reads orderEntity,
     * so it expects a loaded detail.
     */
    public void onEventMainThread(OrderAssignedEntity orderAssigned){

        if(orderEntity.isUse==1){
            showLoadingDialog();
            orderAssigned.orderId = orderId;
            ((DeliveryOrderDetailPresenter)mPresenter).sendOffer(orderAssigned);
        }else {
            Intent intent = getIntent(SearchDriverSendOfferActivity.class);
            intent.putExtra("order",orderEntity);
            intent.putExtra("type",1);
            intent.putExtra("driver",orderAssigned.driver);
            startActivityForResult(intent,100);
        }
    }

    /**
     * Writes orderId into the posted object and sends all of its fields as JSON through fastjson.
     */
    public void onEventMainThread(SendOrderToDriverEntity sendOrderToDriver){
        showLoadingDialog();
        sendOrderToDriver.orderId = orderId;
        ((DeliveryOrderDetailPresenter)mPresenter).sendOrderToDriver(JSON.toJSONString(sendOrderToDriver));
    }

    /**
     * Only type 2 reloads the detail; other refresh types are ignored here.
     */
    public void onEventMainThread(RefreshCompanyDetailEntity refresh){
        if(refresh.type==2){
            getOrderDetail();
        }

    }

    /**
     * Dials whatever number the event carries, without the empty check that the call buttons in
     * click make.
     */
    public void onEventMainThread(CallPhoneNumberEntity callPhone){
        CommonUtil.callNumber(callPhone.phoneNumber,mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
