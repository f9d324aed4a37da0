/*
 * Requests one page of drivers from ApiService.findDriverList and routes the rows to the view
 * through show, which picks setAdapter or loadMore by isRefresh. No state is kept between pages,
 * so the caller tracks pageIndex itself.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.ui.impl.IFindDriverFragmentView;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page of the drivers that fit the filter: a refresh goes to setAdapter, a further page
 * to loadMore, null when the request failed.
 */
public class FindDriverFragmentPresenter extends BasePresenter<IFindDriverFragmentView> {

    public void getDriverList(int pageIndex, int pageSize, final boolean isRefresh, FindOrderFilterEntity filter) {
        CommonUtil.getService(ApiService.class).findDriverList(pageIndex, pageSize, filter).enqueue(new Callback<ResponseEntity<ResponseListEntity<DriverDetailEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DriverDetailEntity>>> call, Response<ResponseEntity<ResponseListEntity<DriverDetailEntity>>> response) {
                ResponseEntity<ResponseListEntity<DriverDetailEntity>> body = response.body();
                // A missing body (a non-2xx status) and a body without results both collapse to
                // null rows. The view then sees the same null it gets on a network failure.
                show(isRefresh, body == null || body.results == null ? null : body.results.rows);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DriverDetailEntity>>> call, Throwable t) {
                show(isRefresh, null);
            }
        });
    }

    /**
     * Routes by isRefresh alone, even for null: a failed refresh reaches setAdapter(null), and a
     * failed further page reaches loadMore(null).
     */
    private void show(boolean isRefresh, List<DriverDetailEntity> rows) {
        if (isRefresh) {
            mView.setAdapter(rows);
        } else {
            mView.loadMore(rows);
        }
    }
}
