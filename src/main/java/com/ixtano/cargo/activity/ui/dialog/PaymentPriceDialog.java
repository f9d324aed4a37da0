/*
 * Shows a confirmation for a freight payment: the driver, the bank card and the total price from
 * the given order, with cancel and commit buttons. onCreate inflates the layout, binds its views
 * through ButterKnife and then fills them. The order therefore has to come from the constructor
 * before the dialog is shown. Cancel dismisses the dialog and then notifies the cancel listener.
 * Commit only notifies the confirm listener, leaving dismissal to it.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;

public class PaymentPriceDialog extends BaseDialog {
    @BindView(R.id.dialog_payment_price_driver)
    TextView tvPaymentDriver;
    @BindView(R.id.dialog_payment_price_price)
    TextView tvPaymentPrice;
    @BindView(R.id.dialog_payment_bank_card)
    TextView tvPaymentCard;

    /**
     * Source of every displayed value; it is read once in init, so changing it after onCreate does
     * not update the screen.
     */
    BulletinOrderEntity orderEntity;

    public PaymentPriceDialog(Activity activity, BulletinOrderEntity orderEntity) {
        super(activity);
        this.orderEntity = orderEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_payment_price);
        setContentView(contentView);
        // LayoutUtil.dip2px turns 300 dp into pixels for the screen density, so the content keeps
        // the same physical width on each device.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 300f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setLayoutParams(lp);

        // Binding must come before init, which writes to the bound TextViews.
        ButterKnife.bind(this, contentView);
        init();
    }

    private void init() {
        tvPaymentDriver.setText(CommonUtil.getColorStr(1, R.color.black, 1.5f, new String[]{"您将向司机",
                orderEntity.driverName, "以下银行卡支付运费"}));
        // Joins bank name, card name and card number with hyphens; a null field prints as the word
        // null.
        tvPaymentCard.setText(orderEntity.bankName + "-" + orderEntity.cardName + "-" + orderEntity.cardNo);
        tvPaymentPrice.setText("￥" + StringUtil.getFormattedDouble(orderEntity.sumPrice, 2));

    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // The dialog is dismissed before the listener runs, so the listener sees an
                // already closed dialog.
                dismiss();
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(this);
                }
                break;
            case R.id.commit_btn:
                // Without a confirm listener the commit button does nothing and the dialog stays
                // open.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

}
