/*
 * A one-method contract: the order JSON goes out, and the callback gets a ResponseEntity whose
 * results is a DeliveryOrderEntity.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * Posts a delivery order.
 */
public interface ICreateOrderModel extends BaseModel {

    void createOrder(String json, Callback<ResponseEntity<DeliveryOrderEntity>> callback);
}
