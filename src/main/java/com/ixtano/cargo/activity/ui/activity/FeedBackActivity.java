/*
 * Lets the user type feedback and submit it as a one-field JSON body through FeedbackPresenter,
 * then reports the outcome. The click handler starts addFeedback, which shows a loading dialog
 * that responseAddFeedback hides once the presenter calls back with a result.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import org.json.JSONObject;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.FeedbackPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.impl.IFeedbackView;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements IFeedbackView {

    @BindView(R.id.feedback_edittext)
    EditText etFeedback;


    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
        case R.id.back_btn:
            finish();
            break;
        case R.id.commit_btn:
            addFeedback();
            break;
        }
    }

    public void addFeedback() {
        String feedback = etFeedback.getText().toString();
        // Empty input only prompts the user, so no dialog is shown and no request is sent.
        if (StringUtil.isNullOrEmpty(feedback)) {
            ToastUtil.showToast("请输入意见反馈");
            return;
        }
        // JSONObject.quote escapes the text, so input a"b becomes {"feedbackContent":"a\"b"}.
        showLoadingDialog();
        ((FeedbackPresenter) mPresenter).feedback("{\"feedbackContent\":" + JSONObject.quote(feedback) + "}");
    }

    @Override
    public void responseAddFeedback(ResponseEntity responseEntity) {
        // Hiding comes first so that each branch below leaves no dialog on screen.
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // Only the "info" category closes the screen; any other category shows the returned
        // message and keeps the typed text for another try.
        if (responseEntity.category.equals("info")) {
            ToastUtil.showToast("反馈发送成功");
            finish();
        } else {
            ToastUtil.showToast(responseEntity.message);
        }
    }
}
