package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.DemandDetailModel;
import com.ixtano.cargo.activity.model.impl.IDemandDetailModel;
import com.ixtano.cargo.activity.ui.impl.IDemandDetailView;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads, pauses, resumes and cancels a demand; the view gets null when a request failed.
 */
public class DemandDetailPresenter extends BasePresenter<IDemandDetailView> {
    private IDemandDetailModel mModel = new DemandDetailModel();

    public void getOrderDetail(String json) {
        mModel.getOrderDetail(json, new Callback<ResponseEntity<DemandDetailEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DemandDetailEntity>> call, Response<ResponseEntity<DemandDetailEntity>> response) {
                mView.responseOrderDetail(response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<DemandDetailEntity>> call, Throwable t) {
                mView.responseOrderDetail(null);
            }
        });
    }

    public void ownerCancelOrder(String json) {
        mModel.ownerCancelOrder(json, reply(mView::responseCancelOrder));
    }

    public void orderStop(String json) {
        mModel.orderStop(json, reply(mView::responseStopOrder));
    }

    public void orderRestart(String json) {
        mModel.orderRestart(json, reply(mView::responseRestartOrder));
    }

    private static Callback<ResponseEntity> reply(final Consumer<ResponseEntity> view) {
        return new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                view.accept(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                view.accept(null);
            }
        };
    }
}
