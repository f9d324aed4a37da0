/*
 * Shows one waybill's details and offers the next step allowed by its status. On the first resume,
 * the id from the intent is sent to BulletinDetailPresenter. The presenter answers through
 * responseOrderDetail, which stores the entity and has initData fill the views and choose the
 * buttons. Clicks open sub-screens with the order or its id, post PayOrderEvent, buy insurance or
 * cancel the order. The activity is registered on EventBus from BindView until onDestroy, so it
 * handles its own PayOrderEvent and reloads on OrderEvent, which it posts after a cancel or a
 * payment result.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.app.MyApplication;
import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.db.eventbus.PayOrderEvent;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.BulletinDetailPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.CustomAlertDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentFailDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentPriceDialog;
import com.ixtano.cargo.activity.ui.dialog.PaymentSuccessDialog;
import com.ixtano.cargo.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.cargo.activity.ui.impl.IBulletinDetailView;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IBulletinDetailView receives the presenter's results. MyCallBackListener receives the callbacks
 * for the insurance request, which goes straight to the service.
 */
public class BulletinOrderDetailActivity extends BaseActivity
		implements IBulletinDetailView, MyCallBackListener {

	@BindView(R.id.demand_detail_cancelremark)
	RelativeLayout rellayCancelRemark;

	@BindView(R.id.cancel_btn)
	TextView btnCancel;

	@BindView(R.id.delivery_order_detail_realweight_rellay)
	RelativeLayout rellayRealWeight;

	@BindView(R.id.delivery_order_detail_realweight)
	TextView tvRealWeight;

	@BindView(R.id.delivery_order_detail_realprice_rellay)
	RelativeLayout rellayRealPrice;

	@BindView(R.id.delivery_order_detail_realprice)
	TextView tvRealPrice;

	@BindView(R.id.delivery_order_detail_sumprice_rellay)
	RelativeLayout rellaySumPrice;

	@BindView(R.id.delivery_order_detail_sumprice)
	TextView tvSumPrice;

	@BindView(R.id.delivery_order_detail_odd)
	TextView tvOdd;

	@BindView(R.id.delivery_order_detail_amount1)
	TextView tvAmount1;

	@BindView(R.id.delivery_order_detail_amount2)
	TextView tvAmount2;

	@BindView(R.id.delivery_order_detail_amount3)
	TextView tvAmount3;

	@BindView(R.id.delivery_order_detail_amount4)
	TextView tvAmount4;

	@BindView(R.id.delivery_order_detail_amount5)
	TextView tvAmount5;

	@BindView(R.id.delivery_order_detail_amount1_remark)
	TextView tvAmount1Remark;

	@BindView(R.id.delivery_order_detail_amount2_remark)
	TextView tvAmount2Remark;

	@BindView(R.id.delivery_order_detail_amount3_remark)
	TextView tvAmount3Remark;

	@BindView(R.id.delivery_order_detail_amount4_remark)
	TextView tvAmount4Remark;

	@BindView(R.id.delivery_order_detail_amount5_remark)
	TextView tvAmount5Remark;

	@BindView(R.id.delivery_order_tips_text)
	TextView tvOrderTips;

	@BindView(R.id.delivery_order_location_map)
	TextView btnLocationMap;

	@BindView(R.id.delivery_order_electronic_waybill_btn)
	TextView btnOrderElectronicWaybill;

	@BindView(R.id.delivery_order_insurance)
	TextView btnInsuranceDetail;

	@BindView(R.id.delivery_order_user_sign_btn)
	TextView btnUserSignDetail;

	@BindView(R.id.delivery_order_detail_owner_driver_linlay)
	LinearLayout linlayDriverList;

	@BindView(R.id.find_driver_list_icon)
	SimpleDraweeView ivDriverIcon;

	@BindView(R.id.find_driver_list_name)
	TextView tvDriverName;

	@BindView(R.id.find_driver_list_car_info)
	TextView tvCarInfo;

	@BindView(R.id.find_driver_list_order_count)
	TextView tvOrderCount;

	@BindView(R.id.find_driver_list_ratingbar)
	RatingBar ratingBar;

	@BindView(R.id.btn_action1)
	TextView btnAction1;

	@BindView(R.id.btn_action2)
	TextView btnAction2;

	@BindView(R.id.btn_action3)
	TextView btnAction3;

	@BindView(R.id.delivery_order_detail_orderno)
	TextView tvOrderNo;

	@BindView(R.id.delivery_order_detail_create_date)
	TextView tvCreateDate;

	@BindView(R.id.delivery_order_detail_contactname)
	TextView tvContactName;

	@BindView(R.id.delivery_order_detail_receivename)
	TextView tvReceiveName;

	@BindView(R.id.delivery_order_detail_weight)
	TextView tvWeight;

	@BindView(R.id.delivery_order_detail_remark)
	TextView tvRemark;

	@BindView(R.id.rl_remark)
	RelativeLayout rlRemark;

	@BindView(R.id.delivery_order_detail_startaddress)
	TextView tvStartAddress;

	@BindView(R.id.delivery_order_detail_starting_point_area)
	TextView tvStartingPointArea;

	@BindView(R.id.delivery_order_starting_point_city)
	TextView tvStartingPointCity;

	@BindView(R.id.delivery_order_detail_endaddress)
	TextView tvEndAddress;

	@BindView(R.id.delivery_order_detail_ending_point_area)
	TextView tvEndingPointArea;

	@BindView(R.id.delivery_order_ending_point_city)
	TextView tvEndingPointCity;

	@BindView(R.id.ll_amount_container)
	LinearLayout llAmountContainer;
	
	@BindView(R.id.delivery_order_detail_price)
	TextView tvPrice;
	
	@BindView(R.id.delivery_order_detail_density)
	TextView tvDensity;
	
	/**
	 * Taken from the launching intent. It is used for the detail request, the cancel request and
	 * the electronic waybill screen.
	 */
	private String orderId;
	
	/**
	 * Stays null until a non-null detail response arrives. The click branches that open order
	 * screens check it first.
	 */
	BulletinDetailEntity orderDetail;

	@BindView(R.id.delivery_order_detail_settlement)
	TextView tvSettlement;

	@BindView(R.id.delivery_order_detail_fixedfee)
	TextView tvFixedFee;

	@BindView(R.id.delivery_order_detail_loseWeight)
	TextView tvLoseWeight;

	@BindView(R.id.demand_detail_rejectremark)
	RelativeLayout rellayRejectRemark;

	@BindView(R.id.delivery_order_detail_rejectremark)
	TextView tvRejectRemark;

	@BindView(R.id.delivery_order_detail_cancelremark)
	TextView tvCancelRemark;

	@BindView(R.id.delivery_order_detail_cargo_load_time)
	TextView tvCargoLoadTime;

	@Override
	public void getIntentValue() {
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	public BasePresenter getPresenter() {
		return new BulletinDetailPresenter();
	}

	@Override
	public void BindView(Bundle savedInstanceState) {
		// Registering here lets this screen receive OrderEvent refreshes and the PayOrderEvent it
		// posts from doAction.
		EventBus.getDefault().register(this);
	}

	/**
	 * Keeps the detail request to the first resume, plus the first resume after an OrderEvent that
	 * arrived while another screen was on top.
	 */
	private boolean dataLoaded = false;
	@Override
	protected void onResume() {
		super.onResume();

		if (!dataLoaded) {
			dataLoaded = true;
			getOrderDetail();
		}
	}

	/**
	 * If an activity of this class is on top, the detail reloads now. Otherwise, clearing
	 * dataLoaded defers the reload to the next onResume. Only the class is checked, so another
	 * instance of this screen on top also triggers an immediate reload here.
	 */
	public void onEvent(OrderEvent event) {
		if (MyApplication.getInstance().topActivity instanceof BulletinOrderDetailActivity) {
			getOrderDetail();
		} else {
			dataLoaded = false;
		}
	}

	private void getOrderDetail() {

		// With an empty id, no request is sent and no loading dialog appears.
		if (!StringUtil.isNullOrEmpty(orderId)) {
			showLoadingDialog();

			((BulletinDetailPresenter) mPresenter).getOrderDetail("{\"orderId\":\""+orderId+"\"}");
		}
	}
	
	/**
	 * Expects orderDetail and its order to be set. It runs only from responseOrderDetail after a
	 * non-null response. It also dereferences startArea, endArea and distance.
	 */
	private void initData() {
		tvOrderNo.setText(orderDetail.order.orderNo);
		tvCargoLoadTime.setText(orderDetail.order.startTime);


		// The cancel remark row is only ever made visible here; nothing in this class hides it
		// again.
		if (!StringUtil.isNullOrEmpty(orderDetail.order.cancelRemark)) {
			rellayCancelRemark.setVisibility(View.VISIBLE);
			tvCancelRemark.setText(orderDetail.order.cancelRemark);
		}

		tvRejectRemark.setText(orderDetail.order.rejectRemark);
		// Hidden on every fill; the status 3 branch below shows it again when a reject remark
		// exists.
		rellayRejectRemark.setVisibility(View.GONE);

		tvStartAddress.setText(orderDetail.order.startAddress);

		tvEndAddress.setText(orderDetail.order.endAddress);
		tvContactName.setText(orderDetail.order.contactName);
		tvReceiveName.setText(orderDetail.order.receiveName);
		
		tvWeight.setText(orderDetail.order.goodsName + "(" + orderDetail.order.goodsType + ")" + orderDetail.order.weight + "吨");

		tvRemark.setText(orderDetail.order.remark);

		// The remark row is toggled both ways, so a reload with an emptied remark hides it again.
		if (StringUtil.isNullOrEmpty(orderDetail.order.remark)) {
			rlRemark.setVisibility(View.GONE);
		} else {
			rlRemark.setVisibility(View.VISIBLE);
		}

		tvStartingPointArea.setText(orderDetail.order.startTag);
		tvEndingPointArea.setText(orderDetail.order.endTag);
		tvStartingPointCity.setText(orderDetail.order.startArea.getProvince());
		tvEndingPointCity.setText(orderDetail.order.endArea.getProvince());
		
		tvCreateDate.setText(orderDetail.order.pastTime);
		tvPrice.setText("￥"+orderDetail.order.unitPrice+"元/吨");
		tvDensity.setText(orderDetail.order.distance.distance/1000+"km");

		tvSettlement.setText(orderDetail.settlementStandard);
		tvFixedFee.setText(orderDetail.fixFeeRemark);
		tvOdd.setText(orderDetail.amountOdd);
		tvLoseWeight.setText(orderDetail.loseWeight);

		// A minus sign is prepended to amounts 2 to 4, while 1 and 5 show as they are. For
		// example, an amount2 of 50 displays as -50.
		tvAmount1.setText(orderDetail.order.amount1 +"");
		tvAmount2.setText("-" + orderDetail.order.amount2 + "");
		tvAmount3.setText("-" + orderDetail.order.amount3 + "");
		tvAmount4.setText("-" + orderDetail.order.amount4 + "");
		tvAmount5.setText(orderDetail.order.amount5 + "");

		tvAmount1Remark.setText(orderDetail.order.amountRemark1);
		tvAmount2Remark.setText(orderDetail.order.amountRemark2);
		tvAmount3Remark.setText(orderDetail.order.amountRemark3);
		tvAmount4Remark.setText(orderDetail.order.amountRemark4);
		tvAmount5Remark.setText(orderDetail.order.amountRemark5);

		tvRealPrice.setText(orderDetail.order.amount7 + "");
		tvSumPrice.setText(orderDetail.order.sumPrice + "");

		tvRealWeight.setText(orderDetail.order.realWeight + "吨");

		// The driver section is only shown when a driver is attached, and is not hidden on a later
		// reload without one.
		if (orderDetail.driver != null) {
			linlayDriverList.setVisibility(View.VISIBLE);
			loadDriver(orderDetail.driver, orderDetail.order.driverCarNo);
		}
		
		// Visibility by status: action1 for statuses 1 through 4, action2 only for 4, and action3
		// only for 1. For example, status 2 shows action1 alone, and status 4 shows action1 and
		// action2.
		btnAction1.setVisibility(orderDetail.order.status>=1 &&
				orderDetail.order.status<=4?View.VISIBLE:View.GONE);

		btnAction2.setVisibility(orderDetail.order.status ==4?View.VISIBLE:View.GONE);
		btnAction3.setVisibility(orderDetail.order.status ==1?View.VISIBLE:View.GONE);

		// Enabled only above status 1. For example, it is disabled for 1 and -1 and enabled for 2,
		// 5 or 57.
		btnUserSignDetail.setEnabled(orderDetail.order.status>1);
		
		// Each branch sets the tip text. Statuses 1 to 4 also label action1. Statuses 4, 5, 55 and
		// 57 reveal the real-weight row and the amount list, and 5, 55, 57 and -1 hide the cancel
		// button. Any other status keeps only the fields set above.
		if (orderDetail.order.status==1) {
			tvOrderTips.setText("运输中");
			btnAction1.setText("上传回单");
		}
		else if (orderDetail.order.status==2) {
			tvOrderTips.setText("回单待审核");
			btnAction1.setText("回单审核");
		}
		else if (orderDetail.order.status==3) {
			if (!StringUtil.isNullOrEmpty(orderDetail.order.rejectRemark)) {
				rellayRejectRemark.setVisibility(View.VISIBLE);
			}

			tvOrderTips.setText(orderDetail.order.rejectRemark+",等待重新上传");
			btnAction1.setText("上传回单");
		}
		else if (orderDetail.order.status==4) {   //待支付
			tvOrderTips.setText("待支付");
			rellayRealWeight.setVisibility(View.VISIBLE);
			llAmountContainer.setVisibility(View.VISIBLE);
			btnAction1.setText("立即支付");
		}
		else if (orderDetail.order.status==5) {
			tvOrderTips.setText("已支付");
			btnCancel.setVisibility(View.GONE);
			rellayRealWeight.setVisibility(View.VISIBLE);
			llAmountContainer.setVisibility(View.VISIBLE);
		}
		else if (orderDetail.order.status==55) {
			tvOrderTips.setText("支付中");
			btnCancel.setVisibility(View.GONE);
			rellayRealWeight.setVisibility(View.VISIBLE);
			llAmountContainer.setVisibility(View.VISIBLE);
		}
		else if (orderDetail.order.status==57) {
			tvOrderTips.setText("支付失败,"+orderDetail.order.payStatus);
			btnCancel.setVisibility(View.GONE);
			rellayRealWeight.setVisibility(View.VISIBLE);
			llAmountContainer.setVisibility(View.VISIBLE);
		}

		else if (orderDetail.order.status==-1) {   //已取消
			tvOrderTips.setText("已取消,"+orderDetail.order.cancelRemark);
			btnCancel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The driver's evaluation is halved before it becomes the rating; for example, an evaluation
	 * of 8 gives a rating of 4.
	 */
	public void loadDriver(DriverDetailEntity driver, String driverCarNo) {
		tvOrderCount.setText("接单：" + driver.relatedCount);
		ratingBar.setRating(driver.evaluation/2);
		tvDriverName.setText(driver.name);
		tvCarInfo.setText(driverCarNo);
		
		// Without an avatar address the image view keeps whatever it showed before.
		if (!StringUtil.isNullOrEmpty(driver.avatarFile)) {
			FrescoUtil.loadUrl(driver.avatarFile, ivDriverIcon);
		}
	}
	
	@OnClick({R.id.back_btn, R.id.btn_action1, R.id.btn_action2, R.id.btn_action3, R.id.cancel_btn
			, R.id.find_driver_list_call_btn, R.id.delivery_order_electronic_waybill_btn
			, R.id.delivery_order_user_sign_btn, R.id.delivery_order_location_map})
	public void click(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();			
			break;

		case R.id.btn_action1:
			doAction();
			break;

		case R.id.btn_action2:
			if (orderDetail != null) {
				// Action2 shows only at status 4 and opens the sign screen with the order entity,
				// the same screen action1 opens at status 2.
				Intent intent = getIntent(BulletinSignActivity.class);
				intent.putExtra("order", orderDetail.order);
				startActivity(intent);
			}
			break;

		case R.id.btn_action3:
			buyInsure();
			break;

		case R.id.cancel_btn:
			getOrderCancel();
			break;

		case R.id.find_driver_list_call_btn:
			if (orderDetail != null) {
				CommonUtil.callNumber(orderDetail.order.driverPhone, this);
			}
			break;
			
		case R.id.delivery_order_electronic_waybill_btn: {
			// Uses the intent's orderId, so this opens even before the detail has loaded.
			Intent intent = getIntent(EleBulletinActivity.class);
			intent.putExtra("orderId", orderId);
			startActivity(intent);
		}
			break;

		case R.id.delivery_order_user_sign_btn:
			if (orderDetail != null) {
				Intent intent = getIntent(ReceiptDetailActivity.class);
				intent.putExtra("order", orderDetail.order);
				startActivity(intent);
			}
			break;

		case R.id.delivery_order_location_map:
			// Passes the id from the loaded order, not the intent's orderId, so it waits for the
			// detail.
			if (orderDetail != null) {
				Intent intent = getIntent(BulletinMapWebActivity.class);
				intent.putExtra("orderId", orderDetail.order.id);
				startActivity(intent);
			}
		break;
		}
	}
	
	/**
	 * Maps the status to action1's target. Statuses 1 and 3 open receipt upload, 2 opens the sign
	 * screen, and 4 posts PayOrderEvent, which onEventMainThread here receives. Any other status
	 * does nothing.
	 */
	private void doAction() {
		
		//跳转回单上传与审核提交页面
		if (orderDetail != null) {
			if (orderDetail.order.status==1
					|| orderDetail.order.status==3) {
				Intent intent = getIntent(BulletinReceiptActivity.class);
				intent.putExtra("order", orderDetail.order);
				startActivity(intent);
			}

			if (orderDetail.order.status==2) {
				Intent intent = getIntent(BulletinSignActivity.class);
				intent.putExtra("order", orderDetail.order);
				startActivity(intent);
			}

			if (orderDetail.order.status==4) {
				EventBus.getDefault().post(new PayOrderEvent(orderDetail.order));
			}
		}
		
	}
	
	/**
	 * Asks for confirmation first. The request then goes straight through the service, not the
	 * presenter, with request code 10 and this activity as the listener. responseSuccess and
	 * responseFail only close the loading dialog.
	 */
	private void buyInsure() {
		new CustomAlertDialog(this)
		.setRid(R.drawable.ic_alert_cation)
		.setTitle("购买保险")
		.setMessage("保险一经购买将无法取消，确定要为该运单购买保险吗？")
		.setPositiveButton("购买", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("orderIds", orderDetail.order.id);
					
					showLoadingDialog();
					CommonUtil.getService().buyInsure(jsonObject.toString()).enqueue(new MyCallback<ResponseEntity>(10, BulletinOrderDetailActivity.this));
					
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		})
		.setNegativeButton("取消", null)
		.show();
	}
	
	private void getOrderCancel() {
		// Declared final so the confirm listener can read the typed reason from it.
		final UserCancelDeliveryOrderDialog mDialog = new UserCancelDeliveryOrderDialog(this);
		mDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
			
			@Override
			public void onClick(BaseDialog dialog) {
				
				// With no orderId the confirm click does nothing and the dialog stays open.
				if (!StringUtil.isNullOrEmpty(orderId)) {
					showLoadingDialog();
					try {
						// Build the body with JSONObject so the typed reason is escaped
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("orderId", orderId);
						jsonObject.put("remark", String.valueOf(mDialog.getReason()));
						((BulletinDetailPresenter) mPresenter).ownerCancelOrder(jsonObject.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The dialog closes once the request is sent, and also when building the body
					// threw.
					dialog.cancel();
				}
			}
		});
		mDialog.show();
	}

	@Override
	public void responseOrderDetail(BulletinDetailEntity detail) {

		hideLoadingDialog();
		if (detail != null) {
			this.orderDetail = detail;
			initData();
		}
	}

	@Override
	public void responseCancelOrder(ResponseEntity response) {
		hideLoadingDialog();
		ToastUtil.showToast("取消运单成功!");
		// This event also reaches onEvent here, which reloads the detail when this screen is on
		// top.
		EventBus.getDefault().post(new OrderEvent());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Pays a waybill: the driver, card and sum are confirmed first, over the screen the user is on.
	 */
	public void onEventMainThread(final PayOrderEvent event) {
		// Confirming dismisses the price dialog and sends the payment request, whose result comes
		// back to responsePayment.
		new PaymentPriceDialog(MyApplication.getInstance().topActivity, event.order).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
			@Override
			public void onClick(BaseDialog dialog) {
				dialog.dismiss();
				showLoadingDialog();
				((BulletinDetailPresenter) mPresenter).orderPayment("{\"orderId\":\"" + event.order.id + "\"}");
			}
		}).show();
	}

	@Override
	public void responsePayment(ResponseEntity response) {
		hideLoadingDialog();
		// Success is judged only by a category of info. A null response or any other category
		// shows the failure dialog, with fixed text for null and the server message otherwise.
		// Both paths post OrderEvent so the detail refreshes.
		if (response != null && "info".equals(response.category)) {
			new PaymentSuccessDialog(MyApplication.getInstance().topActivity).show();
		} else {
			new PaymentFailDialog(MyApplication.getInstance().topActivity, response == null ? "请求错误" : response.message).show();
		}
		EventBus.getDefault().post(new OrderEvent());
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_bulletin_order_detail;
	}

	@Override
	public void responseSuccess(int requestCode, ResponseEntity response) {
		hideLoadingDialog();
	}

	@Override
	public void responseFail(int requestCode, String responseCode, String msg) {
		hideLoadingDialog();
	}
}
