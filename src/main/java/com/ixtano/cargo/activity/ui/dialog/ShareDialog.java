/*
 * Builds an invitation text ending in a link that carries the stored user id and shows it. On the
 * share button it hands that same text to the system chooser as plain text; cancel only closes the
 * dialog.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.ui.base.BaseDialog;

/**
 * Invites friends: shows the owner's cargo-source link and shares it through the apps that take
 * text.
 */
public class ShareDialog extends BaseDialog {
    @BindView(R.id.share_text)
    TextView tvShare;

    public ShareDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        // The uid is read from UserSp each time the dialog is created, so the text follows
        // whichever user is stored at that moment.
        tvShare.setText("我在货主平台发布了货源，打开链接查看：https://goods.service.example/myGoodsCode/index.html?id="
                + UserSp.sharedInstance().uid);
    }

    @OnClick({R.id.share_btn, R.id.cancel_btn})
    public void click(View v) {
        dismiss();
        if (v.getId() == R.id.share_btn) {
            // The text is taken from the view rather than rebuilt, so what is shared matches what
            // was shown.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, tvShare.getText().toString());
            context.startActivity(Intent.createChooser(intent, "邀请好友"));
        }
    }
}
