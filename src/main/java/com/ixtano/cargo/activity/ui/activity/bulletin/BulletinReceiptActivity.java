/*
 * Runs the screen where a driver confirms delivery of a bulletin order. It shows the route and
 * unit price of the order passed in the intent, lets the driver pick a car, a bank card and a
 * receipt image, and then submits them. Each network call is enqueued with a MyCallback carrying
 * an integer code, and responseSuccess dispatches on it: 10 cars, 20 cards, 30 submission, 40
 * image upload, 400 compression setting. The chosen car and card ids sit in the text views' tags
 * and the uploaded image id sits in receiptPath, and requestSign reads them from there. A
 * successful submission opens the sign screen, posts an OrderEvent and finishes.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.DriverCarEntity;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.activity.SelectImageActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectCarDialog;
import com.ixtano.cargo.activity.ui.dialog.SelectCardDialog;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BulletinReceiptActivity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;
    @BindView(R.id.user_sign_agree_checkbox)
    CheckBox cbAgree;
    @BindView(R.id.user_sign_name_image1)
    SimpleDraweeView ivName1;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_real_weight)
    EditText etRealWeight;
    @BindView(R.id.commit_btn)
    TextView btnCommit;

    /**
     * Holds the gallery id returned by the image upload (code 40), not a file path; it stays empty
     * until an upload succeeds, and requestSign refuses to submit while it is empty.
     */
    String receiptPath = "";

    /**
     * Null means not fetched yet, so the next row tap fetches; an empty list means fetched with no
     * entries, and the dialog method shows a toast instead of opening.
     */
    private List<DriverCarEntity> cars;
    private List<UserBankCardEntity> cards;

    private BulletinOrderEntity order;
    /**
     * Passed to SelectImageActivity as "CompressQuantity"; 800 is used until the server's
     * compress_quantity value arrives under code 400.
     */
    private int compressQuantity = 800;

    @Override
    public void getIntentValue() {
        // The order may be absent from the intent; loadOrder checks for null, but getCars,
        // getCards and requestSign read order fields directly.
        order = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
    }

    private void loadOrder() {
        if (order != null) {
            tvStartingPointArea.setText(order.startTag);
            tvEndingPointArea.setText(order.endTag);
            tvStartingPointCity.setText(order.startArea.getProvince());
            tvEndingPointCity.setText(order.endArea.getProvince());
            tvDensity.setText(CommonUtil.getColorStr(1, R.color.gray_9e, 0.8f,
                    new String[]{String.valueOf(order.unitPrice), "元/吨"}));
            tvCarNo.setText(order.driverCarNo);
        }

        // Sent even when there is no order, so the compression value is fetched on every open of
        // the screen.
        CommonUtil.getService().getContentValue("compress_quantity").enqueue(new MyCallback<>(400, this));
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Stays disabled until a car or card is confirmed or a receipt upload succeeds.
        btnCommit.setEnabled(false);
        loadOrder();
    }

    private void getCars() {
        showLoadingDialog();
        JSONObject json = new JSONObject();
        json.put("driverId", order.driverId);
        CommonUtil.getService().driverCars(json).enqueue(new MyCallback<>(10, this));
    }

    private void getCards() {
        showLoadingDialog();
        JSONObject json = new JSONObject();
        json.put("driverId", order.driverId);
        CommonUtil.getService().driverCards(json).enqueue(new MyCallback<>(20, this));
    }

    /**
     * Checks run in order (delivered checkbox, receipt, bank card text), and the first failure
     * shows a toast and returns before any request or loading dialog. Optional fields are added
     * only when present, and weights are trimmed, so blank weights are left out of the JSON.
     */
    private void requestSign() {
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请确认货物已送达");
            return;
        }

        if (StringUtil.isNullOrEmpty(receiptPath)) {
            ToastUtil.showToast("请上传磅单图片");
            return;
        }

        if (StringUtil.isNullOrEmpty(tvCardName.getText().toString())) {
            ToastUtil.showToast("请设置收款银行卡");
            return;
        }

        showLoadingDialog();
        JSONObject json = new JSONObject();
        json.put("orderId", order.id);

        // The tag is the card id stored by showCardDialog; the visible text is only the display
        // string.
        if (tvCardName.getTag() != null) {
            json.put("bankCard", tvCardName.getTag().toString());
        }

        if (!StringUtil.isNullOrEmpty(receiptPath)) {
            json.put("receiptPath", receiptPath);
        }

        if (tvCarNo.getTag() != null) {
            json.put("carId", tvCarNo.getTag().toString());
        }

        if (!StringUtil.isNullOrEmpty(etWeight.getText().toString().trim())) {
            json.put("weight", etWeight.getText().toString().trim());
        }

        if (!StringUtil.isNullOrEmpty(etRealWeight.getText().toString().trim())) {
            json.put("realWeight", etRealWeight.getText().toString().trim());
        }

        CommonUtil.getService().driverAccept(json).enqueue(new MyCallback<>(30, this));
    }

    /**
     * For the car and card rows, a cached list opens its dialog at once; otherwise the list is
     * fetched and responseSuccess opens the dialog when it arrives.
     */
    @OnClick({R.id.back_btn, R.id.user_sign_name_image1, R.id.commit_btn, R.id.rl_car, R.id.rl_bank_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestSign();
                break;
            case R.id.rl_car:
                if (cars != null)
                    showCarDialog();
                else
                    getCars();
                break;
            case R.id.rl_bank_card:
                if (cards != null)
                    showCardDialog();
                else
                    getCards();
                break;
            case R.id.user_sign_name_image1:
                Intent imageIntent = getIntent(SelectImageActivity.class);
                imageIntent.putExtra("CompressQuantity", compressQuantity);
                // Request code 200 is the one onActivityResult matches to start the upload.
                startActivityForResult(imageIntent, 200);
                break;
        }
    }

    private void showCarDialog() {
        // On confirm, the car number becomes the visible text and the car id the tag that
        // requestSign sends as carId.
        if (cars.size() > 0) {
            new SelectCarDialog(mActivity, cars).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    btnCommit.setEnabled(true);
                    DriverCarEntity car = ((SelectCarDialog) dialog).getSelectedItem();
                    tvCarNo.setText(car.carNo);
                    tvCarNo.setTag(car.id);
                    dialog.cancel();
                }
            }).show();
        } else {
            ToastUtil.showToast("没有可用车辆");
        }
    }

    private void showCardDialog() {
        if (cards.size() > 0) {
            new SelectCardDialog(mActivity, cards).setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(BaseDialog dialog) {
                    btnCommit.setEnabled(true);
                    UserBankCardEntity card = ((SelectCardDialog) dialog).getSelectedItem();
                    tvCardName.setText(card.getCardStr());
                    tvCardName.setTag(card.id);
                    dialog.cancel();
                }
            }).show();
        } else {
            ToastUtil.showToast("没有可用银行卡");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // A cancelled image pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // The picked image's url is wrapped as a post file by getPostFile and
                    // uploaded; the reply comes back under code 40.
                    String url = result.getStringExtra("url");
                    showLoadingDialog();
                    CommonUtil.getService().uploadImage(CommonUtil.getPostFile(url)).enqueue(new MyCallback<>(40, this));
                    break;
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_receipt;
    }

    /**
     * Every success first hides the loading dialog, then the code picks the branch; each call site
     * uses its own code, so exactly one branch runs per response.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();

        if (requestCode == 10) {
            //获取车
            cars = ((ResponseListEntity) response.results).rows;
            showCarDialog();
        }

        if (requestCode == 20) {
            //获取银行卡
            cards = ((ResponseListEntity) response.results).rows;
            showCardDialog();
        }

        if (requestCode == 30) {
            //提交签收
            BulletinOrderEntity order = ((BulletinDetailEntity) response.results).orderDto;
            Intent intent = getIntent(BulletinSignActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
            // Subscribers on the default EventBus are told about the order change, then finish
            // removes this screen so back does not return to it.
            EventBus.getDefault().post(new OrderEvent());
            finish();
        }

        if (requestCode == 40) {
            //上传图片
            GalleryEntity data = (GalleryEntity) response.results;
            // Only a reply with a non-empty id counts; otherwise receiptPath and the preview keep
            // their previous state.
            if (data != null && !StringUtil.isNullOrEmpty(data.id)) {
                btnCommit.setEnabled(true);
                receiptPath = data.id;
                FrescoUtil.loadUrl(data.url, ivName1);
            }
        }

        if (requestCode == 400 && response.results != null) {
            String value = (String) response.results;
            // The reply string is parsed as an int, for example "600" gives 600, which is used
            // from the next image pick onward.
            compressQuantity = Integer.parseInt(value);
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String msg) {
        // Only the loading dialog is hidden; cars and cards stay null after a failed fetch, so the
        // next row tap fetches again.
        hideLoadingDialog();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
