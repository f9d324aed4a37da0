/*
 * Asks the user why a delivery order is being sent back: four preset radio options, or a fifth
 * that reveals a text field for a custom reason. The radio listener keeps the chosen preset in a
 * field, and getReason falls back to the edit text whenever that field is empty. Confirm is
 * refused with a toast while no reason is set; otherwise it goes to the confirm listener, which
 * can read getReason. Cancel just cancels the dialog.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

public class RejectDeliveryOrdereDialog extends BaseDialog {

    @BindView(R.id.cancel_delivery_order_reason_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.cancel_delivery_order_reason_checkbox1)
    RadioButton btnReason1;
    @BindView(R.id.cancel_delivery_order_reason_checkbox2)
    RadioButton btnReason2;
    @BindView(R.id.cancel_delivery_order_reason_checkbox3)
    RadioButton btnReason3;
    @BindView(R.id.cancel_delivery_order_reason_checkbox4)
    RadioButton btnReason4;
    @BindView(R.id.cancel_delivery_order_reason_checkbox5)
    RadioButton btnReason5;

    @BindView(R.id.cancel_delivery_order_reason_edittext)
    EditText etReason;

    /**
     * Empty means no preset is chosen, either before any selection or after the fifth option;
     * getReason then reads the edit text instead.
     */
    private String reason = "";

    public RejectDeliveryOrdereDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_reject_delivery_order);
        setContentView(contentView);
        // The content width is 330 dp converted to pixels for the screen density, centered
        // horizontally.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutUtil.dip2px(context, 330f), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.setLayoutParams(lp);

        // ButterKnife must bind before init, which registers a listener on the bound radio group.
        ButterKnife.bind(this, contentView);
        init();
    }

    private void init() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cancel_delivery_order_reason_checkbox1:
                        // A preset reason is the button's own label, so the reported text follows
                        // the layout's strings.
                        reason = btnReason1.getText().toString();
                        // Hiding the field keeps any typed text, but that text is ignored because
                        // reason is now non-empty.
                        etReason.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox2:
                        reason = btnReason2.getText().toString();
                        etReason.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox3:
                        reason = btnReason3.getText().toString();
                        etReason.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox4:
                        reason = btnReason4.getText().toString();
                        etReason.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_delivery_order_reason_checkbox5:
                        // custom reason: typed into the edit text
                        reason = "";
                        etReason.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Uses cancel, so any cancel listener on the dialog runs, and no reason is
                // checked.
                cancel();
                break;
            case R.id.ok_btn:
                // With no confirm listener the ok button does nothing, and the reason check is
                // skipped as well.
                if (mConfirmClickListener != null) {
                    // Example: choosing the fifth option and leaving the field blank makes
                    // getReason empty, so the toast shows and the dialog stays open.
                    if (StringUtil.isNullOrEmpty(getReason())) {
                        ToastUtil.showToast("请设置打回原因");
                        return;
                    }
                    mConfirmClickListener.onClick(this);
                }
                break;
        }
    }


    public String getReason() {
        // Whenever reason is empty the edit text is read, whatever its visibility, so text already
        // typed into the field counts.
        if(reason.equals("")){
            return etReason.getText().toString();
        }else{
            return reason;
        }
    }
}
