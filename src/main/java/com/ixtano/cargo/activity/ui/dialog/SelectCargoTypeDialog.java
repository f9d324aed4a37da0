/*
 * Offers one of five fixed option lists on a wheel picker and returns the text picked. The list is
 * chosen by the type code given at construction. The list is built in init during onCreate, so
 * type is read once, when the dialog is first created. Cancel closes the dialog. Commit calls the
 * inherited confirm listener, after which the caller reads getCargoType.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.library.wheelview.adapter.ArrayWheelAdapter;
import com.ixtano.cargo.activity.library.wheelview.widget.WheelView;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCargoTypeDialog extends BaseDialog {

    @BindView(R.id.child_wheelview)
    WheelView childWheelView;

    /**
     * Codes 1 to 5 each select a list; any other value leaves the wheel with an empty list.
     */
    private int type;

    public SelectCargoTypeDialog(Activity context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutUtil.inflate(this.context, R.layout.dialog_select_cargo_type);
        setContentView(contentView);
        // Binding must come after setContentView and before init, or childWheelView is still null
        // when init uses it.
        ButterKnife.bind(this,contentView);
        init();
    }



    private void init(){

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
        // For example, type 2 gives a two entry list, and the next line opens the wheel on its
        // first entry.
        childWheelView.setWheelData(createCargoTypeList());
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
                // With no listener set, commit does nothing and the dialog stays open.
                if(this.mConfirmClickListener!=null){
                    this.mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

    /**
     * 按 type 构造选项：货物类型、结算方式、装卸方式、是/否、煤炭品种
     */
    private List<String> createCargoTypeList(){
        // A new list is built on every call, so no list is shared between dialogs.
        List<String> datas = new ArrayList<>();
        if(type == 1){
            datas.add("快速消费品");
            datas.add("集装箱货");
            datas.add("农产品");
            datas.add("电子产品");
            datas.add("大宗货物");
            datas.add("危货");
            datas.add("其他");
        }else if(type ==2){
            datas.add("现付");
            datas.add("到付");
        }else if(type == 3){
            datas.add("正常装卸");
            datas.add("吊车装卸");
            datas.add("叉车装卸");
            datas.add("滚动装卸");
        }else if(type ==4){
            datas.add("是");
            datas.add("否");
        }else if(type == 5){
            datas.add("面煤");
            datas.add("原煤");
            datas.add("块煤");
            datas.add("精煤");
            datas.add("水洗煤");
            datas.add("其他");
        }


       // For an unknown type this is an empty list, never null.
       return datas;
    }

    /**
     * The cast holds because createCargoTypeList adds only strings. The value returned is the
     * displayed text itself, not an index or code.
     */
    public String getCargoType(){
        return (String)childWheelView.getSelectionItem();
    } ;



}
