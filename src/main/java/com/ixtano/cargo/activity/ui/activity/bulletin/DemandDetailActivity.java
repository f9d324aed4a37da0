/*
 * Shows one demand order, picked by the id in the launching intent, and lets the user pause,
 * resume, cancel, edit, share or call about it. Loading starts in BindView by triggering the
 * refresh layout, whose delegate callback asks the presenter for the detail. The presenter answers
 * through responseOrderDetail, which stores the entity and fills every view in initOrderData.
 * Dialogs send pause, resume and cancel requests; their response callbacks either reload the
 * detail or close the screen. The fields orderId and orderDetail are shared by all of these paths,
 * and the click handlers depend on orderDetail having been loaded first.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.DemandDetailPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.CustomAlertDialog;
import com.ixtano.cargo.activity.ui.dialog.UserCancelDeliveryOrderDialog;
import com.ixtano.cargo.activity.ui.impl.IDemandDetailView;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Acts as the presenter's view through IDemandDetailView and as the refresh layout's delegate, so
 * a pull-down refresh and the first load go through the same callback.
 */
public class DemandDetailActivity extends BaseActivity implements IDemandDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.cancel_btn)
    TextView btnCancel;
    @BindView(R.id.action_btn)
    TextView btnAction;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;
    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;
    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;
    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;
    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;
    @BindView(R.id.delivery_order_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.delivery_order_pre_time)
    TextView tvPreTime;
    @BindView(R.id.delivery_order_detail_contactphone)
    TextView tvContactPhone;
    @BindView(R.id.delivery_order_detail_contactname)
    TextView tvContactName;
    @BindView(R.id.delivery_order_detail_receivephone)
    TextView tvReceivePhone;
    @BindView(R.id.delivery_order_detail_receivename)
    TextView tvReceiveName;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;
    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;
    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;
    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;

    @BindView(R.id.delivery_order_detail_owner_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.delivery_order_detail_owner_phone)
    TextView  tvOwnerPhone;
    @BindView(R.id.delivery_order_detail_owner_ratingbar)
    RatingBar  ratingBarOwner;
    @BindView(R.id.delivery_order_detail_owner_detail_rellay)
    LinearLayout rellayOwnerDetail;

    /**
     * Stays null until the first non-null detail response and is replaced on each later one;
     * initOrderData and click both read it.
     */
    DemandDetailEntity orderDetail;

    @BindView(R.id.delivery_order_list_refreshlayout)
    public  BGARefreshLayout refreshLayout;
    /**
     * Read once in getIntentValue; when it is null or empty, every request method below returns
     * without sending anything.
     */
    private String orderId;


    @Override
    public void getIntentValue() {
        // getStringExtra returns null when the "orderId" extra is absent, which leaves the screen
        // empty because no request is ever sent.
        orderId =getIntent().getStringExtra("orderId");
    }

    @Override
    public BasePresenter getPresenter() {
        // Every use of mPresenter in this class casts it to DemandDetailPresenter, so this must
        // keep returning that type.
        return new DemandDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, false));
        refreshLayout.setIsShowLoadingMoreView(true);
        // Starting the refresh from code calls onBGARefreshLayoutBeginRefreshing, and that
        // callback performs the initial load; the spinner ends in responseOrderDetail.
        refreshLayout.beginRefreshing();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_demand_detail;
    }

    /**
     * Builds the request body by hand; with orderId "D1" the body sent is {"demandId":"D1"}.
     */
    private void getOrderDetail(){
        if (!StringUtil.isNullOrEmpty(orderId)){
            ((DemandDetailPresenter)this.mPresenter).getOrderDetail("{\"demandId\":\""+orderId+"\"}");
        }
    }

    // Escapes characters that would break the hand-built JSON request body
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are replaced first so the backslashes added for quotes and line breaks are
        // not doubled again; for example, a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void getOrderCancel() {
        // Declared final so the confirm listener can read the typed reason from the same dialog.
        final UserCancelDeliveryOrderDialog mDialog = new UserCancelDeliveryOrderDialog(this);
        mDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                // The dialog closes only when a request is actually sent; with no orderId it stays
                // open. The loading dialog shown here is hidden in responseCancelOrder.
                if (!StringUtil.isNullOrEmpty(orderId)) {
                    showLoadingDialog();
                    ((DemandDetailPresenter) mPresenter).ownerCancelOrder("{\"demandId\":\"" + orderId + "\",\"remark\":\"" + escapeJson(mDialog.getReason()) + "\"}");
                    dialog.cancel();
                }
            }
        });
        mDialog.show();
    }


    /**
     * Asks for confirmation before pausing. A confirmed pause shows the loading dialog, and
     * responseStopOrder hides it and reloads the detail so the buttons match the new status.
     */
    private void orderStop(){
        CustomAlertDialog alertDialog = new CustomAlertDialog(mActivity);
        alertDialog
                .setRid(R.drawable.ic_alert_cation)
                .setTitle("暂停委托单")
                .setMessage("确认暂停委托单吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!StringUtil.isNullOrEmpty(orderId)){
                            showLoadingDialog();
                            ((DemandDetailPresenter)mPresenter).orderStop("{\"demandId\":\""+orderId+"\"}");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * Mirrors orderStop with the resume request; responseRestartOrder hides the loading dialog and
     * reloads the detail.
     */
    private void orderRestart(){
        CustomAlertDialog alertDialog = new CustomAlertDialog(mActivity);
        alertDialog
                .setRid(R.drawable.ic_alert_cation)
                .setTitle("开启委托单")
                .setMessage("确认开启委托单吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!StringUtil.isNullOrEmpty(orderId)){
                            showLoadingDialog();
                            ((DemandDetailPresenter)mPresenter).orderRestart("{\"demandId\":\""+orderId+"\"}");
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Required by the view interface; this screen shows a single record, so list results are not
     * used.
     */
    @Override
    public void setAdapter(ResponseEntity entity) {

    }

    @Override
    public void loadMore(ResponseEntity entity) {

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Runs on a user pull-down and on the beginRefreshing call in BindView.
        getOrderDetail();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter a loading-more state, because there is no
        // further page to fetch.
        return false;
    }
    /**
     * Requires orderDetail.order and its startArea, endArea and distance objects to be non-null.
     * Both buttons are hidden first and shown again only for the matching statuses, so a reload
     * after a status change does not leave a stale button visible.
     */
    private void initOrderData(){
        btnCancel.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
        tvOrderNo.setText(orderDetail.order.demandNo);
        // With goodsName "Coal", goodsType "A" and sumWeight 30, this shows Coal(A)30吨.
        tvGoodType.setText(orderDetail.order.goodsName+"("+orderDetail.order.goodsType+")"+orderDetail.order.sumWeight+"吨");
        // Appending "" turns the value into a String, so setText treats it as text; a plain int
        // passed to setText would be read as a string resource id.
        tvCarCube.setText(orderDetail.order.residueWeight+"");
        tvSettlement.setText(orderDetail.settlementStandard);
        tvFixedFee.setText(orderDetail.fixFeeRemark);
        tvOdd.setText(orderDetail.amountOdd);
        tvLoseWeight.setText(orderDetail.loseWeight);
        // A null or empty length shows 不限 ("unrestricted") instead of a blank field; the car type
        // below follows the same rule.
        if (StringUtil.isNullOrEmpty(orderDetail.order.carLength)){
            tvCarLength.setText("不限");
        }else {
            tvCarLength.setText(orderDetail.order.carLength);
        }
        if (StringUtil.isNullOrEmpty(orderDetail.order.carShape)){
            tvCarType.setText("不限");
        }else {
            tvCarType.setText(orderDetail.order.carShape);
        }
        tvContactName.setText(orderDetail.order.contactName);
        tvContactPhone.setText(orderDetail.order.contactPhone);
        tvReceiveName.setText(orderDetail.order.receiveName);
        tvReceivePhone.setText(orderDetail.order.receivePhone);
        tvCarWeight.setText(orderDetail.order.sumWeight+"");
        tvRemark.setText(orderDetail.order.remark);
        tvStartingPointArea.setText(orderDetail.order.startTag);
        tvEndingPointArea.setText(orderDetail.order.endTag);
        tvStartingPointCity.setText(orderDetail.order.startArea.areaName);
        tvEndingPointCity.setText(orderDetail.order.endArea.areaName);
        tvCreateDate.setText(orderDetail.order.pastTime);
        tvPrice.setText("￥"+orderDetail.order.unitPrice+"元/吨");
        // The distance is divided by 1000 before "km" is appended; if the field is integral, the
        // remainder is dropped, so 12500 shows as 12km.
        tvDensity.setText((orderDetail.order.distance.distance/1000)+"km");
        tvPreTime.setText(orderDetail.order.presetTime);
        tvPrePrice.setText(orderDetail.order.presetPrice+"元/吨");
        // In this branch the owner panel is hidden. Status 0 offers pause (暂停委托) and status 1
        // offers resume (继续委托), each with cancel; any other status leaves both buttons hidden.
        if (orderDetail.order.isUse == 1) {
            if(orderDetail.drivers!=null){
                orderDetail.drivers.size();
            }
            rellayOwnerDetail.setVisibility(View.GONE);
            if (orderDetail.order.status == 0) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText("暂停委托");
                btnCancel.setVisibility(View.VISIBLE);
            } else if (orderDetail.order.status == 1) {
                btnAction.setVisibility(View.VISIBLE);
                btnAction.setText("继续委托");
                btnCancel.setVisibility(View.VISIBLE);
            }
        }else {
            //显示货主，电话，评价
            rellayOwnerDetail.setVisibility(View.VISIBLE);
            // If company is null, the panel is still shown but its views keep whatever they held
            // before.
            if (orderDetail.company!=null&&orderDetail.order!=null){
                FrescoUtil.loadUrl(orderDetail.company.avatarFile,ivOwnerIcon);
                rellayOwnerDetail.setVisibility(View.VISIBLE);
                tvOwnerName.setText(orderDetail.order.contactName);
                tvOwnerPhone.setText(orderDetail.order.contactPhone);
                ratingBarOwner.setRating(orderDetail.company.evaluation);
            }
        }
    }

    /**
     * A tap on the owner phone text reaches the default case and does nothing.
     */
    @OnClick({R.id.back_btn, R.id.cancel_btn, R.id.action_btn, R.id.delivery_order_detail_owner_phone,
            R.id.delivery_order_detail_owner_call, R.id.scan_btn, R.id.edit_btn})
    public void click(View view){
        // The edit, action, scan and call cases read orderDetail, which is set only after a
        // non-null detail response; until then they do nothing.
        if (orderDetail == null && view.getId() != R.id.back_btn && view.getId() != R.id.cancel_btn) {
            return;
        }
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.edit_btn:
                // Request code 100 is matched in onActivityResult, which reloads the detail only
                // when the editor returns RESULT_OK.
                Intent intent = getIntent(CreateBulletinActivity.class);
                intent.putExtra("order", orderDetail.order);
                startActivityForResult(intent, 100);
                break;
            case R.id.action_btn:
                // Status 0 opens the pause dialog and every other status opens the resume dialog;
                // initOrderData shows this button only for status 0 or 1.
                if (orderDetail.order.status == 0) {
                    orderStop();
                }else {
                    orderRestart();
                }
                break;
            case R.id.scan_btn:
                Bundle bundle = new Bundle();
                // The whole detail entity is passed as a Serializable under the "bulletin" key.
                bundle.putSerializable("bulletin", orderDetail);
                Intent qrcodeIntent = getIntent(BulletinQrcodeActivity.class);
                qrcodeIntent.putExtras(bundle);
                startActivity(qrcodeIntent);
                break;
            case R.id.cancel_btn:
                getOrderCancel();
                break;
            case R.id.delivery_order_detail_owner_call:
                // Dials the company's contact number, not the order's contact phone shown in the
                // panel; with no company, nothing happens.
                if(orderDetail.company!=null)
                    CommonUtil.callNumber(orderDetail.company.contactPhone,mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseCancelOrder(ResponseEntity response) {
        // The order is gone after cancelling, so the screen closes without reloading.
        hideLoadingDialog();
        ToastUtil.showToast("委托单取消成功");
        finish();
    }

    @Override
    public void responseRestartOrder(ResponseEntity response) {
        hideLoadingDialog();
        ToastUtil.showToast("委托单开启成功");
        // Reloads without calling beginRefreshing, so no spinner appears; responseOrderDetail
        // still calls endRefreshing, which has no visible effect here.
        getOrderDetail();
    }

    @Override
    public void responseStopOrder(ResponseEntity response) {
        hideLoadingDialog();
        ToastUtil.showToast("委托单暂停成功");
        getOrderDetail();
    }

    @Override
    public void responseOrderDetail(DemandDetailEntity detail) {
        // The loading dialog and the refresh spinner are both ended even when detail is null; in
        // that case the previous data and orderDetail stay in place.
        hideLoadingDialog();
        refreshLayout.endRefreshing();
        if (detail!=null){
            orderDetail = detail;
            initOrderData();
        }
    }

    /**
     * Only calls super; no state is refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 reloads only on RESULT_OK, code 200 reloads whatever the result, and code 300
        // closes this screen on RESULT_OK.
        if(requestCode == 100){
            if(resultCode == Activity.RESULT_OK) {
                getOrderDetail();
            }
        }else if(requestCode == 200){
            getOrderDetail();
        }else if(requestCode == 300){
            if(resultCode == Activity.RESULT_OK){
                finish();
            }
        }
    }
}
