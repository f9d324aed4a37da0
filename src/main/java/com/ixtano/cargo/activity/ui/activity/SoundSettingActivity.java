/*
 * Shows the stored push-sound flag in a switch and writes every change back to SystemSp at once.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.sp.SystemSp;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;

/**
 * Turns the sound of push messages on or off (SystemSp.isSoundOpen).
 */
public class SoundSettingActivity extends BaseActivity {
    @BindView(R.id.sound_switch)
    Switch soundSwitch;

    @Override
    public int getContentLayout() {
        return R.layout.activity_sound_setting;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        soundSwitch.setChecked(SystemSp.sharedInstance().isSoundOpen);
        // The listener is attached after setChecked, so loading the stored value does not trigger
        // a save; each later toggle sets the flag and persists it right away.
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                SystemSp.sharedInstance().isSoundOpen = checked;
                SystemSp.sharedInstance().saveToPreference();
            }
        });
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        finish();
    }
}
