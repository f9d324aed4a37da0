/*
 * Two independent requests, each queued with the caller's callback: getDriverList sends no body,
 * and orderAssigned sends an OrderAssignedEntity object rather than a JSON string.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.ISendOfferModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;

/**
 * The driver lists of the owner service, and the assignment, sent as JSON by Gson.
 */
public class SendOfferModel implements ISendOfferModel {

    @Override
    public void getDriverList(Callback<ResponseEntity<SendOfferDriverEntity>> callback) {
        // The reply's results is a single SendOfferDriverEntity, not a list.
        CommonUtil.getService(ApiService.class).getDriverList().enqueue(callback);
    }

    @Override
    public void orderAssigned(OrderAssignedEntity entity, Callback<ResponseEntity> callback) {
        // Nothing here checks entity; what it holds is sent as it is.
        CommonUtil.getService(ApiService.class).orderAssigned(entity).enqueue(callback);
    }
}
