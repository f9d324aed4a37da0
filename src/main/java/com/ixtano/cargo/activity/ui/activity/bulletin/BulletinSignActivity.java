/*
 * Lets a user review a freight order passed in the intent, adjust weights, unit price, fees and
 * times, and then either sign it or send it back. On open, it fetches the minimum gap between
 * loading and unloading and fills the form from the order. Edits to the weights, the price or any
 * unfixed-fee field are debounced through a Handler and sent to the server. The server's totals
 * reply fills the amount fields and builds both fee grids. Submitting validates the form and posts
 * a sign request, while rejecting posts the typed reason instead. Every reply returns through
 * responseSuccess or responseFail, dispatched on the integer code that each MyCallback was created
 * with.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.DriverCarEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.db.eventbus.PayOrderEvent;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.BulletinSignPresenter;
import com.ixtano.cargo.activity.ui.activity.ZoomImageActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.RejectDeliveryOrdereDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectCarDialog;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.DateUtil;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Request codes in use are 10 for signing, 20 for rejecting, 30 for totals recalculation, 40 for
 * the time-gap setting and 50 for the driver's cars. A new call needs an unused code and its own
 * branch in responseSuccess.
 */
public class BulletinSignActivity extends BaseActivity implements MyCallBackListener, OnDateSetListener {
    //起始地
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    //起始地区
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    //目的地
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    //目的地区
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    //发货时间
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    //发货量
    @BindView(R.id.et_deliver_weight)
    EditText etDeliverWeight;
    //卸货时间
    @BindView(R.id.tv_discharge_time)
    TextView tvDischargeTime;
    //卸货量
    @BindView(R.id.et_discharge_weight)
    EditText etDisChargeWeight;

    /**
     * Unit price. Together with the two weight fields it drives the totals request, and all three
     * must be non-empty before one is sent.
     */
    @BindView(R.id.et_price)
    EditText etOrderPrice;

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;

    /**
     * Shows the chosen car number. Its tag holds the chosen car's id, which is sent as carId on
     * signing only after a car has been picked in the dialog.
     */
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;

    /**
     * Shows the order's receipt image. Tapping it opens the zoom screen, but only when receiptPath
     * is non-empty.
     */
    @BindView(R.id.user_sign_name_image1)
    SimpleDraweeView ivName1;

    @BindView(R.id.user_sign_name_image2)
    SimpleDraweeView ivName2;

    /**
     * Filled from the totals reply as a yuan sign followed by unDeductionAmount.
     */
    @BindView(R.id.tv_sum_amount)
    TextView tvSumAmount;

    @BindView(R.id.tv_uploader)
    TextView tvUploader;
    @BindView(R.id.tv_tags)
    TextView tvTags;

    @BindView(R.id.tv_sum_amount_remark)
    TextView tvSumAmountRemark;

    @BindView(R.id.tv_amount_with_tax)
    TextView tvAmountWithTax;
    /**
     * Actual freight total. Every totals reply overwrites it with realAmount, and requestSign
     * reads it as sumPrice.
     */
    @BindView(R.id.et_real_amount)
    EditText etRealAmount;
    /**
     * Not bound to the layout. It is set only when a totals reply contains the oil/gas fee key,
     * and then points at the second input of that fee row.
     */
    private EditText etOilTicket;

    /**
     * Header of the unfixed-fee grid. Tapping it toggles its selected state and the grid's
     * visibility, and its text comes from the totals reply.
     */
    @BindView(R.id.tv_sum_unfix_fee)
    TextView tvSumUnfinxFee;
    @BindView(R.id.tv_sum_fix_fee)
    TextView tvSumFixFee;

    @BindView(R.id.tv_odd_amount)
    TextView tvOddAmount;
    @BindView(R.id.tv_odd_amount_remark)
    TextView tvOddAmountRemark;

    @BindView(R.id.tv_lose_weight_amount)
    TextView tvLoseWeightAmount;

    @BindView(R.id.tv_lose_weight_amount_remark)
    TextView tvLoseWeightAmountRemark;

    @BindView(R.id.gl_fix_fee)
    GridLayout glFixFee;

    @BindView(R.id.gl_unfix_fee)
    GridLayout glUnfixFee;

    //不固定费用
    private List<EditText> inputs = new ArrayList<>();

    /**
     * Order being signed, read from the "order" extra. When it is absent, BindView skips all form
     * filling.
     */
    BulletinOrderEntity entity;
    int status;

    /**
     * Minimum number of minutes between the loading and unloading times. A positive server value
     * from request 40 replaces it.
     */
    private int timeDiff = 5;

    @Override
    public BasePresenter getPresenter() {
        return new BulletinSignPresenter();
    }

    @Override
    public void getIntentValue() {
        entity = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        status = getIntent().getIntExtra("status", 1);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The gap setting is requested first so that checkTime can use the server value. Until
        // that reply arrives, the default of 5 applies.
        CommonUtil.getService().getContentValue("loadUnloadTimeDif").enqueue(new MyCallback(40, this));

        if (entity != null) {
            tvStartingPointArea.setText(entity.startTag);
            tvEndingPointArea.setText(entity.endTag);

            tvStartingPointCity.setText(entity.startArea.getProvince());
            tvEndingPointCity.setText(entity.endArea.getProvince());

            if (!StringUtil.isNullOrEmpty(entity.receiptPath)) {
                FrescoUtil.loadUrl(entity.receiptPath, ivName1);
            }

            if (entity.weight > 0) {
                etDeliverWeight.setText(String.valueOf(entity.weight));
            }
            if (entity.realWeight > 0) {
                etDisChargeWeight.setText(String.valueOf(entity.realWeight));
            }
            if (entity.unitPrice > 0) {
                etOrderPrice.setText(String.valueOf(entity.unitPrice));
            }

            tvTags.setText(entity.startTag + "-" + entity.endTag);
            tvCarNo.setText(entity.driverCarNo);
            tvOrderNo.setText(entity.orderNo);

            if (!StringUtil.isNullOrEmpty(entity.uploadedBy)) {
                tvUploader.setText(entity.uploadedBy);
                // The label is marked selected when the uploader text contains the literal shown,
                // which gives it the alternate look.
                tvUploader.setSelected(entity.uploadedBy.contains("货主"));
            }
            if (!StringUtil.isNullOrEmpty(entity.startTime))
                tvDeliverTime.setText(entity.startTime);
            if (!StringUtil.isNullOrEmpty(entity.endTime))
                tvDischargeTime.setText(entity.endTime);

            // The watchers are attached after the fields are filled, so the setText calls above do
            // not queue a recalculation. The explicit sumAmount call below covers the first run.
            etDeliverWeight.addTextChangedListener(watcher);
            etDisChargeWeight.addTextChangedListener(watcher);
            etOrderPrice.addTextChangedListener(watcher);

            // The unfixed-fee grid starts expanded and the fixed-fee grid starts collapsed.
            tvSumUnfinxFee.setSelected(true);
            glUnfixFee.setVisibility(View.VISIBLE);

            tvSumFixFee.setSelected(false);
            glFixFee.setVisibility(View.GONE);

            // At this point inputs is still empty, so the first totals request carries an empty
            // unfixFee object. Its reply is what builds the fee rows.
            sumAmount();
        }
    }

    /**
     * One watcher is shared by the delivery weight, unloaded weight and price fields, and by every
     * unfixed-fee input added later.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounce: each edit cancels the pending message and reposts it one second out.
            // Typing "12.5" quickly therefore sends one totals request, one second after the last
            // key.
            handler.removeMessages(10);
            handler.sendEmptyMessageDelayed(10, 1000);
        }
    };

    /**
     * Created with the constructing thread's looper, which for an activity field is the UI thread,
     * so the views can be touched here. Message 10 recalculates the totals, and message 20 shows
     * the ticket field when arg1 is positive.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                Log.d("tag", "连接结束");
                sumAmount();
            }
            if (msg.what == 20) {
                etOilTicket.setVisibility(msg.arg1 > 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Asks the server for totals from the current inputs. It returns silently while the weight,
     * unloaded weight or price is empty, so a partial form sends nothing. The reply, code 30,
     * fills the amount fields.
     */
    private void sumAmount() {
        String weight = etDeliverWeight.getText().toString().trim();
        String realWeight = etDisChargeWeight.getText().toString().trim();
        String price = etOrderPrice.getText().toString().trim();

        if (StringUtil.isNullOrEmpty(weight) || StringUtil.isNullOrEmpty(realWeight) || StringUtil.isNullOrEmpty(price))
            return;
        JSONObject unfixFee = new JSONObject();
        // Each fee input's tag is its fee name, set when its row was built, so the map runs from
        // name to typed text. It is sent as a nested JSON string rather than as an object.
        for (int i = 0; i < inputs.size(); i++) {
            unfixFee.put(inputs.get(i).getTag().toString(), inputs.get(i).getText().toString());
        }

        JSONObject request = new JSONObject();
        request.put("orderId", entity.id);
        request.put("unfixFee", unfixFee.toJSONString());
        request.put("price", price);
        request.put("weight", weight);
        request.put("realWeight", realWeight);
        CommonUtil.getService().sumAmount(request.toJSONString()).enqueue(new MyCallback(30, this));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each tap shows at most one
     * toast. The loading dialog appears only after every check has passed.
     */
    private void requestSign() {

        String price = etOrderPrice.getText().toString().trim();
        String weight = etDeliverWeight.getText().toString().trim();
        String realWeight = etDisChargeWeight.getText().toString().trim();
        String sumPrice = etRealAmount.getText().toString();

        if (StringUtil.isNullOrEmpty(price)) {
            ToastUtil.showToast("请输入运输单价");
            return;
        }

        if (StringUtil.isNullOrEmpty(weight)) {
            ToastUtil.showToast("请输入发货重量");
            return;
        }

        if (StringUtil.isNullOrEmpty(realWeight)) {
            ToastUtil.showToast("请输入卸货重量");
            return;
        }
        if (StringUtil.isNullOrEmpty(sumPrice)) {
            ToastUtil.showToast("请输入实际运费");
            return;
        }
        // The freight total must be a positive number. This field is also filled from the code 30
        // response.
        try {
            if (Double.parseDouble(sumPrice) <= 0) {
                ToastUtil.showToast("运费金额错误");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("运费金额错误");
            return;
        }

        // This text is empty until it is set from the order's startTime or through the picker.
        String startTime = tvDeliverTime.getText().toString();

        if (StringUtil.isNullOrEmpty(startTime)) {
            ToastUtil.showToast("请设置发货时间");
            return;
        }

        String endTime = tvDischargeTime.getText().toString();

        if (StringUtil.isNullOrEmpty(endTime)) {
            ToastUtil.showToast("请设置卸货时间");
            return;
        }
        showLoadingDialog();
        JSONObject unfixFee = new JSONObject();
        for (int i = 0; i < inputs.size(); i++) {
            unfixFee.put(inputs.get(i).getTag().toString(), inputs.get(i).getText().toString());
        }

        JSONObject request = new JSONObject();
        request.put("orderId", entity.id);
        request.put("unfixFee", unfixFee.toJSONString());
        request.put("price", price);
        request.put("weight", weight);
        request.put("realWeight", realWeight);
        // Without an oil/gas fee row there is no ticket field, and the ticket is sent empty.
        request.put("oilTicket", etOilTicket == null ? "" : etOilTicket.getText().toString());
        request.put("sumPrice", sumPrice);
        request.put("startTime", startTime);
        request.put("endTime", endTime);
        if (tvCarNo.getTag() != null) {
            request.put("carId", tvCarNo.getTag());
        }
        // On success (code 10), the activity posts an order event and a pay event carrying the
        // returned order, but stays open.
        CommonUtil.getService().checkSign(request.toJSONString()).enqueue(new MyCallback(10, this));
    }

    @OnClick({R.id.back_btn, R.id.cancel_btn, R.id.commit_btn, R.id.tv_car_no, R.id.tv_deliver_time, R.id.tv_discharge_time, R.id.tv_sum_fix_fee, R.id.tv_sum_unfix_fee, R.id.user_sign_name_image1})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.cancel_btn:
                getOrderReject();
                break;
            case R.id.commit_btn:
                requestSign();
                break;
            case R.id.tv_car_no:
                // The car list is loaded on the first tap and cached. Later taps reuse the cached
                // list, so an empty list keeps showing the no-cars toast.
                if (cars != null) {
                    showCarDialog();
                } else {
                    getCars();
                }
                break;
            case R.id.tv_deliver_time:
                showSelectTimeDialog(0);
                break;
            case R.id.tv_discharge_time:
                showSelectTimeDialog(1);
                break;
            case R.id.tv_sum_fix_fee:
                // Each header toggles on its own, so both grids can be open or closed at the same
                // time.
                tvSumFixFee.setSelected(!tvSumFixFee.isSelected());
                glFixFee.setVisibility(tvSumFixFee.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_sum_unfix_fee:
                tvSumUnfinxFee.setSelected(!tvSumUnfinxFee.isSelected());
                glUnfixFee.setVisibility(tvSumUnfinxFee.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.user_sign_name_image1:
                if (!StringUtil.isNullOrEmpty(entity.receiptPath)) {
                    Intent intent = getIntent(ZoomImageActivity.class);
                    intent.putExtra("path", entity.receiptPath);
                    startActivity(intent);
                }
                break;
        }
    }

    private List<DriverCarEntity> cars;

    /**
     * Loads the order driver's cars. The code 50 reply caches the rows and opens the dialog
     * directly.
     */
    private void getCars() {
        showLoadingDialog();
        JSONObject request = new JSONObject();
        request.put("driverId", entity.driverId);
        CommonUtil.getService().driverCars(request).enqueue(new MyCallback(50, this));
    }

    private void showCarDialog() {
        // An empty list only shows a toast. Inside the confirm handler, the local entity is the
        // selected car and shadows the order field.
        if (cars.size() > 0) {
            new SelectCarDialog(mActivity, cars).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog baseDialog) {
                    DriverCarEntity entity = ((SelectCarDialog) baseDialog).getSelectedItem();
                    tvCarNo.setText(entity.carNo);
                    tvCarNo.setTag(entity.id);
                    baseDialog.cancel();
                }
            }).show();
        } else {
            ToastUtil.showToast("没有可用车辆");
        }
    }

    private TimePickerDialog.Builder builder;

    /**
     * The builder is created on first use and reused, and only the title changes between calls.
     * The index becomes the dialog's fragment tag, which onDateSet reads to tell the two time
     * fields apart.
     */
    public void showSelectTimeDialog(int index) {
        if (builder == null) {
            builder = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setType(Type.ALL)
                    .setCyclic(false)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));
        }
        builder.setTitleStringId(index == 0 ? "选择装货时间" : "选择卸货时间");
        builder.build().show(getSupportFragmentManager(), String.valueOf(index));
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // A pick is applied only if the pair stays ordered against the other field's current text.
        // Otherwise the old value is kept and checkTime shows the toast.
        String text = DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd HH:mm:ss");
        if (timePickerView.getTag().equals("0")) {
            if (checkTime(text, tvDischargeTime.getText().toString())) {
                tvDeliverTime.setText(text);
            }
        } else {
            if (checkTime(tvDeliverTime.getText().toString(), text)) {
                tvDischargeTime.setText(text);
            }
        }
    }

    /**
     * Returns true when either time is empty, so the first of the two picks is always accepted.
     * Otherwise it rejects when DateUtil.diffMinutes(discharge, delivery) is at most timeDiff.
     * With the default of 5, a result of 5 is refused with a toast, while 6 passes.
     */
    private boolean checkTime(String deliverTime, String dischargeTime) {
        if (StringUtil.isNullOrEmpty(deliverTime) || StringUtil.isNullOrEmpty(dischargeTime)) {
            return true;
        }
        if (DateUtil.diffMinutes(dischargeTime, deliverTime) <= timeDiff) {
            ToastUtil.showToast("卸货时间必须在装货时间之后，且间隔大于" + timeDiff + "分钟");
            return false;
        }
        return true;
    }

    /**
     * Sends the order back with status 0 and the typed reason, and a code 20 success finishes the
     * screen. If the order id is empty, the confirm tap does nothing and the dialog stays open.
     */
    private void getOrderReject() {
        RejectDeliveryOrdereDialog mDialog = new RejectDeliveryOrdereDialog(this);

        mDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                if (!StringUtil.isNullOrEmpty(entity.id)) {
                    showLoadingDialog();

                    JSONObject request = new JSONObject();
                    request.put("orderId", entity.id);
                    request.put("status", 0);
                    request.put("remark", mDialog.getReason());

                    CommonUtil.getService().acceptance(request.toJSONString()).enqueue(new MyCallback(20, BulletinSignActivity.this));
                    baseDialog.cancel();
                }
            }
        });
        mDialog.show();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // The loading dialog is hidden for every code, including background requests that never
        // showed it.
        hideLoadingDialog();
        if (requestCode == 10) {
            EventBus.getDefault().post(new OrderEvent());
            EventBus.getDefault().post(new PayOrderEvent((BulletinOrderEntity) response.results));
        }
        if (requestCode == 20) {
            EventBus.getDefault().post(new OrderEvent());
            finish();
            ToastUtil.showToast("运单已成功打回！");
        }
        if (requestCode == 30) {
            // This local holds the totals reply and shadows the order field for the rest of the
            // branch.
            CheckSignEntity entity = (CheckSignEntity) response.results;
            tvSumAmount.setText("￥" + entity.unDeductionAmount);
            tvSumUnfinxFee.setText(entity.unfixFee);
            tvSumFixFee.setText(entity.fixFee);
            etRealAmount.setText(entity.realAmount);
            tvAmountWithTax.setText(entity.taxAmount);
            tvSumAmountRemark.setText(entity.amountRemark1);

            // Unfixed-fee rows are built only from the first reply, and later replies leave them
            // alone, so the user's edits survive recalculation. Each row's input gets its fee name
            // as tag and the shared watcher, so editing it triggers another totals request.
            if (inputs.size() == 0) {
                Iterator names = entity.unfixFeeMap.keySet().iterator();
                while (names.hasNext()) {
                    String key = (String) names.next();

                    View feeView = LayoutUtil.inflate(this, R.layout.public_check_unfix_fee_item);

                    TextView tvName = feeView.findViewById(R.id.tv_name);
                    tvName.setText(key + "：");
                    EditText etValue = feeView.findViewById(R.id.et_value);
                    etValue.setTag(key);

                    // A value that does not parse, or is not positive, leaves the input empty
                    // instead of showing 0.
                    double value;
                    try {
                        value = Double.parseDouble(entity.unfixFeeMap.get(key));
                    } catch (Exception e) {
                        value = 0;
                    }

                    if (value > 0) {
                        etValue.setText(entity.unfixFeeMap.get(key));
                    }

                    etValue.addTextChangedListener(watcher);
                    inputs.add(etValue);

                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    // On API 21 and above, rows get weighted spans. The oil/gas row spans two
                    // columns and reveals its second, ticket input.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                        if (key.equals("油/气费")) {
                            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 2, 2f);
                            etOilTicket = feeView.findViewById(R.id.et_value1);
                            feeView.findViewById(R.id.ll_value1).setVisibility(View.VISIBLE);
                        } else
                            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                    }
                    feeView.setLayoutParams(params);
                    glUnfixFee.addView(feeView);
                }
            }

            // The reply's ticket is written only when it is non-empty, so a typed ticket survives
            // replies that carry none.
            if (etOilTicket != null && !StringUtil.isNullOrEmpty(entity.oilTicket))
                etOilTicket.setText(entity.oilTicket);

            // Unlike the unfixed rows, the fixed grid is cleared and rebuilt on every reply, so it
            // always matches the latest fee map.
            glFixFee.removeAllViews();

            Iterator names = entity.fixFeeMap.keySet().iterator();
            while (names.hasNext()) {
                String key = (String) names.next();
                // Two keys skip the grid and fill their own rows with optional remarks: the
                // weight-loss deduction, using amountRemark2, and the rounding amount, using
                // amountRemark5.
                if (key.equals("亏吨扣费")) {
                    tvLoseWeightAmount.setText(entity.fixFeeMap.get(key));
                    tvLoseWeightAmountRemark.setVisibility(StringUtil.isNullOrEmpty(entity.amountRemark2) ? View.GONE : View.VISIBLE);
                    tvLoseWeightAmountRemark.setText(entity.amountRemark2);
                    continue;
                }
                if (key.equals("抹零金额")){
                    tvOddAmount.setText(entity.fixFeeMap.get(key));
                    tvOddAmountRemark.setVisibility(StringUtil.isNullOrEmpty(entity.amountRemark5) ? View.GONE : View.VISIBLE);
                    tvOddAmountRemark.setText(entity.amountRemark5);
                    continue;
                }
                View feeView = LayoutUtil.inflate(this, R.layout.public_check_fix_fee_item);

                TextView tvName = feeView.findViewById(R.id.tv_name);
                tvName.setText(key + "：");
                TextView tvValue = feeView.findViewById(R.id.tv_value);
                tvValue.setText(entity.fixFeeMap.get(key));


                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1f);
                }
                feeView.setLayoutParams(params);
                glFixFee.addView(feeView);
            }
        }
        if (requestCode == 40) {
            if (response.results != null) {
                // The setting arrives as a string. Non-positive values fall back to 5, and a null
                // result keeps the current value.
                timeDiff = Integer.parseInt((String) response.results);
                if (timeDiff <= 0) {
                    timeDiff = 5;
                }
            }
        }
        if (requestCode == 50) {
            // The rows are cached for later taps before the dialog is shown.
            cars = ((ResponseListEntity) response.results).rows;
            showCarDialog();
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String errorMsg) {
        // Every failure, including the background totals and setting requests, shows the server's
        // message as a toast.
        hideLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_sign;
    }
}
