/*
 * Searches drivers by phone through DeliveryOrderDetailModel and offers the order through
 * SendOfferModel. It makes a new model for each call and keeps no state between calls. The search
 * answer reaches the view as a list, and the offer as the whole ResponseEntity for the view to
 * judge.
 */
package com.ixtano.cargo.activity.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.DeliveryOrderDetailModel;
import com.ixtano.cargo.activity.model.SendOfferModel;
import com.ixtano.cargo.activity.ui.impl.ISearchDriverSendOfferView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds drivers by phone and sends them the order; the view gets null when a request failed.
 */
public class SearchDriverSendOfferPresenter extends BasePresenter<ISearchDriverSendOfferView> {

    public void searchDriverByPhone(String phone) {
        // The request body is built with fastjson as a one-field object, e.g. phone 12345 gives
        // {"phone":"12345"}.
        new DeliveryOrderDetailModel().searchDriver(new JSONObject().fluentPut("phone", phone).toJSONString(),
                new Callback<ResponseEntity<List<DriverDetailEntity>>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<List<DriverDetailEntity>>> call, Response<ResponseEntity<List<DriverDetailEntity>>> response) {
                        // Null reaches the view both for a network failure and for a non-2xx
                        // status, whose body Retrofit leaves null.
                        mView.responseSearchDriver(response.body() == null ? null : response.body().results);
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<List<DriverDetailEntity>>> call, Throwable t) {
                        mView.responseSearchDriver(null);
                    }
                });
    }

    public void sendOffer(OrderAssignedEntity entity) {
        // This is the same orderAssigned request as DeliveryOrderDetailPresenter.sendOffer,
        // answered here to responseSendOffer.
        new SendOfferModel().orderAssigned(entity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseSendOffer(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseSendOffer(null);
            }
        });
    }
}
