/*
 * Hosts MainDeliveryOrderFragment in the user_demand_list container, so the owner's demand list
 * runs on a screen of its own. The activity adds only the back button.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.fragment.MainDeliveryOrderFragment;

/**
 * The owner's demands from the profile: the demand tab's list on a screen of its own.
 */
public class UserDemandListActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_demand_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // replace rather than add, so the container holds just this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.user_demand_list, new MainDeliveryOrderFragment()).commit();
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        finish();
    }
}
