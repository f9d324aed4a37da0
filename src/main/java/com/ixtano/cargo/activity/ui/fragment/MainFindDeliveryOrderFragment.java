/*
 * Shows a paged, pull-to-refresh list of delivery orders to find, filtered by start area, end
 * area, vehicle length and vehicle shape. The filter lives in one FindOrderFilterEntity that every
 * findList request sends. The four filter buttons open picker screens with the current values, and
 * onActivityResult writes the chosen value into the filter, updates the button label and restarts
 * the refresh. The refresh callback clears the adapter and loads the first page, load-more appends
 * further pages while they return rows, and each request ends in responseSuccess or responseFail.
 */
package com.ixtano.cargo.activity.ui.fragment;

import android.app.Activity;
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
import com.ixtano.cargo.activity.db.entity.AreaTreeEntity;
import com.ixtano.cargo.activity.db.entity.CarLengthEntity;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.MyCallBackListener;
import com.ixtano.cargo.activity.inter.MyCallback;
import com.ixtano.cargo.activity.presenter.FindDeliveryOrderFragmentPresenter;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.cargo.activity.ui.base.BaseFragment;
import com.ixtano.cargo.activity.ui.base.FooterRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.FindBulletinListHolder;
import com.ixtano.cargo.activity.util.CommonUtil;
import com.ixtano.cargo.activity.util.StringUtil;

import java.util.List;

public class MainFindDeliveryOrderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    @BindView(R.id.find_delivery_order_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.find_delivery_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.find_delivery_order_filter_type_btn1)
    public TextView btnFilterType1;
    @BindView(R.id.find_delivery_order_filter_type_btn2)
    public TextView btnFilterType2;
    @BindView(R.id.find_delivery_order_filter_type_btn3)
    public TextView btnFilterType3;
    @BindView(R.id.find_delivery_order_filter_type_btn4)
    public TextView btnFilterType4;

    private FooterRecyclerAdapter listAdapter;
    /**
     * Shared filter sent with every page request. It is created once in BindView and changed only
     * in onActivityResult.
     */
    private FindOrderFilterEntity filterEntity;
    private int pageSize = 20;

    @Override
    public void BindView(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(linearLayoutManager);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext,true));
        refreshLayout.setIsShowLoadingMoreView(true);

        listAdapter = new FooterRecyclerAdapter(R.layout.adapter_find_delivery_order_list2, FindBulletinListHolder.class);
        lvOrderList.setAdapter(listAdapter);
        // The filter must exist before the refresh below, because the refresh callback's loadData
        // sends it.
        filterEntity = new FindOrderFilterEntity();
        refreshLayout.beginRefreshing();
    }

    private void loadData(){
        // Flag 10 identifies a list page in responseSuccess. The page index comes from the
        // adapter's state for pageSize, which is why a refresh clears the adapter first.
        CommonUtil.getService().findList(listAdapter.getPageIndex(pageSize),pageSize,filterEntity).enqueue(new MyCallback<>(10,this));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing before the load lets a refresh after a filter change replace the rows instead
        // of adding to them.
        listAdapter.clear();
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once a page has come back empty this returns false, telling the layout there is nothing
        // more to load.
        if(listAdapter.isLoadEnable){
            loadData();
            return true;
        }
        return false;
    }

    @OnClick({R.id.find_delivery_order_filter_type_btn1, R.id.find_delivery_order_filter_type_btn2, R.id.find_delivery_order_filter_type_btn3, R.id.find_delivery_order_filter_type_btn4})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.find_delivery_order_filter_type_btn1:
                intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("areaCode", filterEntity.startArea);
                startActivityForResult(intent, 100);
                break;
            case R.id.find_delivery_order_filter_type_btn2:
                intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("areaCode", filterEntity.endArea);
                startActivityForResult(intent, 200);
                break;
            case R.id.find_delivery_order_filter_type_btn3:
                intent = getIntent(SelectCarTypeActivity.class);
                // Wraps the stored shape and length names in entities so the picker receives the
                // current choices.
                CarTypeEntity carTypeEntity = new CarTypeEntity();
                carTypeEntity.fieldName = filterEntity.carShape;
                CarLengthEntity carLengthEntity = new CarLengthEntity();
                carLengthEntity.fieldName = filterEntity.carLength;
                intent.putExtra("length", carLengthEntity);
                intent.putExtra("type", carTypeEntity);
                startActivityForResult(intent, 400);
                break;
            case R.id.find_delivery_order_filter_type_btn4:
                intent = getIntent(SelectCarTypeActivity.class);
                CarTypeEntity carTypeEntity2 = new CarTypeEntity();
                carTypeEntity2.fieldName = filterEntity.carShape;
                CarLengthEntity carLengthEntity2 = new CarLengthEntity();
                carLengthEntity2.fieldName = filterEntity.carLength;
                intent.putExtra("length", carLengthEntity2);
                intent.putExtra("type", carTypeEntity2);
                startActivityForResult(intent, 400);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity entity = (AreaTreeEntity) data.getSerializableExtra("area");
                // An empty area name means no area was chosen, so the filter is cleared and the
                // button shows the 全国 label.
                if (StringUtil.isNullOrEmpty(entity.areaName)) {
                    filterEntity.startArea = "";
                    btnFilterType1.setText("全国");
                } else {
                    // Concatenation turns the area code into a string, so a code 42 is stored as
                    // "42".
                    filterEntity.startArea = entity.areaCode + "";
                    btnFilterType1.setText(entity.areaName);
                }
                refreshLayout.beginRefreshing();
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity entity = (AreaTreeEntity) data.getSerializableExtra("area");
                if (StringUtil.isNullOrEmpty(entity.areaName)) {
                    filterEntity.endArea = "";
                    btnFilterType2.setText("全国");
                } else {
                    filterEntity.endArea = entity.areaCode + "";
                    btnFilterType2.setText(entity.areaName);

                }
                refreshLayout.beginRefreshing();
            }
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                CarTypeEntity typeEntity = (CarTypeEntity) data.getSerializableExtra("type");
                // The 不限 choice stores an empty shape while the label keeps that text; any other
                // name is stored as given. Button 4 shows the shape and button 3 shows the length.
                if (typeEntity.fieldName.equals("不限")) {
                    filterEntity.carShape = "";
                    btnFilterType4.setText("不限");
                } else {
                    filterEntity.carShape = typeEntity.fieldName;
                    btnFilterType4.setText(typeEntity.fieldName);
                }
                // The length is read from the same reply, so one picker result updates both
                // filters before a single refresh.
                CarLengthEntity carLengthEntity = (CarLengthEntity) data.getSerializableExtra("length");
                if (carLengthEntity.fieldName.equals("不限")) {
                    filterEntity.carLength = "";
                    btnFilterType3.setText("不限");
                } else {
                    filterEntity.carLength = carLengthEntity.fieldName;
                    btnFilterType3.setText(carLengthEntity.fieldName);
                }
                refreshLayout.beginRefreshing();
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_find_delivery_order;
    }

    @Override
    public FindDeliveryOrderFragmentPresenter getPresenter() {
        // No presenter is used; the request goes straight through CommonUtil.getService().
        return null;
    }

    @Override
    public void responseSuccess(int flag, ResponseEntity responseEntity) {
        // Both indicators end whichever one started the request; this screen shows no loading
        // dialog that would need hiding.
        refreshLayout.endLoadingMore();
        refreshLayout.endRefreshing();
        if(flag == 10){
            List rows = ((ResponseListEntity) responseEntity.results).rows;
            listAdapter.addAll(rows);
            // Load-more stays on while pages have rows: a page of 20 keeps it on, and an empty
            // page turns it off.
            listAdapter.isLoadEnable = rows.size() >0;
        }
    }

    @Override
    public void responseFail(int flag, String code, String message) {
        refreshLayout.endLoadingMore();
        // A failure leaves the rows, the filter and isLoadEnable unchanged, so pulling again
        // repeats the same request.
        refreshLayout.endRefreshing();
    }
}
