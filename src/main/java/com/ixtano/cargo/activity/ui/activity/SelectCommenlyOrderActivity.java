/*
 * Lists orders from the presenter, filtered by start area, end area and goods name, and hands the
 * chosen order back to the caller. All filter values live in filterEntity, which is sent as JSON
 * on every load, and each filter change reloads the list. Area choices come back from
 * SelectAreaActivity under request codes 100 (start) and 200 (end). An EventBus event carrying a
 * DeliveryOrderEntity, delivered to onEventMainThread, ends the screen with that order as the
 * "commenlyOrder" result.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.SelectCommenlyOrderPresenter;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.CommenlyOrderListHolder;
import com.ixtano.cargo.activity.ui.impl.ISelectCommenlyOrderView;
import com.ixtano.cargo.activity.util.StringUtil;

import de.greenrobot.event.EventBus;

public class SelectCommenlyOrderActivity extends BaseActivity implements ISelectCommenlyOrderView {

    @BindView(R.id.commenly_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.find_delivery_order_filter_type_btn1)
    public TextView btnFilterType1;
    @BindView(R.id.find_delivery_order_filter_type_btn2)
    public TextView btnFilterType2;
    @BindView(R.id.order_search_edittext)
    EditText etSearch;

    private LinearLayoutManager mLayoutManager;
    private BaseRecyclerAdapter listAdapter;
    /**
     * One instance for the screen's whole life. Area and goods-name values build up across
     * searches rather than being reset.
     */
    private FindOrderFilterEntity filterEntity;

    @Override
    public BasePresenter getPresenter() {
        return new SelectCommenlyOrderPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_commenly_order;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so order events are only received while
        // the screen exists.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);
        filterEntity = new FindOrderFilterEntity();
        initOrderList();
    }

    /**
     * Sends the whole current filter, serialised by fastjson, on every call. The loading dialog
     * shown here is hidden in responseCommenlyOrder.
     */
    private void initOrderList() {
        showLoadingDialog();
        ((SelectCommenlyOrderPresenter) mPresenter).getCommenlyOrderList(JSON.toJSONString(filterEntity));
    }

    @Override
    public void responseCommenlyOrder(ResponseListEntity<DeliveryOrderEntity> entity) {
        hideLoadingDialog();
        if (entity == null || entity.rows == null) {
            return;
        }
        listAdapter = new BaseRecyclerAdapter<>(entity.rows, R.layout.adapter_commenly_order_list, CommenlyOrderListHolder.class);
        lvOrderList.setAdapter(listAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends delivery of order events to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any DeliveryOrderEntity posted while this screen is registered ends it with RESULT_OK and
     * that order in the "commenlyOrder" extra.
     */
    public void onEventMainThread(DeliveryOrderEntity order) {
        Intent intent = new Intent();
        intent.putExtra("commenlyOrder", order);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.find_delivery_order_filter_type_btn1, R.id.find_delivery_order_filter_type_btn2, R.id.back_btn, R.id.search_driver_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.find_delivery_order_filter_type_btn1: //起点地区
                Intent startAreaIntent =  getIntent(SelectAreaActivity.class);
                startAreaIntent.putExtra("type", 1);
                startAreaIntent.putExtra("areaCode", filterEntity.startArea);
                startActivityForResult(startAreaIntent, 100);
                break;
            case R.id.find_delivery_order_filter_type_btn2: //终点地区
                Intent endAreaIntent =  getIntent(SelectAreaActivity.class);
                endAreaIntent.putExtra("type", 1);
                endAreaIntent.putExtra("areaCode", filterEntity.endArea);
                startActivityForResult(endAreaIntent, 200);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.search_driver_btn:
                // Only the goods name changes here, and the area filters chosen earlier stay in
                // effect for the reload.
                filterEntity.goodsName = etSearch.getText().toString();
                initOrderList();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
                if (StringUtil.isNullOrEmpty(area.areaName)) {
                    filterEntity.startArea = "";
                    btnFilterType1.setText("全国");
                } else {
                    filterEntity.startArea = area.areaCode + "";
                    btnFilterType1.setText(area.areaName);
                }
                initOrderList();
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
                if (StringUtil.isNullOrEmpty(area.areaName)) {
                    filterEntity.endArea = "";
                    btnFilterType2.setText("全国");
                } else {
                    filterEntity.endArea = area.areaCode + "";
                    btnFilterType2.setText(area.areaName);
                }
                initOrderList();
            }
        }
    }

}
