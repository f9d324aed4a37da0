/*
 * Fills the header of a demand detail screen from a DemandDetailEntity. It shows the route,
 * vehicle, cargo, price and payment terms, and then either a title or an owner block with avatar,
 * contact and rating. setData is the only way content reaches the views, and it hands the entity
 * to super.setData before anything else. btnClicked later reads mData from the base holder rather
 * than a field of its own. Every view field must be bound by DemandBulletinHeader_ViewBinding
 * before setData or a click runs.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class DemandBulletinHeader extends BaseHolder<DemandDetailEntity> {

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;            //起点地区

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;            //起点城市

    /**
     * Holds the route distance in whole kilometres; see the division in setData.
     */
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;                      //距离

    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;              //卸货地区

    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;              //卸货城市

    @BindView(R.id.delivery_order_detail_create_date)
    TextView tvCreateDate;                   //需求发布日期

    @BindView(R.id.delivery_order_detail_car_type)
    TextView tvCarType;                      //车型

    @BindView(R.id.delivery_order_detail_car_length)
    TextView tvCarLength;                    //车长

    @BindView(R.id.delivery_order_detail_car_weight)
    TextView tvCarWeight;                    //吨位

    @BindView(R.id.delivery_order_detail_car_cube)
    TextView tvCarCube;                      //剩余吨位

    @BindView(R.id.delivery_order_detail_goodtype)
    TextView tvGoodType;                     //货物类型

    @BindView(R.id.delivery_order_detail_cargo_load_time)
    TextView tvLoadTime;                     //装货时间

    @BindView(R.id.delivery_order_detail_remark)
    TextView tvRemark;                       //备注

    @BindView(R.id.delivery_order_detail_price)
    TextView tvPrice;                        //单价

    @BindView(R.id.delivery_order_detail_owner_detail_rellay)
    LinearLayout rellayOwnerDetail;

    @BindView(R.id.delivery_order_detail_owner_icon)
    SimpleDraweeView ivOwnerIcon;

    @BindView(R.id.delivery_order_detail_owner_ratingbar)
    RatingBar ratingBarOwner;

    @BindView(R.id.delivery_order_detail_owner_name)
    TextView tvOwnerName;

    @BindView(R.id.delivery_order_detail_owner_phone)
    TextView tvOwnerPhone;


    @BindView(R.id.delivery_order_detail_settlement)
    TextView tvSettlement;

    @BindView(R.id.delivery_order_detail_odd)
    TextView tvOdd;

    @BindView(R.id.delivery_order_detail_loseWeight)
    TextView tvLoseWeight;//超耗

    @BindView(R.id.delivery_order_detail_fixedfee)
    TextView tvFixedFee;

    /**
     * Row around tvPayCycle; hidden unless the billing cycle is positive.
     */
    @BindView(R.id.delivery_order_detail_pay_cycle_rellay)
    RelativeLayout rlPayCycle;

    @BindView(R.id.tv_pay_cycle)
    TextView tvPayCycle;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Shown in place of the owner block when the order's isUse is 1.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Row around tvRemark; hidden when the remark is null or empty.
     */
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;

    public DemandBulletinHeader(View view) {
        super(view);
    }

    /**
     * A null entity returns right after super.setData, leaving every view with whatever an earlier
     * bind put there. Otherwise data.order, order.startArea, order.endArea and order.distance are
     * read without checks, so they must be non-null; only data.company is allowed to be null.
     */
    @Override
    public void setData(DemandDetailEntity data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        tvOrderNo.setText(data.order.demandNo);
        // Example: goods name Coal, type Bulk and sumWeight 30 produce "Coal(Bulk)30吨".
        tvGoodType.setText(data.order.goodsName + "(" + data.order.goodsType + ")" + data.order.sumWeight + "吨");
        // Concatenating with an empty string makes the number a CharSequence; a plain int given to
        // setText would be read as a string resource id.
        tvCarCube.setText(data.order.residueWeight + ""); //剩余吨位
        tvLoadTime.setText(data.order.updateDt);
        tvSettlement.setText(data.settlementStandard);
        tvFixedFee.setText(data.fixFeeRemark);
        tvOdd.setText(data.amountOdd);
        tvLoseWeight.setText(data.loseWeight);               //超耗

        // Example: billingCycle 30 shows "30天" and keeps the row visible; 0 or less hides the row
        // on the next line.
        tvPayCycle.setText(data.order.billingCycle + "天");
        rlPayCycle.setVisibility(data.order.billingCycle > 0 ? View.VISIBLE : View.GONE);
        // A null or empty car length or shape falls back to "不限" instead of leaving the field
        // blank.
        if (StringUtil.isNullOrEmpty(data.order.carLength)) {
            tvCarLength.setText("不限");
        } else {
            tvCarLength.setText(data.order.carLength);
        }
        if (StringUtil.isNullOrEmpty(data.order.carShape)) {
            tvCarType.setText("不限");                             //车型
        } else {
            tvCarType.setText(data.order.carShape);
        }
        tvCarWeight.setText( data.order.sumWeight + "");
        tvRemark.setText(data.order.remark);
        rlRemark.setVisibility(StringUtil.isNullOrEmpty(data.order.remark) ? View.GONE : View.VISIBLE);
        tvStartingPointArea.setText(data.order.startTag);
        tvEndingPointArea.setText(data.order.endTag);
        tvStartingPointCity.setText(data.order.startArea.areaName);
        tvEndingPointCity.setText(data.order.endArea.areaName);
        tvCreateDate.setText(data.order.pastTime);
        // Example: unitPrice 85 renders as "￥85元/吨".
        tvPrice.setText("￥" + data.order.unitPrice + "元/吨");
        // Integer division truncates, so 12,500 becomes 12km and anything under 1,000 shows 0km.
        long distance = data.order.distance.distance / 1000L;
        tvDensity.setText(distance + "km");
        // isUse 1 shows only the title. Any other value shows the owner block, with the company's
        // avatar and rating next to the order's own contact name and phone.
        if (data.order.isUse == 1) {
            rellayOwnerDetail.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            rellayOwnerDetail.setVisibility(View.VISIBLE);
            // With no company, the icon is cleared and the rating is zero; the order's own contact
            // name and phone are shown either way.
            FrescoUtil.loadUrl(data.company == null ? null : data.company.avatarFile, ivOwnerIcon);
            rellayOwnerDetail.setVisibility(View.VISIBLE);
            tvOwnerName.setText(data.order.contactName);
            tvOwnerPhone.setText(data.order.contactPhone);
            ratingBarOwner.setRating(data.company == null ? 0 : (float) data.company.evaluation);
        }

    }

    /**
     * Wired only to the owner call button. Nothing is dialed when the current data has no company.
     * mData is dereferenced directly, so setData must have run with a non-null entity first.
     */
    @OnClick(R.id.delivery_order_detail_owner_call)
    void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.delivery_order_detail_owner_call:
                if (mData.company != null) {
                    CommonUtil.callNumber(mData.company.contactPhone, mContext);
                }
                break;
            default:
                break;
        }
    }

}
