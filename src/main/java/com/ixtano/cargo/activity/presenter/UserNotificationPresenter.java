/*
 * Requests one page of notifications from ApiService and hands the whole page object to the view,
 * not only its rows. The routing helper lives inside the anonymous callback and reads the captured
 * isRefresh.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.NotificationEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.ui.impl.IUserNotificationView;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the notifications page by page; a refresh goes to setAdapter, a following page to
 * loadMore.
 */
public class UserNotificationPresenter extends BasePresenter<IUserNotificationView> {

    public void getNotificationList(String json, int pageSize, int pageIndex, final boolean isRefresh) {
        // The service takes pageIndex before pageSize, which is the reverse of this method's
        // parameter order.
        CommonUtil.getService(ApiService.class).getNotificationList(json, pageIndex, pageSize).enqueue(new Callback<ResponseEntity<ResponseListEntity<NotificationEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call,
                                   Response<ResponseEntity<ResponseListEntity<NotificationEntity>>> response) {
                show(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> call, Throwable t) {
                show(null);
            }

            // isRefresh is final so this inner method can read it. A null page from a failure
            // still goes to setAdapter or loadMore according to that flag.
            private void show(ResponseListEntity<NotificationEntity> page) {
                if (isRefresh) {
                    mView.setAdapter(page);
                } else {
                    mView.loadMore(page);
                }
            }
        });
    }
}
