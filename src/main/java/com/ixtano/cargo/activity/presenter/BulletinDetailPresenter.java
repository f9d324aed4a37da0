/*
 * Each public method hands its JSON to the model and, when the answer comes, calls the matching
 * view method once, from either onResponse or onFailure. getOrderDetail unwraps results before
 * passing it on, while cancel and payment pass the whole ResponseEntity. attachView must run
 * before any answer arrives, since every callback reads mView without a check.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.BulletinDetailModel;
import com.ixtano.cargo.activity.model.impl.IBulletinDetailModel;
import com.ixtano.cargo.activity.ui.impl.IBulletinDetailView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads, cancels and pays a waybill; the view gets null when a request failed.
 */
public class BulletinDetailPresenter extends BasePresenter<IBulletinDetailView> {
    /**
     * Created together with the presenter; every request goes through this one instance.
     */
    private IBulletinDetailModel mModel = new BulletinDetailModel();

    public void getOrderDetail(String json) {
        mModel.getOrderDetail(json, new Callback<ResponseEntity<BulletinDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<BulletinDetailEntity>> call, Response<ResponseEntity<BulletinDetailEntity>> response) {
                // Retrofit gives a null body for an HTTP error status, so an error reply reaches
                // the view as null, just like a network failure.
                mView.responseOrderDetail(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<BulletinDetailEntity>> call, Throwable t) {
                mView.responseOrderDetail(null);
            }
        });
    }

    public void ownerCancelOrder(String json) {
        mModel.ownerCancelOrder(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // Passed as it is: null both for an HTTP error status and, below, for a network
                // failure, so the view cannot tell the two apart.
                mView.responseCancelOrder(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseCancelOrder(null);
            }
        });
    }

    public void orderPayment(String json) {
        mModel.orderPayment(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responsePayment(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responsePayment(null);
            }
        });
    }
}
