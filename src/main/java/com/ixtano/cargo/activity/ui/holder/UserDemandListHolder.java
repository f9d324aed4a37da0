/*
 * Renders one demand row: demand number, goods type, total weight and completed weight in tonnes,
 * and a status label with matching action buttons. The pause, resume and close buttons post a
 * DemandEvent with codes 1, 2 and 3 on the EventBus for a subscriber to act on. The orders button
 * opens DemandOrderListActivity. A row tap opens DemandDetailActivity, but only when UserSp's
 * checkAuth passes. Both activities receive the demand's id as "orderId". renderStatus runs on
 * every bind and decides which action buttons are visible.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.eventbus.DemandEvent;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.cargo.activity.ui.activity.bulletin.DemandOrderListActivity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

public class UserDemandListHolder extends BaseHolder<DemandBulletinEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.tv_demand_no)
    TextView tvDemandNo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_residue_weight)
    TextView tvResidueWeight;
    @BindView(R.id.btn_view)
    TextView btnView;
    @BindView(R.id.btn_orders)
    TextView btnOrders;
    @BindView(R.id.btn_pause)
    TextView btnPause;
    @BindView(R.id.btn_resume)
    TextView btnResume;
    @BindView(R.id.btn_close)
    TextView btnClose;

    public UserDemandListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final DemandBulletinEntity data) {
        super.setData(data);

        tvGoodsName.setText("货物类型：" + data.goodsType);
        tvDemandNo.setText("任务单号：" + data.demandNo);
        tvWeight.setText("货物重量：" + data.sumWeight + "吨");
        // The completed amount comes from the entity's completeWeight() method and is shown with
        // the 吨 unit, like the total weight above it.
        tvResidueWeight.setText("已完成量：" + data.completeWeight() + "吨");

        renderStatus(data);

        // All listeners are set again on every bind, so a reused row acts on the entity it shows
        // now. The action is chosen only by the event code; for example, pause posts
        // DemandEvent(1, data).
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new DemandEvent(1, data));
            }
        });


        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DemandEvent(2, data));
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DemandEvent(3, data));
            }
        });

        // Opens the order list without the checkAuth check that guards the row tap below.
        btnOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent orderList = new Intent(mContext, DemandOrderListActivity.class);
                orderList.putExtra("orderId", data.id);
                mContext.startActivity(orderList);

            }
        });

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(UserSp.sharedInstance().checkAuth()){
                    Intent orderList = new Intent(mContext, DemandDetailActivity.class);
                    orderList.putExtra("orderId", data.id);
                    mContext.startActivity(orderList);
                }

            }
        });

    }

    /**
     * First makes all three action buttons visible, because rows are reused and an earlier bind
     * may have hidden some. Each status then hides the buttons that do not apply. Example: status
     * 1 (paused) hides pause and keeps resume and close; status 0 hides resume; statuses 2 and -1
     * hide all three. Any other status keeps all three visible and sets no label.
     */
    private void renderStatus(DemandBulletinEntity data) {

        btnClose.setVisibility(View.VISIBLE);
        btnPause.setVisibility(View.VISIBLE);
        btnResume.setVisibility(View.VISIBLE);

        if (data.status == 0) {
            tvStatus.setText("进行中");
            btnResume.setVisibility(View.GONE);

        } else if (data.status == 1) {
            tvStatus.setText("已暂停");
            btnPause.setVisibility(View.GONE);

        } else if (data.status == 2) {
            tvStatus.setText("已完成");
            btnPause.setVisibility(View.GONE);
            btnResume.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
        } else if (data.status == -1) {
            tvStatus.setText("已取消");
            btnPause.setVisibility(View.GONE);
            btnResume.setVisibility(View.GONE);
            btnClose.setVisibility(View.GONE);
        }
    }


}
