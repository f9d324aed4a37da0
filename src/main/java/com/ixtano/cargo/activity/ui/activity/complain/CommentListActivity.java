/*
 * Lists evaluations page by page. BindView sets up a FooterRecyclerAdapter and starts a refresh,
 * and the refresh layout's callbacks call loadData, which asks the service for one page.
 * responseSuccess appends the rows, decides whether another page may follow and shows the empty
 * note. Refresh clears the adapter first, while loading more keeps its rows, and the adapter's
 * isLoadEnable flag is the state both paths share.
 */
package com.ixtano.cargo.activity.ui.activity.complain;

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
import com.ixtano.cargo.activity.db.entity.CommentItemEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.CommentListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.List;

/**
 * The drivers' evaluations of the owner, page by page.
 */
public class CommentListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.comment_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.comment_listview)
    RecyclerView lvComment;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private FooterRecyclerAdapter<CommentItemEntity> listAdapter;
    /**
     * Rows asked per request; also the full-page size that keeps loading more enabled.
     */
    private int pageSize = 20;

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        lvComment.setLayoutManager(new LinearLayoutManager(mActivity));
        listAdapter = new FooterRecyclerAdapter<>(R.layout.adapter_comment_list, CommentListHolder.class);
        lvComment.setAdapter(listAdapter);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        // Starting a refresh here runs the delegate's refresh callback, which makes the first
        // request.
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Cleared first so the reload replaces the rows instead of adding to them.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (listAdapter.isLoadEnable) {
            loadData();
        }
        // Returning false when no page is left tells the layout that no load was started.
        return listAdapter.isLoadEnable;
    }

    private void loadData() {
        // Request code 10 is never checked, as this screen sends one kind of request.
        CommonUtil.getService().evaluateList(listAdapter.getPageIndex(pageSize), pageSize).enqueue(new MyCallback(10, this));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity response) {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        List<CommentItemEntity> rows = ((ResponseListEntity<CommentItemEntity>) response.results).rows;
        listAdapter.addAll(rows);
        // A short page is the last one
        listAdapter.isLoadEnable = rows.size() == pageSize;
        tvEmpty.setVisibility(listAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        // Both spinners stop so the layout can refresh again; rows already shown stay.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @OnClick(R.id.back_btn)
    public void click(View v) {
        finish();
    }
}
