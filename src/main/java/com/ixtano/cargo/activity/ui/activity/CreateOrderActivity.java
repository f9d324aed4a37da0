/*
 * Android screen where a user fills in and submits a freight order. BindView creates the request
 * entity, loads the area tree from an asset file, starts one location fix to prefill the start
 * area, writes defaults, and copies in an order passed at launch if there is one. Taps open pick
 * dialogs or child screens, and their results come back through onDateSet and onActivityResult,
 * keyed by request code. Each of these writes into the shared deliveryOrderEntity and the matching
 * label. requestCreateOrder checks the form, parses the numbers, serializes the entity through a
 * property filter and hands the JSON to the presenter. The presenter answers through
 * responseCreateOrder.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.entity.CarLengthEntity;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CreateOrderEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.CreateOrderPresenter;
import com.ixtano.cargo.activity.ui.activity.bulletin.SetEndAreaDetailActivity2;
import com.ixtano.cargo.activity.ui.activity.bulletin.SetStartAreaDetailActivity2;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.cargo.activity.ui.impl.ICreateOrderActivityView;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.DateUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import org.apache.http.util.EncodingUtils;

/**
 * The class takes three kinds of callback: the presenter view answer (responseCreateOrder), the
 * date picker (onDateSet) and the location listener (onLocationChanged).
 */
public class CreateOrderActivity extends BaseActivity implements ICreateOrderActivityView,OnDateSetListener,AMapLocationListener {
    /**
     * Built on the first open and reused afterwards, so its allowed range stays fixed at the
     * moment the picker was first shown.
     */
    private TimePickerDialog timePickerDialog;
    @BindView(R.id.create_order_starting_area)
    TextView tvStartingArea;
    @BindView(R.id.create_order_cargo_date)
    TextView tvCargoDate;
    @BindView(R.id.create_order_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.create_order_car_type)
    TextView tvCarType;
    @BindView(R.id.create_order_ending_area)
    TextView tvEndingArea;
    @BindView(R.id.create_order_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.create_order_load_type)
    TextView tvLoadType;
    @BindView(R.id.create_order_is_dengerous)
    TextView tvIsDengerous;
    @BindView(R.id.create_order_cargo_cube)
    EditText etCargoCube;
    @BindView(R.id.create_order_cargo_name)
    EditText etCargoName;
    @BindView(R.id.create_order_cargo_weight)
    EditText etCargoWeight;
    @BindView(R.id.create_order_price)
    EditText etOrderPrice;
    @BindView(R.id.create_order_owner_detail)
    TextView tvOwnerDetail;
    @BindView(R.id.create_order_receiver_detail)
    TextView tvReceiverDetail;
    @BindView(R.id.create_order_refresh_checkbox)
    CheckBox cbRefresh;
    @BindView(R.id.create_order_save_route)
    CheckBox cbSaveRoute;
    @BindView(R.id.create_order_remark)
    EditText etRemark;


    /**
     * District name from the last successful location fix, used only to look up the matching area.
     */
    private String gpsAreaName;
    /**
     * Order to copy into the form, from the launch extra "order" or the request 800 result; while
     * it is null the form keeps its defaults.
     */
    private DeliveryOrderEntity orderEntity;
    /**
     * Request body that every handler writes into; this object is what gets serialized, while the
     * labels are only shown and checked.
     */
    private CreateOrderEntity deliveryOrderEntity;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Area tree parsed from the asset file; it stays null if reading or parsing fails.
     */
    private List<AreaTreeEntity> areaList;
    /**
     * Leaves out of the JSON any property whose value is null or prints as an empty string, and
     * always leaves out "status". Example: carLength "" (set for 不限) is omitted, while isDangerous
     * 0 is kept because "0" is not empty.
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            if (value == null || value.toString().equals("")) return false;
            if (name.equals("status")) return false;
            return true;
        }
    };

    @Override
    public BasePresenter getPresenter() {
        return new CreateOrderPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_create_order;
    }

    @Override
    public void getIntentValue() {
        // The extra is optional; a null result means a blank form.
        orderEntity = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    /**
     * The entity is created before initResetOrderData, which copies the passed order into it over
     * the defaults. getAreaList must run before startLocation, because the location callback
     * matches the district against areaList.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        deliveryOrderEntity = new CreateOrderEntity();

        getAreaList();
        startLocation();
        // Defaults go both to the labels, which requestCreateOrder checks, and to the entity,
        // which is sent. Empty carLength and carShape mean no limit, and the filter drops them
        // from the JSON.
        tvCargoType.setText("快速消费品");
        tvLoadType.setText("正常装卸");
        tvCarType.setText("不限");
        tvIsDengerous.setText("否");
        deliveryOrderEntity.goodsType = "快速消费品";
        deliveryOrderEntity.loadMethod = "正常装卸";
        deliveryOrderEntity.carLength = "";
        deliveryOrderEntity.carShape = "";
        deliveryOrderEntity.isDangerous = 0;
        // If a location fix arrives after this copy, onLocationChanged still replaces the start
        // area label and code.
        if (orderEntity != null) {
            initResetOrderData();
        }
    }

    /**
     * Copies orderEntity into the request entity and the form. It is used for the order passed at
     * launch and for an order picked from the commonly used list (request 800). The checkboxes
     * follow the order's flags.
     */
    private void initResetOrderData() {
        deliveryOrderEntity.resetOrder(orderEntity);
        tvStartingArea.setText(orderEntity.startArea.fullAddress);
        tvEndingArea.setText(orderEntity.endArea.fullAddress);
        tvCargoType.setText(orderEntity.goodsType);
        // Builds the car label from shape then length, using 不限 for an empty part. Example: shape
        // "厢式" with empty length gives "厢式   不限". Both empty gives "不限   不限", unlike request 200,
        // which shows a single "不限".
        String carType = "";
        if (StringUtil.isNullOrEmpty(orderEntity.carShape)) {
            carType += "不限";
        } else {
            carType += orderEntity.carShape;
        }
        if (StringUtil.isNullOrEmpty(orderEntity.carLength)) {
            carType += "   不限";
        } else {
            carType += " " + orderEntity.carLength;
        }
        tvCarType.setText(carType);
        tvPaymentMethod.setText(orderEntity.paymentMethod);
        tvLoadType.setText(orderEntity.loadMethod);
        if (orderEntity.isDangerous == 1) {
            tvIsDengerous.setText("是");
        } else {
            tvIsDengerous.setText("否");
        }
        // The numbers reach the edit text through string concatenation, so requestCreateOrder
        // parses them back when the form is sent.
        etCargoCube.setText(orderEntity.volume + "");
        etCargoName.setText(orderEntity.goodsName);
        etCargoWeight.setText(orderEntity.weight + "");
        etRemark.setText(orderEntity.remark);
        etOrderPrice.setText(StringUtil.getFormattedDouble(orderEntity.price, 0));
        // The contact labels here use two spaces between name and phone; onActivityResult uses
        // three.
        tvOwnerDetail.setText(orderEntity.contactName + "  " + orderEntity.contactPhone);
        tvReceiverDetail.setText(orderEntity.receiveName + "  " + orderEntity.receivePhone);
        // A flag value of 1 ticks the box; any other value leaves it unticked.
        cbRefresh.setChecked(orderEntity.isRefresh == 1);
        cbSaveRoute.setChecked(orderEntity.isCommonly == 1);
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        // Asks for a single high-accuracy fix with this screen as listener. The client is kept in
        // a field so onDestroy can release it.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client lets go of this screen, so a fix no longer reaches it.
        mlocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 counts as a fix. Any other code is just logged, and the start area
        // stays as it was.
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                gpsAreaName = amapLocation.getDistrict();
                // Matches the district name against areaList. With no match, or with areaList null
                // after a failed read, the start area is left untouched.
                AreaTreeEntity gpsAreaEntity = CommonUtil.selectGpsArea(gpsAreaName, areaList);
                if (gpsAreaEntity != null) {
                    tvStartingArea.setText(gpsAreaEntity.fullAddress);
                    // The area code is stored as text by concatenation, for example 110101 becomes
                    // "110101".
                    deliveryOrderEntity.startArea = gpsAreaEntity.areaCode + "";
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Buttons either finish, open a dialog, or start a child screen with a request code that
     * onActivityResult handles. The codes are 800 for a commonly used order, 200 for car type, 300
     * and 400 for start and end area, and 600 and 700 for loading and unloading contacts.
     */
    @OnClick({R.id.back_btn, R.id.select_commonly_btn, R.id.create_order_car_type_rellay, R.id.create_order_ending_area_rellay, R.id.create_order_cargo_date_rellay, R.id.create_order_cargo_type_rellay,
            R.id.create_order_payment_method_rellay, R.id.create_order_load_type_rellay, R.id.create_order_starting_area_rellay,
            R.id.create_order_owner_detail_rellay, R.id.create_order_revceiver_detail_rellay, R.id.create_order_is_dengerous_rellay,
            R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn: {
                finish();
                break;
            }
            case R.id.select_commonly_btn: {
                Intent intent = getIntent(SelectCommenlyOrderActivity.class);
                startActivityForResult(intent, 800);
                break;
            }
            case R.id.create_order_car_type_rellay: {
                startActivityForResult(getIntent(SelectCarTypeActivity.class), 200);
                break;
            }
            case R.id.create_order_cargo_date_rellay: {
                showSelectTimeDialog();
                break;
            }
            case R.id.create_order_cargo_type_rellay: {
                showCargoTypeDialog();
                break;
            }
            case R.id.create_order_payment_method_rellay: {
                showPaymentMethodDialog();
                break;
            }
            case R.id.create_order_load_type_rellay: {
                showLoadTypeDialog();
                break;
            }
            case R.id.create_order_starting_area_rellay: {
                Intent intent = getIntent(SelectAreaActivity.class);
                // The current area code goes to the picker, so the picker receives the present
                // choice.
                intent.putExtra("areaCode", deliveryOrderEntity.startArea);
                startActivityForResult(intent, 300);
                break;
            }
            case R.id.create_order_ending_area_rellay: {
                Intent intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("areaCode", deliveryOrderEntity.endArea);
                startActivityForResult(intent, 400);
                break;
            }
            case R.id.create_order_is_dengerous_rellay: {
                showIsDengerousTypeDialog();
                break;
            }
            case R.id.create_order_owner_detail_rellay: {
                Intent intent = getIntent(SetStartAreaDetailActivity2.class);
                // The whole request entity goes to the child screen. The answer comes back as
                // name, phone and address extras under request 600, and the same holds for 700
                // below.
                intent.putExtra("order", deliveryOrderEntity);
                startActivityForResult(intent, 600);
                break;
            }

            case R.id.create_order_revceiver_detail_rellay: {
                Intent intent = getIntent(SetEndAreaDetailActivity2.class);
                intent.putExtra("order", deliveryOrderEntity);
                startActivityForResult(intent, 700);
                break;
            }
            case R.id.commit_btn: {
                requestCreateOrder();
                break;
            }
        }
    }

    /**
     * Sizes the buffer from available(), fills it with one read, decodes it as UTF-8 and parses a
     * JSON list of areas. Any exception is printed and areaList keeps its old value. A failed
     * close is ignored.
     */
    private void getAreaList() {
        InputStream ins = null;
        try {
            ins = getResources().getAssets().open("address.txt");
            int length = ins.available();
            byte[] buffer = new byte[length];
            ins.read(buffer);
            String res = EncodingUtils.getString(buffer, "UTF-8");
            areaList = JSON.parseObject(res, new TypeReference<List<AreaTreeEntity>>() {});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * 显示货物类型选择框
     */
    private void showCargoTypeDialog() {
        // The chosen text goes to both goodsType and the label before the dialog is cancelled; the
        // next two dialogs do the same for paymentMethod and loadMethod.
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(mActivity, 1);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog confirmDialog) {
                SelectCargoTypeDialog mDialog = (SelectCargoTypeDialog) confirmDialog;
                String selectCargoTypeStr = mDialog.getCargoType();
                deliveryOrderEntity.goodsType = selectCargoTypeStr;
                tvCargoType.setText(selectCargoTypeStr);
                confirmDialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 支付方式
     */
    private void showPaymentMethodDialog() {
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(mActivity, 2);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog confirmDialog) {
                SelectCargoTypeDialog mDialog = (SelectCargoTypeDialog) confirmDialog;
                String selectCargoTypeStr = mDialog.getCargoType();
                deliveryOrderEntity.paymentMethod = selectCargoTypeStr;
                tvPaymentMethod.setText(selectCargoTypeStr);
                confirmDialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 装卸方式
     */
    private void showLoadTypeDialog() {
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(mActivity, 3);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog confirmDialog) {
                SelectCargoTypeDialog mDialog = (SelectCargoTypeDialog) confirmDialog;
                String selectCargoTypeStr = mDialog.getCargoType();
                deliveryOrderEntity.loadMethod = selectCargoTypeStr;
                tvLoadType.setText(selectCargoTypeStr);
                confirmDialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Text "是" stores 1 in isDangerous, and any other choice stores 0. The label shows the chosen
     * text.
     */
    private void showIsDengerousTypeDialog() {
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(mActivity, 4);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog confirmDialog) {
                SelectCargoTypeDialog mDialog = (SelectCargoTypeDialog) confirmDialog;
                String selectCargoTypeStr = mDialog.getCargoType();
                if (selectCargoTypeStr.equals("是")) {
                    deliveryOrderEntity.isDangerous = 1;
                } else {
                    deliveryOrderEntity.isDangerous = 0;
                }
                tvIsDengerous.setText(selectCargoTypeStr);
                confirmDialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Dates run from now to 365 days ahead. Because the dialog is built only once, a picker first
     * opened at 10:00 and reopened at 11:00 still allows 10:00 as its earliest time.
     */
    public void showSelectTimeDialog() {
        if (timePickerDialog == null) {
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();

            builder.setCallBack(this)

                    .setType(Type.ALL)

                    .setCyclic(false)

                    .setTitleStringId("选择装货日期")

                    .setMinMillseconds(System.currentTimeMillis())

                    .setMaxMillseconds(DateUtil.getBeforeAfterDate(new Date(),365).getTime())

                    .setCurrentMillseconds(System.currentTimeMillis())

                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))

                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))

                    .setThemeColor(getResources().getColor(R.color.blue_19));
            timePickerDialog = builder.build();
        }

        timePickerDialog.show(getSupportFragmentManager(), "选择装货日期");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // The entity gets the full date and time to the second, while the label shows it only to
        // the hour. No default is set, so the date check in requestCreateOrder fails until a date
        // is picked.
        deliveryOrderEntity.loadTime = DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd HH:mm:ss");
        tvCargoDate.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd HH"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case acts only on RESULT_OK and then reads extras from data. Codes 100 and 500 do
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                break;
            }
            case 200: {
                if (resultCode == Activity.RESULT_OK) {
                    CarLengthEntity carLengthEntity = (CarLengthEntity) data.getSerializableExtra("length");
                    // A 不限 choice is stored as an empty string, so the filter leaves it out of the
                    // JSON.
                    if (carLengthEntity.fieldName.equals("不限")) {
                        deliveryOrderEntity.carLength = "";
                    } else {
                        deliveryOrderEntity.carLength = carLengthEntity.fieldName;
                    }
                    CarTypeEntity carTypeEntity = (CarTypeEntity) data.getSerializableExtra("type");
                    if (carTypeEntity.fieldName.equals("不限")) {
                        deliveryOrderEntity.carShape = "";
                    } else {
                        deliveryOrderEntity.carShape = carTypeEntity.fieldName;
                    }
                    // The label reads just "不限" only when both parts are 不限. Otherwise it shows
                    // type then length, for example type 不限 with length X gives "不限 X".
                    if (carTypeEntity.fieldName.equals("不限") && carLengthEntity.fieldName.equals("不限")) {
                        tvCarType.setText("不限");
                    } else {
                        tvCarType.setText(carTypeEntity.fieldName + " " + carLengthEntity.fieldName);
                    }
                }
                break;
            }
            case 300: {
                if (resultCode == Activity.RESULT_OK) {
                    AreaTreeEntity startAreaEntity = (AreaTreeEntity) data.getSerializableExtra("area");
                    tvStartingArea.setText(startAreaEntity.fullAddress);
                    deliveryOrderEntity.startArea = startAreaEntity.areaCode + "";
                }
                break;
            }
            case 400: {
                if (resultCode == Activity.RESULT_OK) {
                    AreaTreeEntity endAreaEntity = (AreaTreeEntity) data.getSerializableExtra("area");
                    tvEndingArea.setText(endAreaEntity.fullAddress);
                    deliveryOrderEntity.endArea = endAreaEntity.areaCode + "";
                }
                break;
            }
            case 500: {

                break;
            }
            case 600: {
                if (resultCode == Activity.RESULT_OK) {
                    deliveryOrderEntity.contactName = data.getStringExtra("name");
                    deliveryOrderEntity.contactPhone = data.getStringExtra("phone");
                    deliveryOrderEntity.startAddress = data.getStringExtra("address");
                    tvOwnerDetail.setText(deliveryOrderEntity.contactName + "   " + deliveryOrderEntity.contactPhone);
                }
                break;
            }
            case 700: {
                if (resultCode == Activity.RESULT_OK) {
                    deliveryOrderEntity.receiveName = data.getStringExtra("name");
                    deliveryOrderEntity.receivePhone = data.getStringExtra("phone");
                    deliveryOrderEntity.endAddress = data.getStringExtra("address");
                    tvReceiverDetail.setText(deliveryOrderEntity.receiveName + "   " + deliveryOrderEntity.receivePhone);
                }
                break;
            }
            case 800:
                if (resultCode == Activity.RESULT_OK) {
                    // Replaces orderEntity and copies the picked order over the current entity,
                    // labels and checkboxes.
                    orderEntity = (DeliveryOrderEntity) data.getSerializableExtra("commenlyOrder");
                    initResetOrderData();
                }
                break;
            default: {

            }
        }
    }

    private void requestCreateOrder() {
        // Most checks read the labels, not the entity. Because of the defaults in BindView, the
        // car type, cargo type and load type checks pass unless a dialog sets an empty value.
        String startArea = tvStartingArea.getText().toString();
        String cargoDate = tvCargoDate.getText().toString();
        String cargoType = tvCargoType.getText().toString();
        String carType = tvCarType.getText().toString();
        String endArea = tvEndingArea.getText().toString();
        String loadType = tvLoadType.getText().toString();
        String paymentMethod = tvPaymentMethod.getText().toString();
        String cargoCube = etCargoCube.getText().toString();
        String cargoName = etCargoName.getText().toString();
        String cargoWeight = etCargoWeight.getText().toString();
        String orderPrice = etOrderPrice.getText().toString();
        String remark = etRemark.getText().toString();

        // Checks run in order, and the first failure shows its toast and stops the submit.
        if (StringUtil.isNullOrEmpty(startArea)) {
            ToastUtil.showToast("请设置出发地");
            return;
        }
        if (StringUtil.isNullOrEmpty(endArea)) {
            ToastUtil.showToast("请设置目的地");
            return;
        }
        if (StringUtil.isNullOrEmpty(carType)) {
            ToastUtil.showToast("请设置车型车长");
            return;
        }
        if (StringUtil.isNullOrEmpty(cargoDate)) {
            ToastUtil.showToast("请设置发车时间");
            return;
        }
        if (StringUtil.isNullOrEmpty(cargoType)) {
            ToastUtil.showToast("请设置货物类型");
            return;
        }
        if (StringUtil.isNullOrEmpty(loadType)) {
            ToastUtil.showToast("请设置货物装卸方式");
            return;
        }
        if (StringUtil.isNullOrEmpty(paymentMethod)) {
            ToastUtil.showToast("请设置支付方式");
            return;
        }
        if (StringUtil.isNullOrEmpty(cargoWeight)) {
            ToastUtil.showToast("请设置货物重量");
            return;
        }
        if (StringUtil.isNullOrEmpty(cargoName)) {
            ToastUtil.showToast("请填写货物描述");
            return;
        }
        // Contact checks read the entity fields, because these are only set by the results of
        // requests 600 and 700, or by a copied order.
        if (StringUtil.isNullOrEmpty(deliveryOrderEntity.contactName)) {
            ToastUtil.showToast("请填写装货信息");
            return;
        }
        if (StringUtil.isNullOrEmpty(deliveryOrderEntity.receiveName)) {
            ToastUtil.showToast("请填写卸货信息");
            return;
        }
        // Name and remark are copied straight from the edit texts with no number parsing.
        deliveryOrderEntity.goodsName = cargoName;
        deliveryOrderEntity.remark = remark;

        // An empty price is sent as 0. An empty volume leaves whatever value the entity already
        // holds, such as one copied from a reused order. Text that is no number, such as ".",
        // is refused.
        try {
            if (orderPrice.equals("")) {
                deliveryOrderEntity.price = 0;
            } else {
                deliveryOrderEntity.price = Double.parseDouble(orderPrice);
            }
            if (!StringUtil.isNullOrEmpty(cargoCube)) {
                deliveryOrderEntity.volume = Double.parseDouble(cargoCube);
            }
            if (!StringUtil.isNullOrEmpty(cargoWeight)) {
                deliveryOrderEntity.weight = Double.parseDouble(cargoWeight);
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请填写正确的数字");
            return;
        }
        // Ticked boxes become 1 and unticked become 0, overwriting any flags copied from a reused
        // order.
        deliveryOrderEntity.isCommonly = cbSaveRoute.isChecked() ? 1:0;
        deliveryOrderEntity.isRefresh = cbRefresh.isChecked() ? 1:0;
        // The loading dialog stays up until responseCreateOrder hides it. The JSON sent to the
        // presenter is the entity passed through filter.
        showLoadingDialog();
        ((CreateOrderPresenter) mPresenter).createOrder(JSON.toJSONString(deliveryOrderEntity, filter));
    }

    @Override
    public void responseCreateOrder(DeliveryOrderEntity result) {
        hideLoadingDialog();
        if (result != null) {
            Intent intent = getIntent(SendOfferActivity.class);
            intent.putExtra("order", result);
            startActivity(intent);
            EventBus.getDefault().post(new RefreshMainEntity());
            finish();
        }
    }
}
