/*
 * Shows a cancelable wheel picker of driver cars and lets the caller read back the chosen one. The
 * list is only stored by the constructor and is handed to the wheel in onCreate, so it must be
 * filled before the dialog is first shown. Cancel closes the dialog. Commit only calls the confirm
 * listener inherited from BaseDialog, so reading getSelectedItem and dismissing are left to the
 * caller.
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
import com.ixtano.cargo.activity.db.entity.DriverCarEntity;
import com.ixtano.cargo.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.util.List;

public class SelectCarDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    /**
     * Stored by reference and used directly as the wheel's data, so its order is the order shown.
     */
    List<DriverCarEntity> cars;


    public SelectCarDialog(Activity context, List<DriverCarEntity> cars) {
        super(context);
        this.cars= cars;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Reuses the cargo type picker layout; init overwrites the title.
        View contentView = LayoutUtil.inflate(this.context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        // Binding has to come after setContentView and before init, since init writes to tvTitle
        // and childWheelView, which stay null until bound.
        ButterKnife.bind(this,contentView);
        init();
    }



    private void init(){

        tvTitle.setText("选择接单车辆");

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = Color.BLACK;
        style.selectedTextSize = 16;
        style.textSize = 14;
        style.holoBorderColor = Color.parseColor("#d6d6d6");
        style.selectedTextColor = Color.parseColor("#FF5213");

        childWheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        childWheelView.setSkin(WheelView.Skin.Holo);
        childWheelView.setWheelSize(3);
        childWheelView.setWheelData(cars);
        // The wheel opens on the first car of the list passed in.
        childWheelView.setSelection(0);
        childWheelView.setStyle(style);
    }

    @OnClick({R.id.cancel_btn,R.id.commit_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.cancel_btn:
                this.cancel();
                break;
            case R.id.commit_btn:
                // If no listener is set, commit does nothing and the dialog stays open.
                if(this.mConfirmClickListener!=null){
                    this.mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

    /**
     * The cast holds because the wheel's data is the DriverCarEntity list. The result is whichever
     * item the wheel reports as selected at the moment of the call.
     */
    public DriverCarEntity getSelectedItem(){
        return (DriverCarEntity)childWheelView.getSelectionItem();
    } ;



}
