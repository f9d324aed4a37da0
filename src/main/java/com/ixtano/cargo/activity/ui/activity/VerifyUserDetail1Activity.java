/*
 * Collects a company's verification details. BindView requests the stored company record (code 10)
 * and, if one exists, fills the four images, the text fields and each image's review label.
 * Tapping an image opens SelectImageActivity with a code for that image; onActivityResult uploads
 * the cropped file under the same code, and responseSuccess stores the returned image id, shows
 * the image and, for the ID front and the license, starts OCR that prefills fields. Commit
 * validates the form, then posts companyInfoEntity as filtered JSON (code 20). All network results
 * return through MyCallBackListener, keyed by these codes.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.VerifyUserDetail1Presenter;
import com.ixtano.cargo.activity.ui.activity.orc.OrcActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.FileUtil;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class VerifyUserDetail1Activity extends BaseActivity implements MyCallBackListener {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.verify_user_detail_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.verify_user_detail_card2_image)
    SimpleDraweeView ivCard2;
    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_user_detail_company_name)
    EditText etCompanyName;
    @BindView(R.id.verify_user_contact_name)
    EditText etContactName;
    @BindView(R.id.verify_user_detail_phone)
    EditText etUserPhone;
    @BindView(R.id.verify_user_detail_company_short_name)
    EditText etShortName;
    @BindView(R.id.verify_driver_icon_failed_text)
    TextView tvIconFailed;
    @BindView(R.id.verify_company_detail_card1_failed_text)
    TextView tvCard1Failed;
    @BindView(R.id.verify_company_detail_card2_failed_text)
    TextView tvCard2Failed;
    @BindView(R.id.verify_company_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.commit_btn)
    TextView btnCommit;

    /**
     * The record loaded from the server; null when none exists or its id is empty. A null company
     * means a first submission, which makes all four images required in requestNextPage.
     */
    private CompanyEntity company;
    /**
     * The outgoing request, filled step by step with uploaded image ids, OCR results and the form
     * text.
     */
    private CompanyEntity companyInfoEntity;

    @Override
    public BasePresenter getPresenter() {
        return new VerifyUserDetail1Presenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Created before the load starts, so upload and OCR callbacks always have an object to
        // write into.
        companyInfoEntity = new CompanyEntity();

        CommonUtil.getService().getCompanyDetailStr()
                .enqueue(new MyCallback(10, this));
    }

    /**
     * Does nothing when no company was loaded, leaving the form empty. Each image URL is loaded
     * only when non-empty, while the text fields are set unconditionally.
     */
    private void initCompanyData(){
        if(company != null){
            if(!StringUtil.isNullOrEmpty(company.avatarFile)) {
                FrescoUtil.loadUrl(company.avatarFile, ivUserIcon);
            }
            if(!StringUtil.isNullOrEmpty(company.posidCardFile)) {
                FrescoUtil.loadUrl(company.posidCardFile, ivCard1);
            }
            if(!StringUtil.isNullOrEmpty(company.antiidCardFile)) {
                FrescoUtil.loadUrl(company.antiidCardFile, ivCard2);
            }
            if(!StringUtil.isNullOrEmpty(company.licenseFile)) {
                FrescoUtil.loadUrl(company.licenseFile, ivCard3);
            }

            etCompanyName.setText(company.name);
            etUserPhone.setText(company.contactPhone);
            etShortName.setText(company.abbreviation);
            etContactName.setText(company.contactName);

            // Assumes company.validate and all four of its entries are present whenever company
            // is.
            checkStatus(company.validate.avatarFile.status, ivUserIcon, tvIconFailed);
            checkStatus(company.validate.posidCardFile.status, ivCard1, tvCard1Failed);
            checkStatus(company.validate.antiidCardFile.status, ivCard2, tvCard2Failed);
            checkStatus(company.validate.licenseFile.status, ivCard3, tvCard3Failed);

            // The commit button is hidden only when company.status equals 1; any other value shows
            // it.
            btnCommit.setVisibility(company.status == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Disables the image, then re-enables it only for "-1" (rejected, label shown). "0" shows the
     * under-review label and leaves the image disabled, and "1" hides the label. A disabled view
     * gets no clicks, so only rejected images can be picked again; any other status leaves the
     * label untouched.
     */
    private void checkStatus(String status, SimpleDraweeView image, TextView error){
        image.setEnabled(false);
        if(status.equals("-1")){
            error.setVisibility(View.VISIBLE);
            error.setText("审核未通过");
            image.setEnabled(true);
        }else if(status.equals("0")){
            error.setVisibility(View.VISIBLE);
            error.setText("审核中");
        }else if(status.equals("1")){
            error.setVisibility(View.GONE);
        }
    }

    /**
     * Each image has its own request code: icon 300, ID front 100, ID back 200, license 500.
     * onActivityResult and responseSuccess reuse the same numbers for its upload.
     */
    @OnClick({R.id.back_btn, R.id.verify_user_detail_icon, R.id.verify_user_detail_card1_image,
            R.id.verify_user_detail_card2_image, R.id.verify_user_detail_card3_image, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.verify_user_detail_icon:
                selectImage(300);
                break;
            case R.id.verify_user_detail_card1_image:
                selectImage(100);
                break;
            case R.id.verify_user_detail_card2_image:
                selectImage(200);
                break;
            case R.id.verify_user_detail_card3_image:
                selectImage(500);
                break;

            case R.id.commit_btn:
                requestNextPage();
                break;
        }
    }

    private void selectImage(int requestCode){
        Intent intent = getIntent(SelectImageActivity.class);
        // The chosen image is read afterwards from a fixed crop file path, not from the result
        // Intent.
        intent.putExtra("type", 1);
        startActivityForResult(intent, requestCode);
    }

    private void requestNextPage(){
        // Because && binds tighter than ||, an image blocks commit when its label is visible, or
        // when no company exists and nothing was uploaded for it. The label is also visible while
        // under review, so that blocks too. Checks run icon, ID front, ID back, license, stopping
        // at the first failure and scrolling to it.
        if(tvIconFailed.getVisibility() == View.VISIBLE ||
                company == null && StringUtil.isNullOrEmpty(companyInfoEntity.avatarFile)){
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传真实头像或logo");
            return;
        }
        if(tvCard1Failed.getVisibility() == View.VISIBLE ||
                company == null && StringUtil.isNullOrEmpty(companyInfoEntity.posidCardFile)){
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            ToastUtil.showToast("请上传法人身份证正面照");
            return;
        }
        if(tvCard2Failed.getVisibility() == View.VISIBLE ||
                company == null && StringUtil.isNullOrEmpty(companyInfoEntity.antiidCardFile)){
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            ToastUtil.showToast("请上传法人身份证反面照");
            return;
        }
        if(tvCard3Failed.getVisibility() == View.VISIBLE ||
                company == null && StringUtil.isNullOrEmpty(companyInfoEntity.licenseFile)){
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            ToastUtil.showToast("请上传营业执照照片");
            return;
        }

        // Company name, contact name and phone must be non-empty after trimming; the short name is
        // optional and stays null when empty.
        String name = etCompanyName.getText().toString().trim();
        if(StringUtil.isNullOrEmpty(name)){
            ToastUtil.showToast("请输入公司名称");
            etCompanyName.requestFocus();
            return;
        }
        String contactName = etContactName.getText().toString().trim();
        if(StringUtil.isNullOrEmpty(contactName)){
            ToastUtil.showToast("请输入联系人名称");
            etContactName.requestFocus();
            return;
        }
        String phone = etUserPhone.getText().toString().trim();
        if(StringUtil.isNullOrEmpty(phone)){
            etUserPhone.requestFocus();
            ToastUtil.showToast("请输入联系人手机号码");
            return;
        }

        // Only these text fields come from the form. With an existing company, images that were
        // not re-uploaded keep null ids, and the filter leaves them out of the request.
        companyInfoEntity.contactPhone = phone;
        companyInfoEntity.name = name;
        companyInfoEntity.contactName = contactName;
        if(!StringUtil.isNullOrEmpty(etShortName.getText().toString().trim())) {
            companyInfoEntity.abbreviation = etShortName.getText().toString().trim();
        }

        showLoadingDialog();
        CommonUtil.getService().requestAuth(JSON.toJSONString(companyInfoEntity, filter))
                .enqueue(new MyCallback(20, this));
    }

    /**
     * Drops any property that is null or whose string form is "" or "0", so a numeric 0 is omitted
     * just like a missing value, while a property holding 1 is kept.
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            return !(value == null || value.toString().equals("") || value.toString().equals("0"));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 100, 200, 300 and 500 upload only on RESULT_OK, so a cancelled pick changes
        // nothing; code 400 finishes with RESULT_OK whatever resultCode is.
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 100){
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                // All four uploads read the same crop file path, so each one sends whatever the
                // picker wrote there last.
                CommonUtil.getService().uploadImage(CommonUtil.
                                getPostFile(FileUtil.getDataPath() + "camera/imageCrop"))
                        .enqueue(new MyCallback(100, VerifyUserDetail1Activity.this));
            }
        }else if(requestCode == 200){
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                CommonUtil.getService().uploadImage(CommonUtil.
                                getPostFile(FileUtil.getDataPath() + "camera/imageCrop"))
                        .enqueue(new MyCallback(200, VerifyUserDetail1Activity.this));
            }
        }else if(requestCode == 300){
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                CommonUtil.getService().uploadImage(CommonUtil.
                                getPostFile(FileUtil.getDataPath() + "camera/imageCrop"))
                        .enqueue(new MyCallback(300, VerifyUserDetail1Activity.this));
            }
        }else if(requestCode == 400){
            setResult(RESULT_OK);
            finish();
        }else if(requestCode == 500){
            if (resultCode == RESULT_OK) {
                showLoadingDialog();
                CommonUtil.getService().uploadImage(CommonUtil.
                                getPostFile(FileUtil.getDataPath() + "camera/imageCrop"))
                        .enqueue(new MyCallback(500, VerifyUserDetail1Activity.this));
            }
        }
    }

    /**
     * Cuts the file name at the last '/', keeping the slash, so "a/b/c.jpg" gives "/c.jpg"; the
     * url must contain a '/' or substring(-1) throws. orcType is sent as text and reused as the
     * callback code.
     */
    private void orcImage(String url, int orcType){
        String filename = url.substring(url.lastIndexOf("/"));

        CommonUtil.getService().orcImageUrl(String.valueOf(orcType), filename)
                .enqueue(new MyCallback(orcType, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        hideLoadingDialog();
        if(requestCode == 10){
            company = (CompanyEntity) response.results;
            // A result without an id is treated the same as no company.
            if(StringUtil.isNullOrEmpty(company.id)){
                company = null;
            }
            initCompanyData();
        }

        if(requestCode == 20){
            // The LoginEvent is posted right away, while closing with RESULT_OK waits for the
            // dialog's button.
            LayoutUtil.postRuleDailog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(RESULT_OK);
                    finish();
                }
            }).show();
            EventBus.getDefault().post(new LoginEvent());
        }
        // Any code of 100 or more is read as an upload result and cast to GalleryEntity; only 100,
        // 200, 300 and 500 are then acted on.
        if(requestCode >= 100) {
            GalleryEntity image = (GalleryEntity) response.results;
            if (requestCode == 100) {
                companyInfoEntity.posidCardFile = image.id;
                FrescoUtil.loadUrl(image.url, ivCard1);

                orcImage(image.url, OrcActivity.OrcIdCard);

                // Hiding the label lets this image pass requestNextPage's check even if it was
                // rejected before.
                tvCard1Failed.setVisibility(View.GONE);
            } else if (requestCode == 200) {
                companyInfoEntity.antiidCardFile = image.id;
                FrescoUtil.loadUrl(image.url, ivCard2);

                tvCard2Failed.setVisibility(View.GONE);
            } else if (requestCode == 300) {
                companyInfoEntity.avatarFile = image.id;
                FrescoUtil.loadUrl(image.url, ivUserIcon);

                tvIconFailed.setVisibility(View.GONE);
            } else if (requestCode == 500) {
                companyInfoEntity.licenseFile = image.id;
                FrescoUtil.loadUrl(image.url, ivCard3);

                orcImage(image.url, OrcActivity.OrcLincenseCard);

                tvCard3Failed.setVisibility(View.GONE);
            }
        }

        //身份证
        if(requestCode == OrcActivity.OrcIdCard){
            JSONObject ocrResult = (JSONObject) response.results;
            // ErrorCode 0 means the OCR succeeded; any other value is ignored without a message.
            // The name it reads overwrites the contact name field.
            if(ocrResult.getIntValue("ErrorCode") == 0){
                etContactName.setText(ocrResult.getString("Name"));
                companyInfoEntity.idCard = ocrResult.getString("IDNum");
            }
        }
        //营业执照
        if(requestCode == OrcActivity.OrcLincenseCard){
            JSONObject ocrResult = (JSONObject) response.results;
            if(ocrResult.getIntValue("ErrorCode") == 0){
                // A successful license read overwrites the company name field and sets licenseNo
                // and address.
                etCompanyName.setText(ocrResult.getString("Name"));
                companyInfoEntity.licenseNo = ocrResult.getString("SocialCreditCode");
                companyInfoEntity.address = ocrResult.getString("Address");
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Every failure, including the initial load and OCR, hides the dialog and shows the server
        // message; nothing is retried.
        hideLoadingDialog();

        ToastUtil.showToast(message);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_user_detail1;
    }
}
