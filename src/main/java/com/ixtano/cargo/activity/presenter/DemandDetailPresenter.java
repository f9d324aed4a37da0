/*
 * Runs four demand requests through DemandDetailModel, each with a callback that forwards to its
 * own view method. Unlike the delivery order detail, loading the detail shows no toast: the view
 * gets whatever results the body holds. The three actions pass the whole ResponseEntity for the
 * view to judge.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.DemandDetailModel;
import com.ixtano.cargo.activity.model.impl.IDemandDetailModel;
import com.ixtano.cargo.activity.ui.impl.IDemandDetailView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads, pauses, resumes and cancels a demand; the view gets null when a request failed.
 */
public class DemandDetailPresenter extends BasePresenter<IDemandDetailView> {
    /**
     * One model instance serves all four requests for the life of the presenter.
     */
    private IDemandDetailModel mModel = new DemandDetailModel();

    public void getOrderDetail(String json) {
        mModel.getOrderDetail(json, new Callback<ResponseEntity<DemandDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DemandDetailEntity>> call, Response<ResponseEntity<DemandDetailEntity>> response) {
                // A non-2xx status leaves Retrofit's body null, so it reaches the view as null,
                // just as a network failure does.
                mView.responseOrderDetail(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<DemandDetailEntity>> call, Throwable t) {
                mView.responseOrderDetail(null);
            }
        });
    }

    public void ownerCancelOrder(String json) {
        // This ownerCancelOrder takes no cancel type, unlike DeliveryOrderDetailPresenter's, so
        // the view gets only the body.
        mModel.ownerCancelOrder(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseCancelOrder(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseCancelOrder(null);
            }
        });
    }

    public void orderStop(String json) {
        // Pause and resume are separate calls with separate view methods, so the view need not
        // track which one it sent.
        mModel.orderStop(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseStopOrder(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseStopOrder(null);
            }
        });
    }

    public void orderRestart(String json) {
        mModel.orderRestart(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseRestartOrder(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseRestartOrder(null);
            }
        });
    }
}
