package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;

import retrofit2.Callback;

/**
 * The drivers a delivery order can be sent to, and sending it to one.
 */
public interface ISendOfferModel extends BaseModel {

    void getDriverList(Callback<ResponseEntity<SendOfferDriverEntity>> callback);

    void orderAssigned(OrderAssignedEntity entity, Callback<ResponseEntity> callback);
}
