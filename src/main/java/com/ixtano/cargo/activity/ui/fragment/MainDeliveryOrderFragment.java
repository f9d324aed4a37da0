/*
 * Shows the user's own delivery demands in a paged, pull-to-refresh list filtered by a status tab,
 * and lets the user pause, resume or close a demand. Every reload goes through
 * refreshLayout.beginRefreshing, whose delegate callback clears the adapter and requests a page
 * with the current status JSON; responseSuccess appends rows or, after an action, starts another
 * refresh. Row actions arrive as DemandEvent posts on the default EventBus, are confirmed in a
 * dialog, then sent by demandAction with a distinct response flag. Every page request reads the
 * status field, so a tab change must update it before refreshing.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.content.DialogInterface;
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
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.eventbus.DemandEvent;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.DeliveryOrderFragmentPresenter;
import com.ixtano.cargo.activity.ui.base.BaseFragment;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.decoration.OrderListDecoration;
import com.ixtano.cargo.activity.ui.dialog.CustomAlertDialog;
import com.ixtano.cargo.activity.ui.holder.UserDemandListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainDeliveryOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.user_delivery_order_tab1)
    public TextView btnTab1;
    @BindView(R.id.user_delivery_order_tab4)
    public TextView btnTab4;
    @BindView(R.id.user_delivery_order_tab2)
    public TextView btnTab2;
    @BindView(R.id.user_delivery_order_tab3)
    public TextView btnTab3;
    /**
     * Holds the loaded rows; its isLoadEnable flag gates load-more, and each request asks it for
     * the page index.
     */
    private FooterRecyclerAdapter listAdapter;
    private int pageSize = 20;
    /**
     * JSON body sent as the list filter, for example {"status":0} for the first tab; set in
     * BindView and changeOrderStatus.
     */
    private String status;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onEvent receives DemandEvent posts
        // only while the fragment exists.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext,true));
        refreshLayout.setIsShowLoadingMoreView(true);

        listAdapter = new FooterRecyclerAdapter(R.layout.adapter_user_demand_list, UserDemandListHolder.class);
        lvOrderList.setAdapter(listAdapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        // The default filter matches the first tab and gives the body {"status":0}; it must be set
        // before the refresh below triggers loadData.
        status = "{\"status\":" + 0 + "}";

        // Starting the refresh fires onBGARefreshLayoutBeginRefreshing, which performs the first
        // load; nothing calls loadData directly here.
        refreshLayout.beginRefreshing();
    }

    private void loadData(){
        // Flag 10 marks the reply as a list page in responseSuccess. The page index comes from the
        // adapter's state for pageSize, which is why a refresh clears the adapter before calling
        // here.
        CommonUtil.getService().myDemandList(status,listAdapter.getPageIndex(pageSize),pageSize).enqueue(new MyCallback<>(10,this));
    }

    /**
     * Type 0 only reloads the list. Types 2 and 3 switch the dialog text to resume and close, and
     * any other non-zero type keeps the pause text. The action is sent only from the button
     * labelled with the confirm text.
     */
    public void onEvent(DemandEvent event){
        if(event.type == 0){
            refreshLayout.beginRefreshing();
        } else{
            String title="暂停任务",message="确认要暂停该任务吗？";
            if(event.type==2){
                title="继续任务";
                message="确认要继续该任务吗？";
            }
            if(event.type==3){
                title="关闭任务";
                message="确认要关闭该任务吗？";
            }
            new CustomAlertDialog(mContext)
                    .setRid(R.drawable.ic_alert_cation)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes the event's type unchanged, so it picks the request, together
                            // with the id of the demand the event carries.
                            demandAction(event.type,event.entity.id);
                        }
                    })
                    .setPositiveButton("取消", null)
                    .show();
        }
    }

    /**
     * Shows the loading dialog, then sends the demand id in a JSON body to the stop, restart or
     * cancel call for types 1, 2 and 3. Flags 40, 50 and 30 let responseSuccess hide the dialog
     * and refresh the list.
     */
    private void demandAction(int type,String demandId){
        showLoadingDialog();
        if(type == 1){
            CommonUtil.getService().demandStop("{\"demandId\":\""+demandId+"\"}").enqueue(new MyCallback<>(40,this));
        }else if(type == 2){
            CommonUtil.getService().demandRestart("{\"demandId\":\""+demandId+"\"}").enqueue(new MyCallback<>(50,this));
        }else if(type == 3){
            // The cancel body also carries an empty remark field.
            CommonUtil.getService().demandCancel("{\"demandId\":\""+demandId+"\",\"remark\":\"\"}").enqueue(new MyCallback<>(30,this));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // responseSuccess only adds rows, so clearing first makes a refresh replace the list
        // rather than append to it.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isLoadEnable is false after a page came back empty; returning false then tells the
        // layout that no load-more is under way.
        if(listAdapter.isLoadEnable){
            loadData();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.user_delivery_order_tab1, R.id.user_delivery_order_tab2, R.id.user_delivery_order_tab3, R.id.user_delivery_order_tab4})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.user_delivery_order_tab1:
                changeOrderStatus(0);
                break;
            case R.id.user_delivery_order_tab2:
                changeOrderStatus(1);
                break;
            case R.id.user_delivery_order_tab3:
                changeOrderStatus(2);
                break;
            case R.id.user_delivery_order_tab4:
                changeOrderStatus(-1);
                break;
        }
    }

    /**
     * Re-enables all four tabs, then disables the chosen one to mark it as selected, and rebuilds
     * the status body. Example: index 2 disables btnTab3 and gives {"status":2}; tab4 passes -1.
     */
    private void changeOrderStatus(int index){
        btnTab1.setEnabled(true); btnTab4.setEnabled(true);btnTab2.setEnabled(true);btnTab3.setEnabled(true);
        if(index == 0){
            btnTab1.setEnabled(false);
        }else if(index == 1){
            btnTab2.setEnabled(false);
        }else if(index == 2){
            btnTab3.setEnabled(false);
        }else{
            btnTab4.setEnabled(false);
        }
        status = "{\"status\":" + index + "}";
        refreshLayout.beginRefreshing();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_delivery_order;
    }

    @Override
    public DeliveryOrderFragmentPresenter getPresenter() {
        // No presenter is used; requests go straight through CommonUtil.getService().
        return null;
    }

    @Override
    public void responseSuccess(int flag, ResponseEntity responseEntity) {
        // Both indicators end whichever one started the request, and the loading dialog from
        // demandAction is hidden too.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        hideLoadingDialog();
        if(flag==10){
            List rows = ((ResponseListEntity) responseEntity.results).rows;
            listAdapter.addAll(rows);
            // Load-more stays enabled while pages return rows: a page of 20 keeps it on, and an
            // empty page turns it off.
            listAdapter.isLoadEnable = rows.size()>0;
        }
        if(flag == 30 || flag == 40 || flag == 50){
            // After a stop, cancel or restart succeeds, the list reloads from scratch so the
            // changed demand shows its new state.
            refreshLayout.beginRefreshing();
        }
    }

    @Override
    public void responseFail(int flag, String code, String message) {
        // On failure only the indicators and the dialog are reset; the rows and isLoadEnable stay
        // as they were.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        hideLoadingDialog();
    }
}
