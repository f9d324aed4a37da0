/*
 * Posts the json through a new DeliveryOrderDetailModel and hands the view the whole answer body.
 * The view gets null on a network failure or a non-2xx status.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.DeliveryOrderDetailModel;
import com.ixtano.cargo.activity.ui.impl.IUserSignView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms receipt of a delivery order; the body is {"orderId"}.
 */
public class UserSignPresenter extends BasePresenter<IUserSignView> {

    public void sign(String json) {
        // A model is made for each call, since the presenter keeps no fields. The same sign
        // request also serves the order detail screen.
        new DeliveryOrderDetailModel().sign(json, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseSign(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseSign(null);
            }
        });
    }
}
