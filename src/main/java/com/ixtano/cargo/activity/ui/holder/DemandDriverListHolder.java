/*
 * Renders one row of a list of bulletin orders from a BulletinOrderEntity: order number, driver
 * and plate, prices, timestamps and a colored status badge. setData fills the views, uses the
 * numeric status to pick which of the load-time and freight lines appear, and installs fresh click
 * handlers on every bind. Tapping the row opens BulletinOrderDetailActivity with the order id
 * under the key orderId. Tapping the phone icon dials the driver's phone.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class DemandDriverListHolder extends BaseHolder<BulletinOrderEntity> {
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;            //跳转

    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;       //车主头像

    @BindView(R.id.delivery_order_list_weight)
    TextView tvUnitPrice;               //运价

    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;              //发布日期

    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;                //接单时间

    @BindView(R.id.delivery_order_list_sum_price)
    TextView tvSumPrice;                //运费

    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;                  //电话

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    @BindView(R.id.tv_status)
    TextView tvStatus;//状态

    @BindView(R.id.tv_car_no)
    TextView tvCarNo;//车牌号


    public DemandDriverListHolder(View view) {
        super(view);
    }


    @Override
    public void init() {
        super.init();

    }

    @Override
    public void setData(final BulletinOrderEntity data) {
        tvOrderNo.setText(data.orderNo);
        // Driver name and plate share one field, separated by a single space.
        tvCarNo.setText(data.driverName + " " + data.driverCarNo);
        tvCreateDate.setText(data.pastTime);
        // An empty avatar clears the icon, so a recycled row shows no earlier driver's avatar.
        FrescoUtil.loadUrl(data.avatar, ivOwnerIcon);
        tvUnitPrice.setText("￥" + data.unitPrice + "元/吨");
        tvLoadTime.setText(CommonUtil.getColorStr(0, R.color.gray_9e, new String[]{"接 单 时 间：", data.createDt}));
        // The index array {0, 1} pairs in order with the two colors, giving gray to segment 0 and
        // red to segment 1. Segment 2, the unloaded-weight note, appears in neither array.
        tvSumPrice.setText(CommonUtil.getColorStr(new int[]{0, 1}, new int[]{R.color.gray_9e, R.color.red_ff}, new String[]{"运           费：", data.sumPrice + "元", "（卸货吨位：" + data.realWeight + "吨）"}));
        renderStatus(data.status);
        // Status 4 shows both lines. Statuses 1 to 3, 0 and -1 show only the load time. Statuses
        // 5, 55 and 57 show only the freight line.
        tvLoadTime.setVisibility(data.status < 5 ? View.VISIBLE : View.GONE);
        tvSumPrice.setVisibility(data.status > 3 ? View.VISIBLE : View.GONE);


        rellayItem.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                intent.putExtra("orderId",data.id);
                mContext.startActivity(intent);
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.callNumber(data.driverPhone, mContext);
            }
        });
    }

    /**
     * The badge is made visible first because a recycled row may have hidden it for an
     * unrecognised status. Any value other than 1 to 5, 55, 57 or -1 hides it. Status 1 is green,
     * 2 and 3 are orange, 4, 5, 55 and 57 are red, and -1 is gray.
     */
    private void renderStatus(int status) {
        tvStatus.setVisibility(View.VISIBLE);
        if (status == 1) {
            tvStatus.setText("运输中");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.green_69));
            tvStatus.setBackgroundResource(R.drawable.round_rect_green_border);
        } else if (status == 2) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.orange_ff));
            tvStatus.setBackgroundResource(R.drawable.round_rect_orange_border);
        } else if (status == 3) {
            tvStatus.setText("回单被拒");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.orange_ff));
            tvStatus.setBackgroundResource(R.drawable.round_rect_orange_border);
        } else if (status == 4) {
            tvStatus.setText("待支付");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_ff));
            tvStatus.setBackgroundResource(R.drawable.round_rect_red_border);
        } else if (status == 5) {
            tvStatus.setText("已支付");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_ff));
            tvStatus.setBackgroundResource(R.drawable.round_rect_red_border);

        }else if (status ==55) { //财务付款中
            tvStatus.setText("支付中");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_ff));
            tvStatus.setBackgroundResource(R.drawable.round_rect_red_border);
        } else if(status ==57){//财务失败
            tvStatus.setText("支付失败");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.red_ff));
            tvStatus.setBackgroundResource(R.drawable.round_rect_red_border);
        }else if (status == -1) {
            tvStatus.setText("已取消");
            tvStatus.setTextColor(LayoutUtil.getColor(R.color.gray_9e));
            tvStatus.setBackgroundResource(R.drawable.round_rect_gray_border);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }

}
