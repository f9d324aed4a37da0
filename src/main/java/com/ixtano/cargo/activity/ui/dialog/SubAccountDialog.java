/*
 * Lists the given CompanyEntity list in a three-row wheel, labelled by each entity's name, and
 * starts on the first entry. Cancel cancels the dialog. Confirm only notifies the listener held by
 * BaseDialog, which then reads the current choice back through getCompany; the dialog does not
 * dismiss itself on confirm.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.util.List;

/**
 * Wheel picker over the owner's sub-accounts, shown by name. On confirm, the listener reads the
 * chosen one through getCompany.
 */
public class SubAccountDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    private List<CompanyEntity> companies;

    public SubAccountDialog(Activity context, List<CompanyEntity> companies) {
        super(context);
        this.companies = companies;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // It reuses the cargo-type layout and retitles it below, so the view ids bound here come
        // from that layout.
        View contentView = LayoutUtil.inflate(this.context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        tvTitle.setText("选择子账户");
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.BLACK;
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.holoBorderColor = Color.parseColor("#d6d6d6");
        style.selectedTextColor = Color.parseColor("#FF5213");

        // The adapter casts each item to CompanyEntity, so the list passed in must hold only
        // those.
        childWheelView.setWheelAdapter(new ArrayWheelAdapter(context) {
            @Override
            public String getText(Object item) {
                return ((CompanyEntity) item).name;
            }
        });
        childWheelView.setSkin(WheelView.Skin.Holo);
        childWheelView.setWheelSize(3);
        // Data is set before setSelection(0) so that the first company is selected by default.
        childWheelView.setWheelData(companies);
        childWheelView.setSelection(0);
        childWheelView.setStyle(style);
    }

    @OnClick({R.id.cancel_btn, R.id.commit_btn})
    public void click(View view) {
        if (view.getId() == R.id.cancel_btn) {
            cancel();
        } else if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick(this);
        }
    }

    /**
     * Returns the wheel's current item, cast back to CompanyEntity; call it only after onCreate
     * has bound the wheel.
     */
    public CompanyEntity getCompany() {
        return (CompanyEntity) childWheelView.getSelectionItem();
    }
}
