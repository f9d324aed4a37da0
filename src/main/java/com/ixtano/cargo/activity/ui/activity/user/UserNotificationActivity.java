/*
 * Shows a paged list of notifications filtered by an optional "type" intent extra. A refresh,
 * which starts on open and again on every MessageEvent, resets to page 1 and asks the presenter
 * for the list. Results come back through setAdapter, which replaces the adapter, or loadMore,
 * which appends to it. Load-more raises the page number and is refused once a page is short or a
 * response is unusable, until the next refresh re-enables it. EventBus registration lasts from
 * BindView to onDestroy.
 */
package com.ixtano.cargo.activity.ui.activity.user;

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
import com.ixtano.cargo.activity.db.entity.NotificationEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.eventbus.MessageEvent;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.UserNotificationPresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.NotificationListHolder;
import com.ixtano.cargo.activity.ui.impl.IUserNotificationView;
import com.ixtano.cargo.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class UserNotificationActivity extends BaseActivity implements IUserNotificationView, BGARefreshLayout.BGARefreshLayoutDelegate
{
    @BindView(R.id.user_notification_refreshlayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.user_notification_listview)
    RecyclerView lvUserNotification;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;
    /**
     * Page numbers start at 1. Each refresh resets the number and each accepted load-more raises
     * it before the request is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Example: with 45 notifications and a page size of 20, pages 1 and 2 return 20 rows each and
     * page 3 returns 5. Since 5 < 20, this turns false and later load-more gestures return false.
     */
    private boolean isLoadEnable = true;
    /**
     * Empty when the intent has no "type" extra, giving the filter {"infoType":""}.
     */
    private String infoType = "";


    @Override
    public BasePresenter getPresenter()
    {
        return new UserNotificationPresenter();
    }

    @Override
    public int getContentLayout()
    {
        return R.layout.activity_user_notification;
    }

    @Override
    public void BindView(Bundle savedInstanceState)
    {
        // Registered here and unregistered in onDestroy, so onEvent is received for the whole life
        // of the screen.
        EventBus.getDefault().register(this);
        infoType = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "";
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvUserNotification.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        // Starts the first load through the refresh delegate below.
        refreshLayout.beginRefreshing();
    }

    /**
     * Hides the empty label and re-enables paging before requesting page 1. The last argument,
     * true, marks the request as a refresh, while load-more passes false.
     */
    private void initOrderList()
    {
        tvEmpty.setVisibility(View.GONE);
        isLoadEnable = true;
        pageIndex = 1;
        ((UserNotificationPresenter) mPresenter).getNotificationList("{\"infoType\":\"" + infoType + "\"}", pageSize, pageIndex, true);
    }

    /**
     * Any MessageEvent reloads the list from page 1, whatever the event holds.
     */
    public void onEvent(MessageEvent event)
    {
        refreshLayout.beginRefreshing();
    }

    @OnClick(R.id.back_btn)
    public void click(View v)
    {
        if (v.getId() == R.id.back_btn)
        {
            this.finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // Pull-to-refresh and every beginRefreshing call arrive here.
        initOrderList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        if (isLoadEnable)
        {
            // The index is raised before the request, so page 2 is asked for after the first
            // refresh.
            pageIndex++;
            ((UserNotificationPresenter) mPresenter).getNotificationList("{\"infoType\":\"" + infoType + "\"}", pageSize, pageIndex, false);
            return true;
        }
        // Returning false tells the layout that no load is running.
        return false;
    }

    @Override
    public void setAdapter(ResponseListEntity<NotificationEntity> response)
    {
        // The refresh indicator is stopped first, so it ends on both success and error.
        refreshLayout.endRefreshing();
        if (lvUserNotification != null && response != null && response.rows != null)
        {
            // A new adapter replaces the old one, discarding rows from earlier pages.
            listAdapter = new BaseRecyclerAdapter(response.rows, R.layout.adapter_notification_list, NotificationListHolder.class);
            lvUserNotification.setAdapter(listAdapter);
            if (response.rows.size() < pageSize)
            {
                isLoadEnable = false;
            }
            // The empty label appears only when the first page has no rows.
            tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        else
        {
            ToastUtil.showToast("数据加载错误!");
            // After an error, only a refresh turns paging back on, through initOrderList.
            isLoadEnable = false;
        }
    }

    @Override public void loadMore(ResponseListEntity<NotificationEntity> response)
    {
        refreshLayout.endLoadingMore();
        // Appending needs the adapter created by an earlier successful setAdapter. Without it, the
        // response is handled as an error.
        if (lvUserNotification != null && response != null && response.rows != null && this.listAdapter != null)
        {
            listAdapter.addAll(response.rows);
            if (response.rows.size() < pageSize)
            {
                isLoadEnable = false;
            }
            // Rechecked after appending, though the count cannot drop to 0 here if rows were
            // already present.
            tvEmpty.setVisibility(listAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
        else
        {
            ToastUtil.showToast("数据加载错误!");
            isLoadEnable = false;
        }
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering stops MessageEvents from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
