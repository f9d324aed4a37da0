/*
 * Shows the phone kept in UserSp as the invitation code and copies it to the clipboard on request;
 * the back button finishes.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.ToastUtil;

/**
 * The invitation: the owner's phone is the recommender code a new owner gives at sign-up.
 */
public class InvitActivity extends BaseActivity {

    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_invit;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The code is read from UserSp each time the screen binds, not requested from the server.
        tvCode.setText(UserSp.sharedInstance().UserPhone);
    }

    @OnClick({R.id.back_btn, R.id.btn_copy})
    public void click(View view) {
        // Any button other than back is the copy button, as only these two are bound.
        if (view.getId() == R.id.back_btn) {
            finish();
        } else {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("推荐码", tvCode.getText()));
            ToastUtil.showToast("推荐码已复制");
        }
    }
}
