/*
 * Shows a pageable list of drivers narrowed by start area, end area, car length and car shape.
 * BindView sets up the list and refresh layout and asks the presenter for page 1. The presenter
 * answers through the view callbacks: setAdapter replaces the list and loadMore appends to it.
 * Paging state (pageIndex, isLoadEnable) and the filter are shared by the refresh callbacks, the
 * result handler and initOrderList. The filter buttons open selection screens under request codes
 * 100, 200 and 400, and each accepted result updates the filter and a button label, then reloads
 * from page 1.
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
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.FindDriverFragmentPresenter;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectCarTypeActivity;
import com.ixtano.cargo.activity.ui.base.BaseFragment;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.FindDriverListHolder;
import com.ixtano.cargo.activity.ui.impl.IFindDriverFragmentView;
import com.ixtano.cargo.activity.util.StringUtil;

import java.util.List;

public class MainFindDriverFragment extends BaseFragment implements IFindDriverFragmentView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.find_driver_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.find_driver_list_listview)
    public RecyclerView lvDriverList;

    @BindView(R.id.find_driver_filter_type_btn1)
    public TextView btnFilterType1;
    @BindView(R.id.find_driver_filter_type_btn2)
    public TextView btnFilterType2;
    @BindView(R.id.find_driver_filter_type_btn3)
    public TextView btnFilterType3;
    @BindView(R.id.find_driver_filter_type_btn4)
    public TextView btnFilterType4;

    /**
     * Replaced by a new adapter on every first-page result; loadMore appends to it and does
     * nothing useful until it exists.
     */
    private BaseRecyclerAdapter listAdapter;
    /**
     * One-based page number: reset to 1 by initOrderList and incremented before each load-more
     * request, so the first load-more asks for page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Gates load-more. It is cleared when a page returns fewer than pageSize rows or no list; for
     * example 20 rows keep it true, 13 rows end paging. It is set again only by initOrderList.
     */
    private boolean isLoadEnable = true;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the active filter sent with every request; fields set to "" mean the user picked the
     * unrestricted choice.
     */
    private FindOrderFilterEntity filterEntity;

    @Override
    public BasePresenter getPresenter() {
        // The base class keeps this as mPresenter, and the calls below cast it back to
        // FindDriverFragmentPresenter.
        return new FindDriverFragmentPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lvDriverList.setLayoutManager(mLayoutManager);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setIsShowLoadingMoreView(true);
        // Must exist before the first request and before any filter click reads its fields.
        filterEntity = new FindOrderFilterEntity();
        ((FindDriverFragmentPresenter)mPresenter).getDriverList(pageIndex, pageSize, true, filterEntity);
    }

    /**
     * Restarts the list after a pull-down or a filter change: back to page 1 with paging
     * re-enabled, then a first-page request (true) using the current filter.
     */
    private void initOrderList() {
        pageIndex = 1;
        isLoadEnable = true;
        refreshLayout.beginRefreshing();
        ((FindDriverFragmentPresenter)mPresenter).getDriverList(pageIndex, pageSize, true, filterEntity);
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_find_driver;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initOrderList();
    }

    /**
     * Returning true lets the layout show its loading-more view; returning false tells it there is
     * nothing more to load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isLoadEnable) {
            // Advanced before the request, so a failed page is not retried with the same number.
            pageIndex++;
            ((FindDriverFragmentPresenter)mPresenter).getDriverList(pageIndex, pageSize, false, filterEntity);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(List<DriverDetailEntity> entityList) {
        // Stopped before the checks so the indicator ends even when the list is null.
        refreshLayout.endRefreshing();
        if (lvDriverList != null && entityList != null) {
            listAdapter = new BaseRecyclerAdapter(entityList, R.layout.adapter_find_driver_list, FindDriverListHolder.class);
            lvDriverList.setAdapter(listAdapter);
            // A short page is taken as the last one, so no further load-more requests are made.
            if (entityList.size() < pageSize) {
                isLoadEnable = false;
            }
        } else {
            // With no list, paging stays off until the next initOrderList.
            isLoadEnable = false;
        }
    }

    @Override
    public void loadMore(List<DriverDetailEntity> entityList) {
        refreshLayout.endLoadingMore();
        // A null listAdapter means no first page has arrived yet, so the rows are dropped and
        // paging stops.
        if (lvDriverList != null && entityList != null && listAdapter != null) {
            listAdapter.addAll(entityList);
            if (entityList.size() < pageSize) {
                isLoadEnable = false;
            }
        } else {
            isLoadEnable = false;
        }
    }

    /**
     * Buttons 1 and 2 share the area picker and are told apart only by request code; buttons 3 and
     * 4 share one car picker because it returns both type and length.
     */
    @OnClick({R.id.find_driver_filter_type_btn1, R.id.find_driver_filter_type_btn2, R.id.find_driver_filter_type_btn3, R.id.find_driver_filter_type_btn4})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.find_driver_filter_type_btn1:
            case R.id.find_driver_filter_type_btn2:
                Intent intent = getIntent(SelectAreaActivity.class);
                intent.putExtra("type", 1);
                // Passes the current area so the picker can start from the existing choice.
                intent.putExtra("areaCode", v.getId() == R.id.find_driver_filter_type_btn1 ? filterEntity.startArea : filterEntity.endArea);
                // 100 marks a start-area result and 200 an end-area result in onActivityResult.
                startActivityForResult(intent, v.getId() == R.id.find_driver_filter_type_btn1 ? 100 : 200);
                break;
            case R.id.find_driver_filter_type_btn3:
            case R.id.find_driver_filter_type_btn4:
                intent = getIntent(SelectCarTypeActivity.class);
                // The current shape and length are wrapped in entities because the picker takes
                // them as extras under "type" and "length".
                CarTypeEntity typeEntity = new CarTypeEntity();
                typeEntity.fieldName = filterEntity.carShape;
                CarLengthEntity lengthEntity = new CarLengthEntity();
                lengthEntity.fieldName = filterEntity.carLength;
                intent.putExtra("length", lengthEntity);
                intent.putExtra("type", typeEntity);
                startActivityForResult(intent, 400);
                break;
        }
    }

    /**
     * Only RESULT_OK results change anything; a cancelled picker leaves the filter and labels as
     * they were. Each accepted branch ends with initOrderList so the list matches the new filter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity areaTreeEntity = (AreaTreeEntity) intent.getSerializableExtra("area");
                // An empty areaName clears the start filter and shows "全国"; otherwise the numeric
                // areaCode becomes a String through + "".
                if (StringUtil.isNullOrEmpty(areaTreeEntity.areaName)) {
                    filterEntity.startArea = "";
                    btnFilterType1.setText("全国");
                } else {
                    filterEntity.startArea = areaTreeEntity.areaCode + "";
                    btnFilterType1.setText(areaTreeEntity.areaName);
                }
                initOrderList();
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                AreaTreeEntity areaTreeEntity = (AreaTreeEntity) intent.getSerializableExtra("area");
                // Same rule as the start area, applied to endArea and button 2.
                if (StringUtil.isNullOrEmpty(areaTreeEntity.areaName)) {
                    filterEntity.endArea = "";
                    btnFilterType2.setText("全国");
                } else {
                    filterEntity.endArea = areaTreeEntity.areaCode + "";
                    btnFilterType2.setText(areaTreeEntity.areaName);
                }
                initOrderList();
            }
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                CarTypeEntity carTypeEntity = (CarTypeEntity) intent.getSerializableExtra("type");
                // Expects a non-null fieldName, since equals is called on it; "不限" clears the
                // shape filter.
                if (carTypeEntity.fieldName.equals("不限")) {
                    filterEntity.carShape = "";
                    btnFilterType4.setText("不限");
                } else {
                    filterEntity.carShape = carTypeEntity.fieldName;
                    // Button 4 shows the car shape and button 3 the length, although button 3 also
                    // opened this picker.
                    btnFilterType4.setText(carTypeEntity.fieldName);
                }
                // Length comes back in the same result as the type, so both filters and labels
                // change in one reload.
                CarLengthEntity carLengthEntity = (CarLengthEntity) intent.getSerializableExtra("length");
                if (carLengthEntity.fieldName.equals("不限")) {
                    filterEntity.carLength = "";
                    btnFilterType3.setText("不限");
                } else {
                    filterEntity.carLength = carLengthEntity.fieldName;
                    btnFilterType3.setText(carLengthEntity.fieldName);
                }
                initOrderList();
            }
        }
    }
}
