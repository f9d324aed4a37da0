/*
 * Hosts the four main pages in a ViewPager under a bottom tab bar, and sends the user to login
 * first when UserSp reports no login. Tab clicks, MainTabEntity events and page swipes all end in
 * the pager's current item, and selectTab keeps the tab highlights in step with it. The create tab
 * and LoginEvent both fetch the company detail through MyCallback, and responseSuccess tells them
 * apart by request code: 20 opens the demand editor, 10 posts CompanyInfoEvent. RefreshMainEntity
 * is fanned out into order and demand refresh events.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.eventbus.CompanyInfoEvent;
import com.ixtano.cargo.activity.db.eventbus.DemandEvent;
import com.ixtano.cargo.activity.db.eventbus.LoginEvent;
import com.ixtano.cargo.activity.db.eventbus.MainTabEntity;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.activity.bulletin.CreateBulletinActivity;
import com.ixtano.cargo.activity.ui.adapter.MainFragmentAdapter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.CommonUtil;

import butterknife.BindView;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

/**
 * The main screen: waybills, demands, wallet and profile as four tabs. Without a login it leads
 * to the sign-in screen first.
 */
public class MainActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.main_viewpager)
    ViewPager viewPager;
    @BindView(R.id.main_tab_order)
    TextView tabOrder;
    @BindView(R.id.main_tab_demand)
    TextView tabDemand;
    @BindView(R.id.main_tab_wallet)
    TextView tabWallet;
    @BindView(R.id.main_tab_user)
    TextView tabUser;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The login screen is started on top, but setup still continues, so this screen is built
        // underneath it.
        if (!UserSp.sharedInstance().isUserLogin()) {
            startActivity(getIntent(LoginActivity.class));
        }
        EventBus.getDefault().register(this);
        // All four pages stay alive; each learns from the pager when it is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The first page is shown at start, so its tab is highlighted here to match.
        selectTab(0);
    }

    /**
     * Exactly one tab is marked selected. Positions 0 to 3 are the pager pages in the order the
     * click handler uses, and the create tab has no page and is never marked.
     */
    private void selectTab(int position) {
        tabOrder.setSelected(position == 0);
        tabDemand.setSelected(position == 1);
        tabWallet.setSelected(position == 2);
        tabUser.setSelected(position == 3);
    }

    @OnClick({R.id.main_tab_order, R.id.main_tab_demand, R.id.main_tab_create, R.id.main_tab_wallet, R.id.main_tab_user})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.main_tab_order:
                // Passing false switches page without the slide animation, here and in the other
                // tab cases.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.main_tab_demand:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.main_tab_create:
                // A new demand starts from the company's loading details, so the company comes first.
                CommonUtil.getService().getCompanyDetailStr().enqueue(new MyCallback(20, this));
                break;
            case R.id.main_tab_wallet:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.main_tab_user:
                viewPager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Lets any screen that posts a MainTabEntity select a page by index, with no animation.
     */
    public void onEventMainThread(MainTabEntity event) {
        viewPager.setCurrentItem(event.tab, false);
    }

    /**
     * The company may have changed: reload it into UserSp, then tell the tabs.
     */
    public void onEventMainThread(LoginEvent event) {
        CommonUtil.getService().getCompanyDetailStr().enqueue(new MyCallback(10, this));
    }

    /**
     * Turns a single refresh request into one event for the orders and one for the demands.
     */
    public void onEventMainThread(RefreshMainEntity event) {
        EventBus.getDefault().post(new OrderEvent());
        EventBus.getDefault().post(new DemandEvent(0, null));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Both request codes cache the company first, so the demand editor and the tabs see the
        // fresh copy.
        UserSp.sharedInstance().saveCompany((CompanyEntity) response.results);
        if (requestCode == 20) {
            startActivity(getIntent(CreateBulletinActivity.class).putExtra("company", (CompanyEntity) response.results));
            return;
        }
        EventBus.getDefault().post(new CompanyInfoEvent());
    }

    /**
     * A failed fetch is dropped: nothing is shown, the cache is unchanged, and for code 20 the
     * editor does not open.
     */
    @Override
    public void responseFail(int requestCode, String code, String message) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in BindView; without it the destroyed screen would still receive
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
