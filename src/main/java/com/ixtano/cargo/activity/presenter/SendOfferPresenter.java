/*
 * Loads the list of drivers and submits an order assignment, both through one model, and reports
 * each outcome to the view. Each request gets one view callback. A null argument means either a
 * missing response body or a transport failure, and failures are also logged under the tag
 * response. The two requests share no state here.
 */
package com.ixtano.cargo.activity.presenter;

import android.util.Log;

import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;
import com.ixtano.cargo.activity.model.SendOfferModel;
import com.ixtano.cargo.activity.model.impl.ISendOfferModel;
import com.ixtano.cargo.activity.ui.impl.ISendOfferView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendOfferPresenter extends BasePresenter<ISendOfferView> {

    private ISendOfferModel mISendOfferModel = new SendOfferModel();


    /**
     * Asks the model for drivers and passes only the body's results object to
     * responseGetDriverList, not the whole envelope.
     */
    public void getDirverList() {
        mISendOfferModel.getDriverList(new Callback<ResponseEntity<SendOfferDriverEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<SendOfferDriverEntity>> call, Response<ResponseEntity<SendOfferDriverEntity>> response) {
                if (response.body() != null) {
                    mView.responseGetDriverList(response.body().results);
                } else {
                    mView.responseGetDriverList(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<SendOfferDriverEntity>> call, Throwable t) {
                // String.valueOf turns a null message into the text null, so a throwable without a
                // message can still be logged.
                Log.e("response", String.valueOf(t.getMessage()));
                mView.responseGetDriverList(null);
            }
        });
    }

    /**
     * Unlike the driver list, this passes the whole ResponseEntity body to responseOrderAssigned
     * rather than its results field.
     */
    public void sendOffer(OrderAssignedEntity orderAssignedEntity) {
        mISendOfferModel.orderAssigned(orderAssignedEntity, new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (response.body() != null) {
                    mView.responseOrderAssigned(response.body());
                } else {
                    mView.responseOrderAssigned(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseOrderAssigned(null);
                Log.e("response", String.valueOf(t.getMessage()));
            }
        });
    }

}
