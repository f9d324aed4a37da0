/*
 * Adds a follow-up reply to an existing feedback thread, identified by the feedId extra. Tapping
 * the image opens SelectImageActivity, and on a successful result the cropped image is uploaded
 * through FeedbackPresenter. The uploaded image's id is kept in imgId and the image is shown in
 * the view. Submitting sends the text, imgId and feedId through the service with MyCallback, which
 * reports back through responseSuccess or responseFail under request code 10. A loading dialog is
 * shown during both the upload and the submit.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.FeedbackPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.impl.IFeedbackView;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.FileUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class ContinueFeedback extends BaseActivity implements IFeedbackView, MyCallBackListener {
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;
    @BindView(R.id.feedback_edittext)
    EditText etFeedback;
    /**
     * Read from the intent and sent as feedbackId with the reply.
     */
    String feedId;
    /**
     * Stays empty until an upload succeeds, so a reply without an image sends an empty
     * additionalImg.
     */
    private String imgId = "";

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback_continue;
    }

    @Override
    public void getIntentValue() {
        feedId = getIntent().getStringExtra("feedId");
    }

    @OnClick({R.id.back_btn, R.id.advice_img, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.advice_img:
                // Request code 100 is matched in onActivityResult, which then uploads the image
                // from the crop path.
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.commit_btn:
                addFeedback();
                break;
            default:
                break;
        }
    }

    //发布反馈
    public void addFeedback() {
        String feedbackText = etFeedback.getText().toString();

        // Only empty text blocks sending; the image is optional.
        if (StringUtil.isNullOrEmpty(feedbackText)) {
            ToastUtil.showToast("请输入意见反馈");
            return;
        }


        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("replyContent", feedbackText);
        map.put("additionalImg", imgId);
        map.put("feedbackId", feedId);

        // Request code 10 ties this reply to the check in responseSuccess.
        CommonUtil.getService().continueFeedback(map).enqueue(new MyCallback(10, this));

    }


    @Override
    public void responseSuccess(int requestCode, ResponseEntity result) {
        // Any other request code is ignored here.
        if (requestCode == 10) {
            ToastUtil.showToast("反馈发送成功");
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        hideLoadingDialog();
        ToastUtil.showToast(errorMsg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload reads the fixed file camera/imageCrop under FileUtil's data path. Request
        // code 100 comes back in responseUploadImage.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ((FeedbackPresenter) mPresenter).uploadImage(100, FileUtil.getDataPath() + "camera/imageCrop");
        }

    }


    @Override
    public void responseUploadImage(int requestCode, GalleryEntity entity) {
        hideLoadingDialog();

        Log.d("tag", "tag" + requestCode + "/" + "galleryList" + (entity == null));

        if (entity != null) {
            Log.d("tag", "id:" + entity.id + ";" + "url" + entity.url);

            // Only the result of request 100 updates the stored id and the preview. A null entity
            // only hides the dialog.
            if (requestCode == 100) {
                imgId = entity.id;
                FrescoUtil.loadUrl(entity.url, adviceImg);
            }
        }
    }

    /**
     * Part of IFeedbackView. This screen sends its reply through MyCallback, so this method only
     * hides the dialog.
     */
    @Override
    public void responseAddFeedback(ResponseEntity result) {
        hideLoadingDialog();
    }
}
