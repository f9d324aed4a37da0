/*
 * Shows a list of entries fetched through CommonlyBulletinPresenter, filtered by start area, end
 * area and goods name, all held in one FindOrderFilterEntity. Each filter change updates that
 * entity and calls initOrderList, which serializes the whole entity to JSON and reloads.
 * responseCommenlyOrder then replaces the adapter with the returned rows. The activity is
 * registered on EventBus from BindView until onDestroy. A DemandBulletinEntity event hands that
 * entry back to the caller as the result and closes, and a DeleteCommonEntity event asks for
 * confirmation, deletes, and reloads on success.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.ixtano.cargo.activity.db.entity.DeleteCommonEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.presenter.BasePresenter;
import com.ixtano.cargo.activity.presenter.CommonlyBulletinPresenter;
import com.ixtano.cargo.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.cargo.activity.ui.base.BaseActivity;
import com.ixtano.cargo.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.cargo.activity.ui.holder.CommonlyBulletinListHolder;
import com.ixtano.cargo.activity.ui.impl.ICommonlyBulletinView;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CommonlyBulletinActivity extends BaseActivity implements ICommonlyBulletinView {
    @BindView(R.id.commenly_order_list_listview)
    public RecyclerView lvOrderList;
    @BindView(R.id.find_delivery_order_filter_type_btn1)
    public TextView btnFilterType1;
    @BindView(R.id.find_delivery_order_filter_type_btn2)
    public TextView btnFilterType2;
    @BindView(R.id.order_search_edittext)
    EditText etSearch;
    /**
     * Shared filter state. Every reload sends all of it, so a filter set earlier stays in effect
     * until it is replaced.
     */
    private FindOrderFilterEntity filterEntity;
    private BaseRecyclerAdapter listAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * mPresenter is cast to CommonlyBulletinPresenter throughout this class, so this must return
     * that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new CommonlyBulletinPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_commonly_bulletin;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy. The event methods below receive events only
        // while registered.
        EventBus.getDefault().register(this);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvOrderList.setLayoutManager(mLayoutManager);
        // Must exist before initOrderList serializes it and before click or onActivityResult write
        // to it.
        filterEntity = new FindOrderFilterEntity();
        initOrderList();
    }

    private void initOrderList() {
        // Closed again at the top of responseCommenlyOrder, before its null check, so a failed
        // load still hides the dialog.
        showLoadingDialog();
        ((CommonlyBulletinPresenter) mPresenter).getCommenlyOrderList(JSON.toJSONString(filterEntity));
    }

    @Override
    public void responseCommenlyOrder(ResponseEntity response) {
        hideLoadingDialog();
        // On a null response or null results, the previous adapter and rows stay on screen.
        // results is cast to ResponseListEntity, so any other type throws ClassCastException.
        if (response != null && response.results != null) {
            List list = ((ResponseListEntity) response.results).rows;
            // A new adapter per response replaces the whole list rather than appending to it.
            listAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_commenly_bulletin_list, CommonlyBulletinListHolder.class);
            lvOrderList.setAdapter(listAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus on the main thread for each DemandBulletinEntity posted while registered.
     * The entity returns to the caller under the "commenlyOrder" extra with RESULT_OK.
     */
    public void onEventMainThread(DemandBulletinEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("commenlyOrder", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.back_btn, R.id.find_delivery_order_filter_type_btn1, R.id.find_delivery_order_filter_type_btn2, R.id.search_driver_btn})
    public void click(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.find_delivery_order_filter_type_btn1:
                // Both area buttons open SelectAreaActivity with type 1 and the current code for
                // that side. Request codes 100 and 200 tell onActivityResult which filter to
                // update.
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
            case R.id.search_driver_btn:
                // Takes the goods name as typed, empty included, and keeps the area filters
                // unchanged.
                filterEntity.goodsName = etSearch.getText().toString();
                initOrderList();
                break;
        }
    }

    /**
     * EventBus runs onEvent on the posting thread, and this builds a dialog, so the event must be
     * posted from the main thread.
     */
    public void onEvent(final DeleteCommonEntity entity) {
        new AlertDialog.Builder(mActivity).setTitle("删除常用发货").setMessage("确认删除该常用发货吗？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoadingDialog();
                // Request body is a one-field JSON object built by hand. For example, demandId 42
                // gives {"demandId":"42"}.
                String params = "{\"demandId\":\"" + entity.demandId + "\"}";
                ((CommonlyBulletinPresenter) mPresenter).deleteRoute(params);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    public void responseDelete(ResponseEntity entity) {
        hideLoadingDialog();
        // A null entity means the request failed. Category "info" counts as success and triggers a
        // reload so the deleted entry disappears. Any other category shows the server's message.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else {
            if (entity.category.equals("info")) {
                initOrderList();
            } else {
                ToastUtil.showToast(entity.message);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only when resultCode is RESULT_OK. The chosen area comes back as a
        // serialized AreaTreeEntity under "area".
        super.onActivityResult(requestCode, resultCode, data);
        AreaTreeEntity area;
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                area = (AreaTreeEntity) data.getSerializableExtra("area");
                // An empty area name clears the start filter and restores the fixed default label.
                // Otherwise areaCode is turned into a string, so code 310000 is sent as "310000".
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
                area = (AreaTreeEntity) data.getSerializableExtra("area");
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
