package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * A driver who answered an order, at the order's price (tag tag_first) or, for a negotiable
 * order, at the driver's own. "选择" posts an OrderAssignedEntity for the driver at that price.
 */
public class OrderTakingDriverHolder extends FindDriverListHolder {

    @BindView(R.id.order_taking_driver_price)
    TextView tvPrice;
    @BindView(R.id.order_taking_driver_select_btn)
    TextView btnSelect;

    private double orderPrice;

    public OrderTakingDriverHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        orderPrice = (Double) mView.getTag(R.id.tag_first);
    }

    @Override
    public void setData(final DriverDetailEntity driver) {
        super.setData(driver);
        final double price = orderPrice > 0 ? orderPrice : driver.acceptPrice;
        tvPrice.setText("报价：" + StringUtil.getPriceString(price));
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAssignedEntity assigned = new OrderAssignedEntity();
                assigned.driverId = driver.id;
                assigned.driver = driver;
                assigned.assignedPrice = price + "";
                EventBus.getDefault().post(assigned);
            }
        });
    }
}
