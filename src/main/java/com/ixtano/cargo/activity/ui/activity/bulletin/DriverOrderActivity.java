package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.os.Bundle;
import android.view.View;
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
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.HomeOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.decoration.OrderListDecoration;
import com.ixtano.cargo.activity.ui.holder.UserBulletinListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import retrofit2.Call;

/**
 * Shows one driver's profile and that driver's orders for the selected tab, with pull-to-refresh
 * and paging.
 */
public class DriverOrderActivity extends BaseActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate,
        MyCallBackListener {
    @BindView(R.id.driver_icon)
    SimpleDraweeView driverIcon;    //司机头像
    @BindView(R.id.driver_name)
    TextView driverName;            //司机名称
    @BindView(R.id.driver_phone)
    TextView driverPhone;           //司机手机号
    @BindView(R.id.driver_auth_status)
    TextView driverStatus;          //司机认证状态
    @BindView(R.id.order_section1)
    TextView orderSection1;         //进行中订单
    @BindView(R.id.order_section2)
    TextView orderSection2;         //待付款订单
    @BindView(R.id.order_section3)
    TextView orderSection3;         //已完成订单
    @BindView(R.id.delivery_order_list_listview)
    public RecyclerView lvOrderList;            //订单列表
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;    //下拉刷新
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    private FooterRecyclerAdapter adapter;
    private String driverId;
    private int pageSize=20;
    /**
     * Selected tab, 0 to 2. It is sent to the server as index + 1.
     */
    private int index;
    /**
     * The last list request; choosing a tab cancels it.
     */
    private Call listCall;

    @Override
    public void getIntentValue() {
        driverId=getIntent().getStringExtra("driverId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        //初始化recyclerview
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//方向，头在顶部，尾在底部
        lvOrderList.setLayoutManager(layoutManager);

        //刷新设置
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder=new BGANormalRefreshViewHolder(this,true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);

        //设置adapter
        adapter=new FooterRecyclerAdapter<>(R.layout.adapter_user_bulltin_list, UserBulletinListHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());

        //进入默认选中第一项
        showTab(0);

    }
    /**
     * 切换订单类型事件
     * @param section 类型0 ，1 ，2
     */
    public void showTab(int section){
        // The selected tab is disabled so it shows as chosen. The other two stay clickable.
        orderSection1.setEnabled(section!=0);
        orderSection2.setEnabled(section!=1);
        orderSection3.setEnabled(section!=2);
        this.index=section;
        // A request still under way for the tab before is dropped and its refresh ended, so this
        // tab loads and no answer of the other reaches its list.
        if (listCall != null) {
            listCall.cancel();
        }
        refreshLayout.endRefreshing();
        // An earlier empty result may have hidden the layout, so it is shown again before
        // refreshing.
        refreshLayout.setVisibility(View.VISIBLE);
        refreshLayout.beginRefreshing();
    }

    @OnClick({R.id.order_section1, R.id.order_section2, R.id.order_section3, R.id.back_btn})
    public void btnClicked(View v) {
        switch (v.getId()) {
            case R.id.order_section1:
                showTab(0);
                break;
            case R.id.order_section2:
                showTab(1);
                break;
            case R.id.order_section3:
                showTab(2);
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void loadData() {
        JSONObject paramsjson=new JSONObject();
        // Tab 0, 1 or 2 is sent as status "1", "2" or "3", as a string.
        paramsjson.put("status",String.valueOf(index+1));
        paramsjson.put("driverId",driverId);
        // The empty view is hidden on every load. responseSuccess shows it again only if the list
        // is still empty.
        llEmpty.setVisibility(View.GONE);

        listCall = CommonUtil.getService().driverOrderList(paramsjson,adapter.getPageIndex(pageSize),pageSize);
        listCall.enqueue(new MyCallback<>(10,this));
    }

    /**
     * 下拉事件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //清空数据，重新请求数据
        adapter.clear();
        // Clearing first restarts paging from the first page for the current tab.
        loadData();

    }

    /**
     * 上拉事件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (adapter.isLoadEnable){
            loadData();
            return true;
        }
        return false;
    }



    @Override
    public void responseSuccess(int requestCode,ResponseEntity entity) {
        // Both blocks run for request code 10: first the indicators are ended, then the data is
        // applied.
        if (requestCode == 10) {//订单列表
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
        }
        if (requestCode == 10) {
            HomeOrderEntity homeOrderEntity= (HomeOrderEntity) entity.results;
            // Driver details are updated only when present. Otherwise, earlier values stay on
            // screen.
            if (homeOrderEntity.driverInfo!=null) {
                //设置司机信息
                FrescoUtil.loadUrl(homeOrderEntity.driverInfo.avatarFile, driverIcon);
                driverName.setText(homeOrderEntity.driverInfo.name);
                driverPhone.setText(StringUtil.getMaskPhoneStr(homeOrderEntity.driverInfo.phone));
                // Status 1 shows verified, 0 and 2 under review, and -1 rejected. Any other value
                // shows not verified.
                if (homeOrderEntity.driverInfo.status == 1) {
                    driverStatus.setText("已认证");
                } else if (homeOrderEntity.driverInfo.status == 2 || homeOrderEntity.driverInfo.status == 0) {
                    driverStatus.setText("审核中");
                } else if (homeOrderEntity.driverInfo.status == -1) {
                    driverStatus.setText("认证未通过");
                } else {
                    driverStatus.setText("未认证");
                }
            }
            //设置section数量文本
            if(homeOrderEntity.tabs!=null) {
                // The server's text replaces the tab labels as it is.
                orderSection1.setText(homeOrderEntity.tabs.processing);
                orderSection2.setText(homeOrderEntity.tabs.waitpay);
                orderSection3.setText(homeOrderEntity.tabs.completed);
            }
            //设置订单列表
            List<BulletinOrderEntity> lists=homeOrderEntity.orderInfo.rows;
            adapter.addAll(lists);
            // Paging stops after the first empty page.
            adapter.isLoadEnable=lists.size()>0;
            // This checks the total count, not the new page. An empty page while loading more
            // keeps an already filled list visible.
            if(adapter.getItemCount()==0){
                refreshLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void responseFail(int requestCode,String code,String message) {
        // Only request code 10 ends the indicators.
        if (requestCode == 10){
            refreshLayout.endLoadingMore();
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_driver_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
