/*
 * Shows one delivery order's detail and, below it, a paged list of its drivers, and lets the user
 * cancel, pause, resume, edit or show a QR code for that order. Starting a refresh fetches the
 * detail (request 10); when that succeeds and the order's isUse is positive, it fetches a page of
 * drivers (request 20), and further pages load on pull-up. All server replies arrive in
 * responseSuccess or responseFail, which tell calls apart by the request code passed to
 * MyCallback. The adapter holds the shared state: the current detail, the driver list and the
 * isLoadEnable flag.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.ui.adapter.DemandBulletinDtailAdapter;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import java.util.List;

/**
 * Acts as the refresh layout's delegate and as the callback for every network call it makes.
 */
public class DemandBulletinDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.delivery_order_detail_driver_listview)
    RecyclerView lvDriverList;
    @BindView(R.id.delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.cancel_btn)
    TextView btnCancel;
    @BindView(R.id.action_btn)
    TextView btnAction;
    @BindView(R.id.edit_btn)
    ImageView btnEdit;

    /**
     * Holds the loaded detail and the driver rows; click and responseSuccess read the order's
     * status and isUse from it.
     */
    private DemandBulletinDtailAdapter adapter;
    /**
     * Number of drivers asked for per page; the adapter also uses it to work out the next page
     * index.
     */
    private int pageSize = 20;
    /**
     * Order id from the launching intent; every request body is built from it, and requests are
     * skipped when it is null or empty.
     */
    private String orderId;

    /**
     * Requests go straight through CommonUtil's service, so there is no presenter.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_demand_bulletin_detail;
    }

    @Override
    public void getIntentValue() {
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Sets up the vertical driver list and the refresh layout, then starts the first load.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        lvDriverList.setLayoutManager(layoutManager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mActivity, true));
        refreshLayout.setIsShowLoadingMoreView(true);

        adapter = new DemandBulletinDtailAdapter();
        lvDriverList.setAdapter(adapter);
        // Triggers onBGARefreshLayoutBeginRefreshing, which fetches the detail, so the screen
        // loads without any user gesture.
        refreshLayout.beginRefreshing();
    }

    /**
     * Requests the order detail under request code 10; nothing is sent when orderId is empty.
     */
    private void getOrderDetail(){
        if (!StringUtil.isNullOrEmpty(orderId)){

            // Both buttons stay disabled until a successful detail reply turns them back on, so
            // pause, resume and cancel are not tapped before the status is known.
            btnAction.setEnabled(false);
            btnCancel.setEnabled(false);

            CommonUtil.getService().demandDetail("{\"demandId\":\""+orderId+"\"}")
                    .enqueue(new MyCallback<>(10,this));
        }
    }
    /**
     * Requests one page of drivers under request code 20, using the adapter's page index for a
     * page size of 20.
     */
    private void getOrderDrivers(){

        CommonUtil.getService().myDriverList("{\"demandId\":\""+orderId+"\"}",
                adapter.getPageIndex(pageSize), pageSize)
                .enqueue(new MyCallback<>(20,this));
    }

    /**
     * A pull-down refresh reloads only the detail; the driver list is reloaded after the detail
     * arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getOrderDetail();
    }

    /**
     * Returning false tells the layout there is nothing more to load, for example after a page
     * came back with 0 rows.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if(adapter.isLoadEnable){
            getOrderDrivers();
            return true;
        }else {
            return false;
        }
    }

    /**
     * Handles every button on the screen; the click comes in through the view binding.
     */
    @OnClick({R.id.back_btn, R.id.cancel_btn,R.id.action_btn,R.id.edit_btn, R.id.scan_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.cancel_btn:
                getOrderCancel();
                break;
            case R.id.action_btn:
                // Status 0 means the order is running, so the button pauses it; any other status
                // resumes it.
                if (adapter.demandDetailEntity.order.status == 0){
                    orderStop();
                }else {
                    orderRestart();
                }
                break;
            case R.id.edit_btn:
                // Opens the edit screen with the current order and waits for its result under
                // request code 100.
                Intent intent = getIntent(CreateBulletinActivity.class);
                intent.putExtra("order",adapter.demandDetailEntity.order);
                startActivityForResult(intent,100);
                break;
            case R.id.scan_btn:
                // The QR screen gets the whole detail object, and only after a detail has loaded.
                if(adapter.demandDetailEntity != null){

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bulletin", adapter.demandDetailEntity);

                    intent = getIntent(BulletinQrcodeActivity.class);

                    intent.putExtras(bundle);

                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Asks for confirmation, then sends a cancel request (code 30) with an empty remark and shows
     * a loading dialog.
     */
    private void getOrderCancel(){
        new AlertDialog.Builder(mActivity)
                .setTitle("取消委托单")
                .setMessage("确认取消委托单吗？")
                .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (!StringUtil.isNullOrEmpty(orderId)){
                            showLoadingDialog();
                            CommonUtil.getService().demandCancel("{\"demandId\":\""+orderId+"\",\"remark\":\"\"}")
                                    .enqueue(new MyCallback<>(30,DemandBulletinDetailActivity.this));

                            dialogInterface.cancel();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }
    /**
     * Asks for confirmation, then sends a pause request (code 40).
     */
    private void orderStop(){
        new AlertDialog.Builder(mActivity)
                .setTitle("暂停委托单")
                .setMessage("确认暂停委托单吗？")
                .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (!StringUtil.isNullOrEmpty(orderId)){
                            showLoadingDialog();
                            CommonUtil.getService().demandStop("{\"demandId\":\""+orderId+"\"}")
                                    .enqueue(new MyCallback<>(40,DemandBulletinDetailActivity.this));
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }
    /**
     * Asks for confirmation, then sends a resume request (code 50).
     */
    private void orderRestart(){
        new AlertDialog.Builder(mActivity)
                .setTitle("开启委托单")
                .setMessage("确认开启委托单吗？")
                .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (!StringUtil.isNullOrEmpty(orderId)){
                            showLoadingDialog();
                            CommonUtil.getService().demandRestart("{\"demandId\":\""+orderId+"\"}")
                                    .enqueue(new MyCallback<>(50,DemandBulletinDetailActivity.this));
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the edit screen reports success, the detail is fetched again so the changes appear.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){

            getOrderDetail();
        }
    }

    /**
     * Sends each reply to its handler by the request code set when the call was made; the loading
     * dialog is hidden first, whatever the code.
     */
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();

        if (requestCode == 10){
            // A reload starts the drivers over from the first page.
            adapter.drivers.clear();
            adapter.setDemandDetail((DemandDetailEntity)entity.results);

            // When isUse is positive, the edit button is shown and the drivers are loaded;
            // otherwise editing is hidden and loading more is turned off.
            if(adapter.demandDetailEntity.order.isUse > 0){

                btnEdit.setVisibility(View.VISIBLE);

                // Status 0 shows the pause label and status 1 the resume label; with any other
                // status the visibility of both buttons is left as it was.
                if (adapter.demandDetailEntity.order.status == 0){
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("暂停委托");
                    btnCancel.setVisibility(View.VISIBLE);
                }else if(adapter.demandDetailEntity.order.status == 1){
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("继续委托");
                    btnCancel.setVisibility(View.VISIBLE);
                }

                // The refresh indicator keeps spinning until this drivers reply ends it under code
                // 20.
                getOrderDrivers();
            }else {

                btnEdit.setVisibility(View.GONE);

                // With no drivers to fetch, the refresh is ended here, because no code-20 reply
                // will follow.
                adapter.isLoadEnable = false;
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
            }

            btnAction.setEnabled(true);
            btnCancel.setEnabled(true);
        }
        // Appends a page of drivers and ends both the refresh and load-more indicators.
        if (requestCode == 20){
            refreshLayout.endRefreshing();
            refreshLayout.endLoadingMore();
            List datas = ((ResponseListEntity)entity.results).rows;
            adapter.addAll(datas);
            // An empty page turns off further loading; for example, 0 rows makes the next pull-up
            // return false.
            adapter.isLoadEnable = datas.size() <= 0 ? false : true;
        }
        // After a successful cancel, the screen closes.
        if (requestCode == 30){
            ToastUtil.showToast("委托单取消成功");
            finish();
        }
        if (requestCode == 40){
            ToastUtil.showToast("委托单暂停成功");
            // After a pause or resume, a full refresh reloads the detail so the button label
            // matches the new status.
            refreshLayout.beginRefreshing();
        }
        if (requestCode == 50){
            ToastUtil.showToast("委托单开启成功");
            refreshLayout.beginRefreshing();
        }
    }

    /**
     * Failures only stop the indicators and the loading dialog; the code and message are not
     * shown.
     */
    @Override
    public void responseFail(int requestCode, String code, String message) {
        hideLoadingDialog();
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }
}
