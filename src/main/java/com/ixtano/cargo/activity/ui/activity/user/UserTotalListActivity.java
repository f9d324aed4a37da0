/*
 * Pages through the owner's bills with BGARefreshLayout. A pull to refresh clears the adapter and
 * loads again; a pull at the bottom loads the next page while isLoadEnable holds. Both kinds of
 * request share request code 10 and one callback. Each answer ends both spinners and appends its
 * rows.
 */
package com.ixtano.cargo.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.AccountListEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.UserTotalListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.List;

/**
 * The owner's bills, newest first, a page at a time.
 */
public class UserTotalListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {

    @BindView(R.id.user_total_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.user_total_listview)
    RecyclerView lvTotal;

    private FooterRecyclerAdapter<AccountListEntity> listAdapter;
    /**
     * Used both as the request's page size and to work out the next page index from the rows
     * already loaded.
     */
    private int pageSize = 20;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_total_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        lvTotal.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        listAdapter = new FooterRecyclerAdapter<>(R.layout.adapter_user_total_list, UserTotalListHolder.class);
        lvTotal.setAdapter(listAdapter);
        // The first load comes from here: the refresh delegate clears the adapter and calls
        // loadData.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Cleared before loading, so the page index is computed from an empty adapter and the
        // refreshed rows do not pile onto the old ones.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout no load is running, so no footer spinner waits after
        // the last page.
        if (listAdapter.isLoadEnable) {
            loadData();
            return true;
        }
        return false;
    }

    private void loadData() {
        // Sends "{}" as the filter, the page that follows the rows already held, and 20 rows per
        // page.
        CommonUtil.getService().getAccountList("{}", listAdapter.getPageIndex(pageSize), pageSize)
                .enqueue(new MyCallback<>(10, this));
    }

    @OnClick(R.id.back_btn)
    public void click(View view) {
        finish();
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        // Both spinners end, because one callback answers refresh and load-more alike.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        List<AccountListEntity> rows = ((ResponseListEntity<AccountListEntity>) response.results).rows;
        // Appends; a refresh has already emptied the adapter, so only load-more adds to existing
        // rows.
        listAdapter.addAll(rows);
        // An empty page ends the paging.
        listAdapter.isLoadEnable = rows.size() > 0;
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMsg) {
        // A failure leaves the rows and isLoadEnable as they were, so the next pull asks for the
        // same page again.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
