/*
 * Sends an order's JSON to CreateOrderModel and passes the view whatever results the body holds.
 * Any category other than "info" has its message toasted, but its results still go to the view.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.CreateOrderModel;
import com.ixtano.cargo.activity.model.impl.ICreateOrderModel;
import com.ixtano.cargo.activity.ui.impl.ICreateOrderActivityView;
import com.ixtano.cargo.activity.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a delivery order; the view gets the created order, or null when the request failed (a
 * refusal's message is shown).
 */
public class CreateOrderPresenter extends BasePresenter<ICreateOrderActivityView> {
    private ICreateOrderModel mModel = new CreateOrderModel();

    public void createOrder(String json) {
        mModel.createOrder(json, new Callback<ResponseEntity<DeliveryOrderEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<DeliveryOrderEntity>> call, Response<ResponseEntity<DeliveryOrderEntity>> response) {
                ResponseEntity<DeliveryOrderEntity> body = response.body();
                // Retrofit leaves the body null for a non-2xx status, so that case skips the toast
                // and reaches the view as null, the same as a network failure.
                if (body != null && !"info".equals(body.category)) {
                    ToastUtil.showToast(body.message);
                }
                mView.responseCreateOrder(body == null ? null : body.results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<DeliveryOrderEntity>> call, Throwable t) {
                mView.responseCreateOrder(null);
            }
        });
    }
}
