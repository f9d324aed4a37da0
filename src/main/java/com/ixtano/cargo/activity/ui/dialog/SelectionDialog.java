/*
 * Shows a cancelable wheel picker of car types with a title supplied by the caller, and returns
 * the chosen entry. The list and title are stored at construction and applied in init during
 * onCreate. Cancel closes the dialog. Commit calls the confirm listener inherited from BaseDialog,
 * leaving the caller to read getCargoType and dismiss.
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
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;

import java.util.List;

public class SelectionDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    /**
     * Stored by reference and given to the wheel as is, so the entries show in list order.
     */
    List<CarTypeEntity> dataSources;

    /**
     * Applied in init only when non-empty.
     */
    private String title;


    public SelectionDialog(Activity context, List<CarTypeEntity> datas,String title) {
        super(context);
        this.dataSources = datas;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(this.context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        // Binding must follow setContentView and precede init, because init touches tvTitle and
        // childWheelView.
        ButterKnife.bind(this,contentView);
        init();
    }



    private void init(){

        // A null or empty title leaves whatever text the shared layout already has.
        if(!StringUtil.isNullOrEmpty(title)){
            tvTitle.setText(title);
        }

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
        childWheelView.setWheelData(dataSources);
        // The wheel opens on the first car type of the list.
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
                // If no listener is set, commit is a no-op.
                if(this.mConfirmClickListener!=null){
                    this.mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

    /**
     * Returns a CarTypeEntity, not a string. The cast is valid because the wheel's data is
     * dataSources.
     */
    public CarTypeEntity getCargoType(){
        return (CarTypeEntity) childWheelView.getSelectionItem();
    } ;



}
