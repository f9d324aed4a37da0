/*
 * Renders one waybill row: order number, driver name and phone, plate number, and a status label.
 * Each label and value is built by CommonUtil.getColorStr from a string array and colour ids. A
 * tap on the row opens BulletinOrderDetailActivity, passing the order's id under "orderId", but
 * only when UserSp's checkAuth returns true.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;

public class UserBulletinListHolder extends BaseHolder<BulletinOrderEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_driver_inof)
    TextView tvDriverInfo;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;


    public UserBulletinListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final BulletinOrderEntity data) {

        tvOrderNo.setText(CommonUtil.getColorStr( 1,R.color.gray_66, new String[]{"运单编号：      ", data.orderNo}));

        // Empty driver name and plate are replaced with 未知 on the entity itself, not just in the
        // view, so the list data keeps that value after binding.
        if (StringUtil.isNullOrEmpty(data.driverName)) {
            data.driverName = "未知";
        }
        if (StringUtil.isNullOrEmpty(data.driverCarNo)) {
            data.driverCarNo = "未知";
        }
        // Two colour ids are paired with the values at positions 1 and 2 of the three-string
        // array: the driver name and the phone part.
        tvDriverInfo.setText(CommonUtil.getColorStr(new int[]{1, 2}, new int[]{R.color.blue_68, R.color.gray_66}, new String[]{"司机信息：      ", data.driverName, "      " + data.driverPhone}));
        tvCarNo.setText(CommonUtil.getColorStr( 1,R.color.gray_66,new String[]{"车  牌  号：      ", data.driverCarNo}));


        renderStatus(data);

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When checkAuth returns false, the tap starts no activity.
                if(UserSp.sharedInstance().checkAuth()){
                    Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", data.id);
                    mContext.startActivity(intent);
                }

            }
        });
    }


    /**
     * Maps each status code to a label: 1 in progress, 2 awaiting review, 3 receipt returned, 4
     * awaiting payment, 5 paid, 55 paying, 57 payment failed, -1 cancelled. Any other code sets no
     * text.
     */
    private void renderStatus(BulletinOrderEntity data) {
        if (data.status == 1) {
            tvStatus.setText("进行中");
        } else if (data.status == 2) {
            tvStatus.setText("待审核");
        } else if (data.status == 3) {
            tvStatus.setText("回单打回");
        } else if (data.status == 4) {
            tvStatus.setText("待支付");
        } else if (data.status == 5) {
            tvStatus.setText("已支付");
        } else if (data.status == 55) {
            tvStatus.setText("支付中");
        } else if (data.status == 57) {
            tvStatus.setText("支付失败");
        } else if (data.status == -1) {
            tvStatus.setText("已取消");
        }
    }
}
