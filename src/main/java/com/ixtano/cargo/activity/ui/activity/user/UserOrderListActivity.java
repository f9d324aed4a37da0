/*
 * Lists the user's orders filtered by a numeric status chosen with five tabs. Selecting a tab
 * stores the status, disables that tab and starts a refresh. The refresh clears the
 * FooterRecyclerAdapter and loads a page, and load-more loads further pages while the adapter's
 * isLoadEnable flag allows. Requests go straight to the service, since there is no presenter, and
 * MyCallback returns results with request code 10 to responseSuccess or responseFail. EventBus
 * events are handled only between onResume and onPause. An order event opens its detail screen,
 * and returning from that screen reloads the list.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.eventbus.CallPhoneNumberEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.UserBulletinListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserOrderListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.delivery_order_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    @BindView(R.id.delivery_order_list_listview2)
    public RecyclerView lvOrderList2;

    @BindView(R.id.user_bulletin_order_tab1)
    public TextView btnBulletinTab1;
    @BindView(R.id.user_bulletin_order_tab2)
    public TextView btnBulletinTab2;
    @BindView(R.id.user_bulletin_order_tab3)
    public TextView btnBulletinTab3;
    @BindView(R.id.user_bulletin_order_tab4)
    public TextView btnBulletinTab4;
    @BindView(R.id.user_bulletin_order_tab5)
    public TextView btnBulletinTab5;

    private FooterRecyclerAdapter listAdapter;
    private int pageSize = 20;
    /**
     * Values 1, 2, 4 and 5 select tabs 1, 2, 3 and 5. Every other value, including -1 and the
     * default 0, selects tab 4.
     */
    private int status = 0;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_delivery_order_list;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; loadData calls the service directly.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList2.setLayoutManager(mLayoutManager);
        refreshLayout2.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout2.setRefreshViewHolder(refreshViewHolder);
        refreshLayout2.setIsShowLoadingMoreView(true);
        listAdapter = new FooterRecyclerAdapter(R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvOrderList2.setAdapter(listAdapter);

        // This local shadows the field; changeOrderStatus stores it. With no extra, status 0
        // disables tab 4 and requests {"status":0}.
        int status = getIntent().getIntExtra("status", 0);
        changeOrderStatus(status);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first means the page index in loadData is derived from an empty adapter, so the
        // list restarts from its first page.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The flag lives on the adapter and is updated by each successful response.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    /**
     * Tab-to-status mapping: tab1→1, tab2→2, tab3→4, tab4→-1, tab5→5.
     */
    @OnClick({R.id.back_btn, R.id.user_bulletin_order_tab1, R.id.user_bulletin_order_tab2, R.id.user_bulletin_order_tab3, R.id.user_bulletin_order_tab4, R.id.user_bulletin_order_tab5})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.user_bulletin_order_tab1:
                changeOrderStatus(1);
                break;
            case R.id.user_bulletin_order_tab2:
                changeOrderStatus(2);
                break;
            case R.id.user_bulletin_order_tab3:
                changeOrderStatus(4);
                break;
            case R.id.user_bulletin_order_tab4:
                changeOrderStatus(-1);
                break;
            case R.id.user_bulletin_order_tab5:
                changeOrderStatus(5);
                break;
        }
    }

    private void changeOrderStatus(int status) {
        this.status = status;
        // All tabs are re-enabled and then the selected one is disabled, so exactly one tab shows
        // the current status.
        btnBulletinTab1.setEnabled(true);
        btnBulletinTab2.setEnabled(true);
        btnBulletinTab3.setEnabled(true);
        btnBulletinTab4.setEnabled(true);
        btnBulletinTab5.setEnabled(true);
        if (status == 1) {
            btnBulletinTab1.setEnabled(false);
        } else if (status == 2) {
            btnBulletinTab2.setEnabled(false);
        } else if (status == 4) {
            btnBulletinTab3.setEnabled(false);
        } else if (status == 5) {
            btnBulletinTab5.setEnabled(false);
        } else {
            btnBulletinTab4.setEnabled(false);
        }
        // Triggers onBGARefreshLayoutBeginRefreshing, which clears the list and loads with the new
        // status.
        refreshLayout2.beginRefreshing();
    }

    private void loadData() {
        // The page index is computed by the adapter from its contents and pageSize. Request code
        // 10 identifies this call in responseSuccess.
        CommonUtil.getService().statusOrderList("{\"status\":" + status + "}", listAdapter.getPageIndex(pageSize), pageSize)
                .enqueue(new MyCallback(10, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events posted while another
        // screen is in front are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A posted order opens its detail screen with request code 100, which onActivityResult uses to
     * reload.
     */
    public void onEventMainThread(BulletinOrderEntity bulletinOrder) {
        Intent intent = getIntent(BulletinOrderDetailActivity.class);
        intent.putExtra("orderId", bulletinOrder.id);
        startActivityForResult(intent, 100);
    }

    /**
     * Dials the number carried by the event.
     */
    public void onEventMainThread(CallPhoneNumberEntity entity) {
        CommonUtil.callNumber(entity.phoneNumber, mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the detail screen causes a full reload.
        if (requestCode == 100) {
            refreshLayout2.beginRefreshing();
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Both indicators are stopped because a response may answer either a refresh or a
        // load-more.
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();
        if (requestCode == 10) {
            // The response results are cast to a list page of orders for request code 10.
            List<BulletinOrderEntity> orderList = ((ResponseListEntity<BulletinOrderEntity>) response.results).rows;
            listAdapter.addAll(orderList);
            // Unlike the notification screen, a short page keeps paging on. Example: 45 orders in
            // pages of 20 give 20, 20 and 5 rows, and only a following empty page turns load-more
            // off.
            listAdapter.isLoadEnable = orderList.size() > 0;
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // On failure, only the indicators stop. The adapter contents and isLoadEnable stay as they
        // were.
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();
    }
}
