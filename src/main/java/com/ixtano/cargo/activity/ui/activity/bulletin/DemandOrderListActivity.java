package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.decoration.OrderListDecoration;
import com.ixtano.cargo.activity.ui.holder.UserBulletinListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.List;

/**
 * Lists the drivers for one demand, given by orderId, with pull-to-refresh and paging. It handles
 * its own request results as MyCallBackListener.
 */
public class DemandOrderListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        MyCallBackListener {

    @BindView(R.id.delivery_order_detail_driver_listview)
    RecyclerView lvDriverList;             //订单司机列表
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;    //下拉刷新
    private int pageSize=20;
    private String orderId;
    private FooterRecyclerAdapter adapter;


    @Override
    public void getIntentValue() {
        orderId=getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        //初始化recyclerview
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//方向，头在顶部，尾在底部
        lvDriverList.setLayoutManager(layoutManager);
        lvDriverList.addItemDecoration(new OrderListDecoration());

        //刷新设置
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder=new BGANormalRefreshViewHolder(mActivity,true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);

        //设置adapter
        adapter=new FooterRecyclerAdapter<>(R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvDriverList.setAdapter(adapter);

        // Starts the first load through onBGARefreshLayoutBeginRefreshing rather than calling
        // getOrderDrivers directly.
        refreshLayout.beginRefreshing();
    }

    /**
     * 获取订单司机列表
     */
    private void getOrderDrivers(){
        // The JSON is built by concatenation. For example, orderId "42" gives {"demandId":"42"}.
        String paramStr="{\"demandId\":\""+ orderId+"\"}";
        // The page index is taken from what the adapter already holds. Request code 20 is the one
        // matched in responseSuccess.
        CommonUtil.getService().myDriverList(paramStr,adapter.getPageIndex(pageSize),pageSize)
                .enqueue(new MyCallback<>(20,this));
    }

    /**
     * 下拉事件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //清空数据，重新请求数据
        adapter.clear();
        // The adapter is cleared first, so the page index is computed from an empty list and the
        // request starts over.
        getOrderDrivers();
    }

    /**
     * 上拉事件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so no request is sent.
        if (adapter.isLoadEnable){
            getOrderDrivers();
            return true;
        }
        return false;
    }

    @OnClick(R.id.back_btn)
    public  void click(View view){
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseEntity) {
        hideLoadingDialog();
        // Only request code 20 fills the list. The dialog is hidden for any code.
        if(requestCode==20){//查询订单司机列表
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            List rows=((ResponseListEntity)responseEntity.results).rows;
            adapter.addAll(rows);
            // Paging stops only after a page comes back empty. With 20 rows per page, 40 drivers
            // take three requests.
            adapter.isLoadEnable=rows.size()>0;
        }
    }

    @Override
    public void responseFail(int requestCode, String code, String message) {
        hideLoadingDialog();
        // Both indicators are ended whatever the code, so a failed request never leaves a spinner
        // running.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_demand_order_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
