/*
 * Forwards a filter json to the model and hands the resulting list of delivery orders back to the
 * view. The model runs the request and calls back into the anonymous Retrofit callback here, which
 * reads the body's results field. The callback uses mView, inherited from BasePresenter, as it
 * stands when the response arrives.
 */
package com.ixtano.cargo.activity.presenter;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.model.SelectCommenlyModel;
import com.ixtano.cargo.activity.model.impl.ISelectCommenlyModel;
import com.ixtano.cargo.activity.ui.impl.ISelectCommenlyOrderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCommenlyOrderPresenter extends BasePresenter<ISelectCommenlyOrderView> {


    /**
     * Each presenter creates its own model instance, and every request from this presenter goes
     * through it.
     */
    private ISelectCommenlyModel mISelectCommenlyModel = new SelectCommenlyModel();


    /**
     * Requests the saved orders that fit the filter json. The view gets exactly one callback, and
     * null stands for any failure.
     */
    public void getCommenlyOrderList(String json) {
        mISelectCommenlyModel.getCommenlyOrder(json,
                new Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Response<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> response) {
                        // Retrofit gives a null body for non-2xx responses, so these are reported
                        // the same way as a network failure. A present body passes results through
                        // even when results itself is null.
                        if (response.body() != null) {
                            mView.responseCommenlyOrder(response.body().results);
                        } else {
                            mView.responseCommenlyOrder(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> call, Throwable t) {
                        mView.responseCommenlyOrder(null);
                    }
                });
    }
}
