/*
 * getCommenlyOrderList and deleteRoute each forward their JSON to the model and report back to the
 * view exactly once: from onResponse with the body, or from onFailure with null. No results are
 * unwrapped here, so the view reads the reply's fields itself. mView must be attached before an
 * answer arrives.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.model.CommonlyBulletinModel;
import com.ixtano.cargo.activity.model.impl.ICommonlyBulletinModel;
import com.ixtano.cargo.activity.ui.impl.ICommonlyBulletinView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists and deletes the saved demand templates; the view gets the whole reply, null when the
 * request failed.
 */
public class CommonlyBulletinPresenter extends BasePresenter<ICommonlyBulletinView> {
    private ICommonlyBulletinModel mModel = new CommonlyBulletinModel();

    public void getCommenlyOrderList(String json) {
        mModel.getCommenlyOrder(json, new Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Response<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> response) {
                // The body is also null when Retrofit sees an HTTP error status, as it gives no
                // body then.
                mView.responseCommenlyOrder(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> call, Throwable t) {
                mView.responseCommenlyOrder(null);
            }
        });
    }

    /**
     * The view gets the raw reply, so an answer that reports an error through its own fields but
     * has a successful HTTP status still arrives as non-null.
     */
    public void deleteRoute(String json) {
        mModel.commonDelete(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseDelete(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseDelete(null);
            }
        });
    }
}
