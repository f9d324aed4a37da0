/*
 * Shows the user's orders under three status tabs, with keyword search and paging through a
 * FooterRecyclerAdapter. refreshView checks that MainActivity is on top and that the user is
 * verified, then starts the refresh layout. The layout's callback clears the adapter and calls
 * loadData, which posts myOrderList under request code 10. responseSuccess updates the tab labels,
 * appends rows and decides whether more pages exist. Order and company events, tab clicks, search
 * and the clear button all lead back to refreshView. The base class's dataLoaded flag keeps a
 * visibility change from loading twice.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.app.MyApplication;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.HomeOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.eventbus.CompanyInfoEvent;
import com.ixtano.cargo.activity.db.eventbus.OrderEvent;
import com.ixtano.cargo.activity.db.sp.UserSp;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.activity.MainActivity;
import com.ixtano.cargo.activity.ui.activity.VerifyUserDetail1Activity;
import com.ixtano.cargo.activity.ui.base.BaseFragment;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.decoration.OrderListDecoration;
import com.ixtano.cargo.activity.ui.holder.UserBulletinListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.LayoutUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;

    @BindView(R.id.delivery_order_verify_btn)
    TextView btnVerify;

    @BindView(R.id.order_section1)
    TextView orderSection1;
    @BindView(R.id.order_section2)
    TextView orderSection2;
    @BindView(R.id.order_section3)
    TextView orderSection3;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Tab shown by BindView through showTab, so it must be set before the view is bound; it
     * defaults to 0.
     */
    public int initIndex;
    private FooterRecyclerAdapter adapter;
    /**
     * Current tab, 0 to 2, sent as status index + 1; for example tab 1 requests status "2".
     */
    private int index;
    private int pageSize = 20;

    /**
     * Loads on the first visible change, or again after refreshView cleared dataLoaded because
     * another activity was on top.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible && !dataLoaded) {
            dataLoaded = true;
            refreshView();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; loadData calls the service from CommonUtil directly.
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_order;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; the onEvent methods are the handlers that
        // EventBus finds by name.
        EventBus.getDefault().register(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        // Created once and kept for the fragment's life; refreshes clear it instead of replacing
        // it.
        adapter = new FooterRecyclerAdapter(R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        // Marked loaded before showTab refreshes, so the first visibility change does not load a
        // second time, unless refreshView clears the mark because MainActivity is not on top.
        dataLoaded = true;
        showTab(initIndex);
        // Any send, done, search or next action, or an Enter key-down, runs the search. Returning
        // false lets the system finish its own handling of the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    LayoutUtil.hideSystemKeyBoard(getContext(), v);
                    refreshView();
                }
                return false;
            }
        });
    }

    public void onEvent(OrderEvent event) {
        refreshView();
    }

    public void onEvent(CompanyInfoEvent event) {
        refreshView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only acts while MainActivity is on top; otherwise it clears dataLoaded so the next
     * visibility change tries again. Unverified users (verifyStatus < 0) see only the verify
     * button and no request is made. For others the request starts from
     * onBGARefreshLayoutBeginRefreshing once refreshing begins.
     */
    public void refreshView() {

        if (MyApplication.getInstance().topActivity instanceof MainActivity) {
            if (UserSp.sharedInstance().verifyStatus < 0) {
                refreshLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                btnVerify.setVisibility(View.GONE);
                refreshLayout.beginRefreshing();
            }
        } else {
            dataLoaded = false;
        }
    }

    /**
     * Disables the selected tab's view so it reads as current; for example showTab(1) disables
     * only section 2. It then reloads for the new status.
     */
    public void showTab(int tabSelected) {

        orderSection1.setEnabled(tabSelected != 0);
        orderSection2.setEnabled(tabSelected != 1);
        orderSection3.setEnabled(tabSelected != 2);
        index = tabSelected;
        refreshView();
    }

    /**
     * The clear button and empty view are hidden at the start of each request. The clear button
     * reappears only with a non-blank keyword, and the empty view only if the response leaves the
     * list empty.
     */
    private void loadData() {
        btnClear.setVisibility(View.GONE);
        JSONObject getParamsJO = new JSONObject();
        getParamsJO.put("status", String.valueOf(index + 1));
        if (etSearch.getText().toString().trim().length() > 0) {
            getParamsJO.put("keyword", etSearch.getText().toString().trim());
            btnClear.setVisibility(View.VISIBLE);
        }
        llEmpty.setVisibility(View.GONE);
        // request code 10 identifies the order list response
        CommonUtil.getService().myOrderList(getParamsJO, adapter.getPageIndex(pageSize), pageSize)
                .enqueue(new MyCallback(10, this));
    }

    @OnClick({R.id.order_section1, R.id.order_section2, R.id.order_section3, R.id.delivery_order_verify_btn, R.id.btn_clear})
    public void btnClicked(View view) {

        switch (view.getId()) {
            case R.id.order_section1:
                showTab(0);
                break;
            case R.id.order_section2:
                showTab(1);
                break;
            case R.id.order_section3:
                showTab(2);
                break;
            case R.id.delivery_order_verify_btn:
                startActivity(getIntent(VerifyUserDetail1Activity.class));
                break;
            case R.id.btn_clear:
                // Emptying the field before refreshView makes the reload run without a keyword.
                etSearch.setText("");
                refreshView();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Cleared before loading so the first page replaces the old rows instead of being appended
        // to them.
        adapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (adapter.isLoadEnable) {
            loadData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Refresh and load-more both use code 10, so both indicators are ended.
        if (requestCode == 10) {
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
        }

        switch (requestCode) {
            case 10:
                HomeOrderEntity homeOrderEntity = (HomeOrderEntity)response.results;
                // Tab labels are replaced with text from the response, which can include counts
                // from the server.
                orderSection1.setText(homeOrderEntity.tabs.processing);
                orderSection2.setText(homeOrderEntity.tabs.waitpay);
                orderSection3.setText(homeOrderEntity.tabs.completed);
                List<BulletinOrderEntity> orderEntities = homeOrderEntity.orderInfo.rows;
                adapter.addAll(orderEntities);
                // Paging continues while a page has rows; for example pages of 20, 7 and then 0
                // rows stop only after the empty third page.
                adapter.isLoadEnable = orderEntities.size() > 0;
                // Checked after adding, so the empty view appears only when no rows have been
                // loaded at all.
                if (adapter.getItemCount() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Only stops the indicators; rows and isLoadEnable stay as they were, so the user can pull
        // or scroll to retry.
        if (requestCode == 10) {
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
        }
    }
}
