/*
 * A screen for filling in and submitting a freight order (委托单), either a new one or an edit of an
 * order passed in the intent. As the user picks options in dialogs or in child screens started for
 * a result, each choice is written both into a shared CreateBulletinEntity and into the text of
 * its row. The settlement, rounding, lose-weight and fixed-fee option lists come from the
 * presenter by file name and arrive in responseSelection, which caches each list and opens its
 * dialog. On submit, requestCreateOrder checks the fields in a fixed order, copies the typed
 * values into the request, and serializes it with a filter that drops empty values and "status".
 * It then hands the JSON to the presenter; responseCreateOrder closes the screen once a non-null
 * result comes back.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.CreateBulletinEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.eventbus.DemandEvent;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.CreateBulletinPresenter;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectCargoTypeDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectionDialog;
import com.ixtano.cargo.activity.ui.dialog.SubAccountDialog;
import com.ixtano.cargo.activity.ui.impl.ICreateBulletinView;
import com.ixtano.cargo.activity.util.DateUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.http.util.EncodingUtils;

/**
 * 创建委托单
 */
public class CreateBulletinActivity extends BaseActivity implements ICreateBulletinView, OnDateSetListener,
        AMapLocationListener {

    @Override
    public int getContentLayout() {
        return R.layout.activity_create_bulletin;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;                                // 标题
    @BindView(R.id.create_order_starting_area)
    TextView tvStartingArea;                         // 起运地
    @BindView(R.id.create_order_ending_area)
    TextView tvEndingArea;                           // 目的地
    @BindView(R.id.create_order_car_type)
    TextView tvCarType;                              // 车型车长

    @BindView(R.id.create_order_cargo_type)
    TextView tvCargoType;                            // 货物类型
    @BindView(R.id.create_order_cargo_date)
    TextView tvCargoDate;                            // 装货日期

    @BindView(R.id.create_order_price)
    EditText etOrderPrice;                            // 运费单价
    @BindView(R.id.create_order_cargo_name)
    EditText etCargoName;                            // 货物名称
    @BindView(R.id.create_order_sum_weight)
    EditText etCargoWeight;                          // 货物重量
    @BindView(R.id.create_order_remark)
    EditText etRemark;                               // 备注

    @BindView(R.id.create_order_owner_detail)
    TextView tvOwnerDetail;                          // 装货详情
    @BindView(R.id.create_order_receiver_detail)
    TextView tvReceiverDetail;                       // 卸货详情

    @BindView(R.id.create_order_payment_method)
    TextView tvPaymentMethod;                        // 付款方式
    @BindView(R.id.create_order_pay_cycle)
    EditText etPayCycle;                             // 回单付款期
    @BindView(R.id.create_order_pre_price)
    EditText etPrePrice;                             // 预设价格
    @BindView(R.id.create_order_pre_time)
    TextView tvPreTime;                              // 预设时间

    @BindView(R.id.create_order_starting_address)
    EditText etStartingAddress;                      // 详细装货地址
    @BindView(R.id.create_order_receiver_address)
    EditText etReceiverAddress;                      // 详细卸货地址

    @BindView(R.id.create_order_settlement_standard)
    TextView tvSettlementStandard;                   // 结算标准
    @BindView(R.id.create_order_odd_rule)
    TextView tvAmountOdd;                            // 抹零规则
    @BindView(R.id.create_order_lost_weight_rule)
    TextView tvLoseWeight;                           // 亏吨规则
    @BindView(R.id.create_order_fixed_fee)
    TextView tvFixedFee;                             // 固定费用
    @BindView(R.id.create_order_refresh_checkbox)
    CheckBox cbRefresh;                              // 是否刷新
    /**
     * These three boxes are linked by the listeners set in BindView: checking once-more turns
     * demand type on and scan-only off, checking scan-only clears once-more, and clearing demand
     * type clears once-more.
     */
    @BindView(R.id.create_order_once_more)
    CheckBox cbOnceMore;
    @BindView(R.id.create_order_scan_only)
    CheckBox cbScanOnly;
    @BindView(R.id.create_order_demand_type)
    CheckBox cbDemandType;
    @BindView(R.id.create_order_max_lose_weight)
    EditText etMaxLoseWeight;                                // 最大亏吨
    @BindView(R.id.create_order_lose_weight_price)
    EditText etLoseWeightPrice;                              // 亏吨单价

    @BindView(R.id.create_order_sub_account)
    TextView tvSubAccount;                          // 选择子账户
    @BindView(R.id.create_order_sub_account_rellay)
    RelativeLayout rlSubAccount;

    @BindView(R.id.select_commonly_btn)
    TextView btnCommonly;                          // 常用委托单
    @BindView(R.id.commit_btn)
    TextView btnCommit;                            // 创建委托单
    @BindView(R.id.create_order_save_route)
    CheckBox cbSaveRoute;                            // 保存路线

    /**
     * Shown or hidden by the lose-weight rule; it is hidden when a restored order's rule is null
     * or "0", and shown after any pick in showLoseWeight.
     */
    @BindView(R.id.rl_lose_weight)
    RelativeLayout rlLoseWeight;                          // 亏吨数值

    /**
     * Assigned in getPresenter; every later call to fetch options, sub-accounts or submit the
     * order goes through this instance.
     */
    private CreateBulletinPresenter presenter;

    /**
     * Created fresh in BindView; every picker and result handler writes into it, and
     * requestCreateOrder serializes it for the request.
     */
    private CreateBulletinEntity requestEntity;      // 请求体
    /**
     * Comes from the "order" intent extra, or is replaced by the result of request 800; when it is
     * non-null at BindView, the screen switches to edit mode.
     */
    private DemandBulletinEntity orderEntity;        // 修改委托单\常用委托单，订单 bean

    /**
     * Filled on a background thread by getAreaList; it stays null if the asset cannot be read or
     * parsed.
     */
    private List<AreaTreeEntity> areaList;           // 地名列表
    /**
     * Stays null until responseSubAccount gets a non-empty list, and showSubAccounts does nothing
     * while it is null.
     */
    private List<CompanyEntity> subAccounts;         // 子账户

    /**
     * These option lists stay null until responseSelection delivers them; a null list makes the
     * matching row fetch it instead of opening a dialog.
     */
    private List<CarTypeEntity> settlementStandards;         // 结算标准
    private List<CarTypeEntity> amountOdds;          // 抹零 规则
    private List<CarTypeEntity> loseWeights;         // 亏吨 规则
    /**
     * In each entry fieldValue is the fee key and fieldName holds the amount entered for it; the
     * request stores them as a JSON object of key to amount.
     */
    private List<CarTypeEntity> fixFees;             // 固定费用
    /**
     * Built on first use and reused afterwards, so its min and max times are fixed when it is
     * first built.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * Set just before showSelectTimeDialog by the cargo-date and preset-time rows; onDateSet
     * writes the chosen time into whichever row was set last.
     */
    private TextView timeView;                       // the time row being picked
    private CompanyEntity company;

    private String gpsAreaName;

    /**
     * Creates the presenter and keeps it in the field so the rest of the screen can call it.
     */
    @Override
    public BasePresenter getPresenter() {
        presenter = new CreateBulletinPresenter();
        return presenter;
    }

    /**
     * The "order" extra turns on edit mode and the "company" extra pre-fills the loading contact;
     * either may be absent and then stays null.
     */
    @Override
    public void getIntentValue() {
        orderEntity = (DemandBulletinEntity) getIntent().getSerializableExtra("order");
        company = (CompanyEntity) getIntent().getSerializableExtra("company");
    }

    /**
     * Created anew on each call to startLocation.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Sets the defaults first, then applies the company and the order, then starts the fetches and
     * wires the checkbox rules. The order matters: edit data overrides the defaults and the
     * company pre-fill because it is applied later.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        requestEntity = new CreateBulletinEntity();

        // Runs on its own thread and returns at once, so areaList may still be null while the rest
        // of this method runs.
        getAreaList();

        tvCargoType.setText("面煤");
        tvCarType.setText("不限");

        // Default request values that match the preset row texts: an empty car length and shape
        // mean "不限", which is what the car type row shows.
        requestEntity.goodsType = "面煤";
        requestEntity.loadMethod = "正常装卸";
        requestEntity.carLength = "";
        requestEntity.carShape = "";


        // 根据传入的公司信息自动补全装货信息
        if (company != null) {
            // Name and phone are always copied from the company; the start tag and the owner row
            // text are set only when the abbreviation is non-empty.
            requestEntity.contactName = company.name;
            requestEntity.contactPhone = company.contactPhone;
            if (!StringUtil.isNullOrEmpty(company.abbreviation)) {
                requestEntity.startTag = company.abbreviation;
                tvOwnerDetail.setText(company.abbreviation + "  " + company.contactPhone);
            }
        }

        // 修改货源时回填已有数据
        if (orderEntity != null) {
            // Keeping the id is what lets responseCreateOrder tell an edit (non-empty id) apart
            // from a new order.
            requestEntity.id = orderEntity.id;
            tvTitle.setText("修改货源");
            btnCommonly.setVisibility(View.GONE);
            btnCommit.setText("确认修改");

            // Runs before the fixed-fee list is requested below, so fixFees is still null here and
            // the stored amounts are filled in later by responseSelection.
            initResetOrderData();
        }

        // Fixed fees are fetched up front, unlike the other option lists, so an edited order's fee
        // amounts can be shown without a tap.
        presenter.getSelection("fixFees.json");
        // The sub-account row only becomes visible if this returns a non-empty list.
        presenter.getSubAccount();

        // Checking scan-only clears once-more. Unchecking it would set once-more to true, but only
        // when once-more is already checked, so in effect it stays unchanged.
        cbScanOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (cbOnceMore.isChecked()) {
                    cbOnceMore.setChecked(!isChecked);
                }
            }
        });
        // Clearing demand type also clears once-more, because once-more requires demand type.
        cbDemandType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cbDemandType.isChecked()) {
                    cbOnceMore.setChecked(false);
                }
            }
        });
        // When once-more is checked, its setChecked calls fire the two listeners above; these
        // leave once-more checked because the scan-only listener sets it to !false.
        cbOnceMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (cbOnceMore.isChecked()) {
                    cbScanOnly.setChecked(false);
                    cbDemandType.setChecked(true);
                }
            }
        });
    }

    /**
     * 根据已有的委托单数据设置
     */
    private void initResetOrderData() {
        // The request takes its values from the order through resetOrder. The rest of this method
        // only fills the views and the fee entries.
        requestEntity.resetOrder(orderEntity);

        tvStartingArea.setText(orderEntity.startArea.fullAddress);
        tvEndingArea.setText(orderEntity.endArea.fullAddress);

        tvCargoType.setText(orderEntity.goodsType);
        etCargoWeight.setText("" + orderEntity.sumWeight);

        // An empty car shape or length is shown as "不限". An empty length is appended as "   不限",
        // so shape X with no length shows "X   不限"; shape X with length Y shows "X Y".
        String text = "";
        if (StringUtil.isNullOrEmpty(orderEntity.carShape)) {
            text += "不限";
        } else {
            text += orderEntity.carShape;
        }
        if (StringUtil.isNullOrEmpty(orderEntity.carLength)) {
            text += "   不限";
        } else {
            text += " " + orderEntity.carLength;
        }
        // For example, shape "X" with no length shows "X   不限", and no shape with length "Y" shows
        // "不限 Y".
        tvCarType.setText(text);

        etCargoName.setText(orderEntity.goodsName);
        etRemark.setText(orderEntity.remark);
        // The unit price is formatted with 0 and the preset price with 2 as the second argument of
        // StringUtil.getFormattedDouble.
        etOrderPrice.setText(StringUtil.getFormattedDouble(orderEntity.unitPrice, 0));

        tvOwnerDetail.setText(orderEntity.startTag + "  " + orderEntity.contactPhone);
        tvReceiverDetail.setText(orderEntity.endTag + "  " + orderEntity.receivePhone);

        // A billing cycle of 0 or less leaves the field empty, so submitting again sends 0.
        etPayCycle.setText(orderEntity.billingCycle > 0 ? String.valueOf(orderEntity.billingCycle) : "");
        etPrePrice.setText(StringUtil.getFormattedDouble(orderEntity.presetPrice, 2));
        tvPreTime.setText(orderEntity.presetTime);

        etStartingAddress.setText(orderEntity.startAddress);
        etReceiverAddress.setText(orderEntity.endAddress);

        tvSettlementStandard.setText(orderEntity.settlementStandardStr);
        tvAmountOdd.setText(orderEntity.amountOddStr);

        // 亏吨规则为空或为"0"时不显示亏吨数值
        if (orderEntity.loseWeight == null || orderEntity.loseWeight.equals("0")) {
            rlLoseWeight.setVisibility(View.GONE);
        } else {
            rlLoseWeight.setVisibility(View.VISIBLE);
        }

        tvLoseWeight.setText(orderEntity.loseWeightStr);
        // A zero lose-weight value or price skips setText, so the field keeps whatever text it
        // already had.
        if (orderEntity.maxLoseWeight > 0) {
            etMaxLoseWeight.setText(String.valueOf(orderEntity.maxLoseWeight));
        }
        if (orderEntity.loseWeightPrice > 0){
            etLoseWeightPrice.setText(String.valueOf(orderEntity.loseWeightPrice));
        }

        // 固定费用
        JSONObject jsonObject = JSON.parseObject(orderEntity.fixFee);
        // Applies only when the fee list is already loaded, for example when request 800 refills
        // the form. On the first BindView call fixFees is null and responseSelection fills the
        // amounts instead.
        if (jsonObject != null) {
            if (fixFees != null) {
                for (CarTypeEntity entity : fixFees) {
                    // A key that is missing from the stored JSON gives a null amount, which
                    // getFixFeeStr shows as 0.
                    entity.fieldName = jsonObject.getString(entity.fieldValue);
                }
            }
        }
        // While fixFees is null this shows "()".
        tvFixedFee.setText(getFixFeeStr());

        // In BindView these run before the listeners are attached, so they are set as stored. A
        // later refill from request 800 goes through the listeners, which may change the
        // combination: once-more on forces scan-only off.
        cbDemandType.setChecked(orderEntity.demandType == 1 ? true : false);
        cbScanOnly.setChecked(orderEntity.scanOnly == 1 ? true : false);
        cbOnceMore.setChecked(orderEntity.onceMore == 1 ? true : false);
        cbSaveRoute.setChecked(orderEntity.isCommonly == 1 ? true : false);
        cbRefresh.setChecked(orderEntity.isRefresh == 1 ? true : false);
    }

    /**
     * Builds the fee summary from fixFees in list order, with "key:amount" parts joined by a
     * full-width comma. An empty or null amount shows 0, so fees A=50 and B empty give
     * "(A:50，B:0)"; a null list gives "()".
     */
    private String getFixFeeStr() {

        StringBuilder sb = new StringBuilder();
        sb.append("(");

        if (fixFees != null) {
            for (int i = 0; i < fixFees.size(); i++) {
                if (StringUtil.isNullOrEmpty(fixFees.get(i).fieldName)) {
                    sb.append(fixFees.get(i).fieldValue + ":" + 0 + "");
                } else {
                    sb.append(fixFees.get(i).fieldValue + ":" + fixFees.get(i).fieldName);
                }
                if (i != fixFees.size() - 1) {
                    sb.append("，");
                }
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds a new location client each time, with this activity as listener, a high-accuracy mode
     * and a single fix; the result arrives in onLocationChanged.
     */
    public void startLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
    }

    /**
     * 获取地区地址数据
     */
    private void getAreaList() {
        // Reads and parses the bundled area list off the main thread, so areaList is written from
        // that thread once parsing ends.
        new Thread(new Runnable() {

            @Override
            public void run() {
                InputStream in = null;
                try {
                    in = getResources().getAssets().open("address.txt");
                    int length = in.available();
                    // The buffer is sized by available() and filled by a single read call before
                    // being decoded as UTF-8.
                    byte[] buffer = new byte[length];
                    in.read(buffer);
                    String json = EncodingUtils.getString(buffer, "UTF-8");

                    // The JSON is parsed into a typed list through fastjson's TypeReference, which
                    // keeps the generic element type.
                    areaList = JSON.parseObject(json, new TypeReference<List<AreaTreeEntity>>() {});

                } catch (Exception e) {
                    // Any failure is only printed, and areaList stays null.
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            // The stream is closed in finally on both paths, and an error while
                            // closing is ignored.
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.create_order_starting_area_rellay, R.id.create_order_ending_area_rellay,
            R.id.create_order_owner_detail_rellay, R.id.create_order_cargo_type_rellay, R.id.create_order_cargo_date_rellay,
            R.id.create_order_payment_method_rellay, R.id.create_order_car_type_rellay, R.id.create_order_revceiver_detail_rellay,
            R.id.select_commonly_btn, R.id.create_order_settlement_standard_rellay, R.id.create_order_lost_weight_rule_rellay,
            R.id.create_order_odd_rule_rellay, R.id.create_order_fixed_fee_rellay, R.id.create_order_sub_account_rellay,
            R.id.create_order_payment_pre_time_rellay})
    public void click(View view) {
        // Each row either opens a dialog or starts a child screen. The request codes used here
        // (200 to 900) pick the branch in onActivityResult.
        switch (view.getId()) {
            // 返回
            case R.id.back_btn:
                finish();
                break;

            // 提交信息
            case R.id.commit_btn:
                requestCreateOrder();
                break;

            // 选择车型车长
            case R.id.create_order_car_type_rellay:
                // Request 200: the car type screen returns a "type" and a "length" entity.
                startActivityForResult(getIntent(SelectCarTypeActivity.class), 200);
                break;

            // 选择装货日期
            case R.id.create_order_cargo_date_rellay:
                // The date picker is shared with the preset-time row, so the target row must be
                // set before showing it.
                timeView = tvCargoDate;
                showSelectTimeDialog();
                break;

            // 选择货物类型
            case R.id.create_order_cargo_type_rellay:
                showCargoTypeDialog();
                break;

            case R.id.create_order_payment_method_rellay:
                showPaymentMethodDialog();
                break;

            // 选择抹零规则
            case R.id.create_order_odd_rule_rellay:
                // The first tap only fetches the list; responseSelection stores it and opens the
                // dialog, and later taps open the dialog directly.
                if (amountOdds != null) {
                    showAmountOdd();
                } else {
                    presenter.getSelection("amountOdd.json");
                }
                break;

            // 选择亏吨规则
            case R.id.create_order_lost_weight_rule_rellay:
                if (loseWeights != null) {
                    showLoseWeight();
                } else {
                    presenter.getSelection("loseWeight.json");
                }
                break;

            // 固定费用
            case R.id.create_order_fixed_fee_rellay:
                // Unlike the other option rows, nothing happens here while the fee list has not
                // arrived; it is fetched only in BindView.
                if (fixFees != null) {
                    Intent intent = getIntent(FixFeeActivity.class);
                    // The current list is passed out and the edited list comes back under the same
                    // key in request 900.
                    intent.putExtra("fixFees", (Serializable) fixFees);
                    startActivityForResult(intent, 900);
                }
                break;
            // 结算标准
            case R.id.create_order_settlement_standard_rellay:
                if (settlementStandards != null) {
                    showSettlementStandard();
                } else {
                    presenter.getSelection("settlementStandard.json");
                }
                break;

            // 选择起运地
            case R.id.create_order_starting_area_rellay:
                Intent startAreaIntent = getIntent(SelectLocationActivity.class);
                // Type 0 marks the start point and type 1 marks the destination; the current
                // coordinates of that point are passed along.
                startAreaIntent.putExtra("type", 0);
                startAreaIntent.putExtra("latitude", requestEntity.startLatitude);
                startAreaIntent.putExtra("longitude", requestEntity.startLongitude);
                startActivityForResult(startAreaIntent, 300);
                break;

            // 选择目的地
            case R.id.create_order_ending_area_rellay:

                Intent endAreaIntent = getIntent(SelectLocationActivity.class);
                endAreaIntent.putExtra("type", 1);
                endAreaIntent.putExtra("latitude", requestEntity.endLatitude);
                endAreaIntent.putExtra("longitude", requestEntity.endLongitude);
                startActivityForResult(endAreaIntent, 400);
                break;

            // 选择装货详情
            case R.id.create_order_owner_detail_rellay:
                // The whole request is passed, so the detail screen receives its current contact
                // values; request 600 returns the new ones.
                Intent intent = getIntent(SetStartAreaDetailActivity2.class);
                intent.putExtra("order", requestEntity);
                startActivityForResult(intent, 600);
                break;

            // 选择预设时间
            case R.id.create_order_payment_pre_time_rellay:
                timeView = tvPreTime;
                showSelectTimeDialog();
                break;

            // 选择卸货详情
            case R.id.create_order_revceiver_detail_rellay:
                Intent receiverDetailIntent = getIntent(SetEndAreaDetailActivity2.class);
                receiverDetailIntent.putExtra("order", requestEntity);
                startActivityForResult(receiverDetailIntent, 700);
                break;

            // 选择常用委托单
            case R.id.select_commonly_btn:
                // Request 800 returns a saved order, which replaces orderEntity and refills the
                // form.
                startActivityForResult(getIntent(CommonlyBulletinActivity.class), 800);
                break;

            case R.id.create_order_sub_account_rellay:
                showSubAccounts();
                break;
        }
    }

    /**
     * 选择子账户
     */
    private void showSubAccounts() {
        // Runs only after responseSubAccount stored a list; otherwise the tap is ignored.
        if (subAccounts != null) {
            SubAccountDialog dialog = new SubAccountDialog(mActivity, subAccounts);
            dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    CompanyEntity entity = ((SubAccountDialog)dialog).getCompany();
                    // The chosen sub-account's parent member id and member id go into the request.
                    requestEntity.parentMemberId = entity.parentMemberId;
                    requestEntity.memberId = entity.memberId;

                    tvSubAccount.setText(entity.name);

                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * 显示结算标准
     */
    private void showSettlementStandard() {
        // The dialog lists the entries; the chosen entry's fieldValue is sent and its fieldName is
        // shown.
        if (settlementStandards != null) {
            SelectionDialog dialog = new SelectionDialog(mActivity, settlementStandards, "结算标准");
            dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {

                    CarTypeEntity entity = ((SelectionDialog) dialog).getCargoType();
                    requestEntity.settlementStandard = entity.fieldValue;
                    tvSettlementStandard.setText(entity.fieldName);

                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * 显示亏吨规则
     */
    private void showLoseWeight() {
        if (loseWeights != null) {
            SelectionDialog dialog = new SelectionDialog(mActivity, loseWeights, "亏吨规则");
            dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {

                    // The value goes to the request and the label to the row, and the lose-weight
                    // number fields are then revealed.
                    CarTypeEntity entity = ((SelectionDialog) dialog).getCargoType();
                    requestEntity.loseWeight = entity.fieldValue;
                    tvLoseWeight.setText(entity.fieldName);

                    rlLoseWeight.setVisibility(View.VISIBLE);

                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * 显示抹零规则
     */
    private void showAmountOdd() {
        if (amountOdds != null) {
            SelectionDialog dialog = new SelectionDialog(mActivity, amountOdds, "抹零规则");
            dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {

                    // Same pattern as the settlement standard: the value is stored for the request
                    // and the label is shown.
                    CarTypeEntity entity = ((SelectionDialog) dialog).getCargoType();
                    requestEntity.amountOdd = entity.fieldValue;
                    tvAmountOdd.setText(entity.fieldName);

                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * 显示货物类型
     */
    private void showCargoTypeDialog() {
        // Built with 5, while the payment method uses the same dialog class with 2. The picked
        // string is both stored and shown.
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(mActivity, 5);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {

                String cargoType = ((SelectCargoTypeDialog) dialog).getCargoType();
                requestEntity.goodsType = cargoType;
                tvCargoType.setText(cargoType);

                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 显示支付方式
     */
    private void showPaymentMethodDialog() {
        // The picked string is stored as the payment method and shown in its row.
        SelectCargoTypeDialog dialog = new SelectCargoTypeDialog(mActivity, 2);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {

                String paymentMethod = ((SelectCargoTypeDialog) dialog).getCargoType();
                requestEntity.paymentMethod = paymentMethod;
                tvPaymentMethod.setText(paymentMethod);

                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 显示预设时间选择
     */
    public void showSelectTimeDialog() {
        if (timePickerDialog == null) {
            // The range runs from the current time to the date DateUtil.getBeforeAfterDate gives
            // for 365. Both bounds are read once, on first build.
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
            builder
                    .setCallBack(this)
                    .setType(Type.ALL)
                    .setCyclic(false)
                    .setTitleStringId("选择预设时间")
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(DateUtil.getBeforeAfterDate(new Date(), 365).getTime())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.blue_19))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setThemeColor(getResources().getColor(R.color.blue_19));
            timePickerDialog = builder
                    .build();
        }
        // The tag passed here is the fragment tag for the fragment manager.
        timePickerDialog.show(getSupportFragmentManager(), "选择预设时间");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Writes into the row chosen before the picker opened; the preset time is later sent as
        // this text.
        timeView.setText(DateUtil.toPattern(new Date(millseconds), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code updates both the request and its row. Except for 100 and 500, which do
        // nothing, each branch acts only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 100:
                break;

            // 车型车长
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    CarLengthEntity lengthEntity = (CarLengthEntity) data.getSerializableExtra("length");
                    // "不限" maps to an empty string in the request. For example, shape "不限" with
                    // length "L" gives carShape "" and carLength "L", with the row showing "不限 L".
                    if (lengthEntity.fieldName.equals("不限")) {
                        requestEntity.carLength = "";
                    } else {
                        requestEntity.carLength = lengthEntity.fieldName;
                    }
                    CarTypeEntity typeEntity = (CarTypeEntity) data.getSerializableExtra("type");
                    if (typeEntity.fieldName.equals("不限")) {
                        requestEntity.carShape = "";
                    } else {
                        requestEntity.carShape = typeEntity.fieldName;
                    }
                    // Only when both are "不限" does the row collapse to a single "不限", matching the
                    // default set in BindView.
                    if (typeEntity.fieldName.equals("不限") && lengthEntity.fieldName.equals("不限")) {
                        tvCarType.setText("不限");
                    } else {
                        tvCarType.setText(typeEntity.fieldName + " " + lengthEntity.fieldName);
                    }
                }
                break;

            // 起运地
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    AreaTreeEntity areas = (AreaTreeEntity) data.getSerializableExtra("areas");
                    tvStartingArea.setText(areas.fullAddress);
                    // The address field is pre-filled but stays editable; submit reads the field,
                    // not this value.
                    etStartingAddress.setText(areas.address);
                    requestEntity.startLatitude = areas.latitude;
                    requestEntity.startLongitude = areas.longitude;
                    // The area code becomes a string; submit uses an empty startArea to refuse
                    // orders with no start point.
                    requestEntity.startArea = "" + areas.areaCode;
                }
                break;

            // 目的地
            case 400:
                if (resultCode == Activity.RESULT_OK) {
                    AreaTreeEntity areas = (AreaTreeEntity) data.getSerializableExtra("areas");
                    tvEndingArea.setText(areas.fullAddress);
                    etReceiverAddress.setText(areas.address);
                    requestEntity.endLatitude = areas.latitude;
                    requestEntity.endLongitude = areas.longitude;
                    requestEntity.endArea = "" + areas.areaCode;
                }
                break;

            case 500:
                break;

            // 装货详情
            case 600:
                if (resultCode == Activity.RESULT_OK) {
                    requestEntity.contactName = data.getStringExtra("name");
                    requestEntity.contactPhone = data.getStringExtra("phone");
                    // This address is overwritten at submit by the text of the detailed loading
                    // address field.
                    requestEntity.startAddress = data.getStringExtra("address");
                    requestEntity.startTag = data.getStringExtra("tag");

                    // The row joins tag and phone with three spaces, whereas BindView and
                    // initResetOrderData use two.
                    tvOwnerDetail.setText(requestEntity.startTag + "   " + requestEntity.contactPhone);
                }
                break;

            // 卸货详情
            case 700:
                if (resultCode == Activity.RESULT_OK) {
                    requestEntity.receiveName = data.getStringExtra("name");
                    requestEntity.receivePhone = data.getStringExtra("phone");
                    requestEntity.endAddress = data.getStringExtra("address");
                    requestEntity.endTag = data.getStringExtra("tag");

                    tvReceiverDetail.setText(requestEntity.endTag + "   " + requestEntity.receivePhone);
                }
                break;

            // 常用委托单
            case 800:
                // initResetOrderData runs again with the chosen saved order, and the checkbox
                // listeners now fire.
                if (resultCode == Activity.RESULT_OK) {
                    orderEntity = (DemandBulletinEntity) data.getSerializableExtra("commenlyOrder");
                    initResetOrderData();
                }
                break;
            // 固定费用
            case 900:
                if (resultCode == Activity.RESULT_OK) {
                    // The list returned by the fee screen replaces the cached one, so its entries
                    // carry the new amounts.
                    fixFees = (List<CarTypeEntity>) data.getSerializableExtra("fixFees");
                    StringBuilder sb = new StringBuilder();
                    sb.append("(");

                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < fixFees.size(); i++) {
                        // Each fee becomes a key to amount pair, with the key from fieldValue and
                        // the amount from fieldName.
                        jsonObject.put(fixFees.get(i).fieldValue, fixFees.get(i).fieldName);
                        if (StringUtil.isNullOrEmpty(fixFees.get(i).fieldName)) {
                            sb.append(fixFees.get(i).fieldValue + ":" + 0 + "");
                        } else {
                            sb.append(fixFees.get(i).fieldValue + ":" + fixFees.get(i).fieldName);
                        }
                    }
                    sb.append(")");

                    // The request stores the fees as a JSON string, in the same shape
                    // initResetOrderData and responseSelection read back.
                    requestEntity.fixFee = jsonObject.toJSONString();
                    tvFixedFee.setText(getFixFeeStr());
                }
                break;
        }
    }

    // 序列化时跳过空值和 status 字段
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            // Returning false drops the property, so nulls, anything whose text is empty, and
            // "status" are left out. A number 0 has the text "0" and is kept.
            if (value == null || value.toString().equals("") || name.equals("status")) {
                return false;
            }
            return true;
        }
    };

    /**
     * 点击确认，创建委托单,条件验证
     */
    private void requestCreateOrder() {
        // Checks the fields in a fixed order and stops at the first failure with a toast. The
        // values copied into the request before a later failure stay there until the next submit
        // overwrites them.
        String cargoType = tvCargoType.getText().toString().trim();
        String carType = tvCarType.getText().toString().trim();
        String cargoName = etCargoName.getText().toString().trim();
        String cargoWeight = etCargoWeight.getText().toString().trim();
        String cargoPrice = etOrderPrice.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        String startingAddress = etStartingAddress.getText().toString().trim();
        String receiverAddress = etReceiverAddress.getText().toString().trim();

        // The start and end areas are checked through the request, because only the area pickers
        // set them.
        if (StringUtil.isNullOrEmpty(requestEntity.startArea)) {
            ToastUtil.showToast("请设置出发地");
            return;
        }
        if (StringUtil.isNullOrEmpty(startingAddress)) {
            ToastUtil.showToast("请填写具体发货地址");
            return;
        }
        if (StringUtil.isNullOrEmpty(requestEntity.endArea)) {
            ToastUtil.showToast("请设置目的地");
            return;
        }
        if (StringUtil.isNullOrEmpty(receiverAddress)) {
            ToastUtil.showToast("请填写具体收货地址");
            return;
        }
        if (StringUtil.isNullOrEmpty(carType)) {
            ToastUtil.showToast("请设置车型车长");
            return;
        }
        if (StringUtil.isNullOrEmpty(cargoType)) {
            ToastUtil.showToast("请设置货物类型");
            return;
        }

        if (StringUtil.isNullOrEmpty("正常装卸")) {
            ToastUtil.showToast("请设置货物装卸方式");
            return;
        }
        if (StringUtil.isNullOrEmpty("回单支付")) {
            ToastUtil.showToast("请设置支付方式");
            return;
        }

        // The weight must not be empty at this point, so the later weight parse always runs.
        if (StringUtil.isNullOrEmpty(cargoWeight)) {
            ToastUtil.showToast("请设置货物重量");
            return;
        }
        if (StringUtil.isNullOrEmpty(cargoName)) {
            ToastUtil.showToast("请填写货物描述");
            return;
        }
        // Loading and unloading info count as filled only when name, phone and tag are all
        // non-empty; they come from the detail screens or the company pre-fill.
        if (StringUtil.isNullOrEmpty(requestEntity.contactName) ||
                StringUtil.isNullOrEmpty(requestEntity.contactPhone) ||
                StringUtil.isNullOrEmpty(requestEntity.startTag)) {
            ToastUtil.showToast("请填写装货信息");
            return;
        }
        if (StringUtil.isNullOrEmpty(requestEntity.receiveName) ||
                StringUtil.isNullOrEmpty(requestEntity.receivePhone) ||
                StringUtil.isNullOrEmpty(requestEntity.endTag)) {
            ToastUtil.showToast("请填写卸货信息");
            return;
        }

        // 回单付款期、预设价格未填写时置 0
        if (!StringUtil.isNullOrEmpty(etPayCycle.getText().toString().trim())) {
            requestEntity.billingCycle = Integer.parseInt(etPayCycle.getText().toString().trim());
        } else {
            requestEntity.billingCycle = 0;
        }

        try {
            // Empty gives 0, "1.5" gives 1.5, and text such as "abc" shows a toast and stops the
            // submit.
            if (!StringUtil.isNullOrEmpty(etPrePrice.getText().toString().trim())) {
                requestEntity.presetPrice = Double.parseDouble(etPrePrice.getText().toString().trim());
            } else {
                requestEntity.presetPrice = 0;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请填写正确的数字");
            return;
        }

        // Sent as the shown text, which is empty if no time was picked.
        requestEntity.presetTime = tvPreTime.getText().toString();

        // The typed addresses override what the detail screens returned.
        requestEntity.startAddress = startingAddress;
        requestEntity.endAddress = receiverAddress;
        requestEntity.goodsName = cargoName;
        requestEntity.remark = remark;

        // 亏吨
        double maxLoseWeight = 0, loseWeightPrice = 0;
        try {
            // Empty or non-numeric text falls back to 0 without a message, for example "abc" gives
            // 0.
            maxLoseWeight = Double.parseDouble(etMaxLoseWeight.getText().toString());
        }catch (Exception ignored){}
        try {
            loseWeightPrice = Double.parseDouble(etLoseWeightPrice.getText().toString());
        }catch (Exception ignored){}

        // 保存值
        requestEntity.maxLoseWeight = maxLoseWeight;
        requestEntity.loseWeightPrice = loseWeightPrice;

        // The checkbox states are sent as 1 or 0.
        requestEntity.demandType = cbDemandType.isChecked() ? 1 : 0;
        requestEntity.onceMore = cbOnceMore.isChecked() ? 1 : 0;
        requestEntity.scanOnly = cbScanOnly.isChecked() ? 1 : 0;

        // 运费单价必填
        if (StringUtil.isNullOrEmpty(cargoPrice)) {
            ToastUtil.showToast("请填写运费单价");
            return;
        }
        // Text that is no number, such as ".", is refused.
        try {
            // Price and weight are parsed here; any number text is accepted, including 0 or a
            // negative value.
            requestEntity.price = Double.parseDouble(cargoPrice);

            if (!StringUtil.isNullOrEmpty(cargoWeight)) {
                requestEntity.sumWeight = Double.parseDouble(cargoWeight);
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请填写正确的数字");
            return;
        }

        // Save-route and refresh are also sent as 1 or 0.
        requestEntity.isCommonly = cbSaveRoute.isChecked() ? 1 : 0;
        requestEntity.isRefresh = cbRefresh.isChecked() ? 1 : 0;

        // The loading dialog stays until responseCreateOrder hides it; the request goes out as
        // filtered JSON.
        showLoadingDialog();
        presenter.createOrder(JSON.toJSONString(requestEntity, filter));
    }

    @Override
    public void responseCreateOrder(DemandBulletinEntity demandEntity) {
        // A null result only hides the loading dialog, and the screen stays open for another try.
        hideLoadingDialog();
        if (demandEntity != null) {
            // An empty id means a new order, which also posts MainTabEntity(1); an edit only shows
            // its own toast.
            if (StringUtil.isNullOrEmpty(requestEntity.id)) {
                ToastUtil.showToast("创建委托单成功!");
                EventBus.getDefault().post(new MainTabEntity(1));
            } else {
                ToastUtil.showToast("委托单修改成功！");
            }
            // Both cases post DemandEvent and return RESULT_OK before closing.
            EventBus.getDefault().post(new DemandEvent(0, null));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void responseSubAccount(List<CompanyEntity> companyEntities) {
        // An empty or null list leaves subAccounts as it was and does not show the row.
        if (companyEntities != null && companyEntities.size() > 0){
            subAccounts = companyEntities;
            rlSubAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void responseSelection(List<CarTypeEntity> lists, String type) {
        // The list is matched by the file name it was requested with, and the three option lists
        // open their dialog as soon as they arrive.
        if (lists != null) {
            // 结算标准
            if (type.equals("settlementStandard.json")) {
                settlementStandards = lists;
                showSettlementStandard();
            }

            //亏吨规则
            if (type.equals("loseWeight.json")) {
                loseWeights = lists;
                showLoseWeight();
            }

            //抹零规则
            if (type.equals("amountOdd.json")) {
                amountOdds = lists;
                showAmountOdd();
            }

            // 固定费用
            if (type.equals("fixFees.json")) {
                // Stored without opening anything; in edit mode the order's saved amounts are
                // copied into the entries.
                fixFees = lists;

                // 修改委托单
                if (orderEntity != null && !StringUtil.isNullOrEmpty(orderEntity.fixFee)) {
                    // A key missing from the saved JSON gives a null amount, which getFixFeeStr
                    // shows as 0.
                    JSONObject jsonObject = JSON.parseObject(orderEntity.fixFee);
                    for (CarTypeEntity entity : fixFees) {
                        entity.fieldName = jsonObject.getString(entity.fieldValue);
                    }
                    tvFixedFee.setText(getFixFeeStr());
                }
            }
        }
    }
}
