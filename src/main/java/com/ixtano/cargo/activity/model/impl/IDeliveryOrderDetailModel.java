/*
 * Implemented by DeliveryOrderDetailModel, which maps each method to an ApiService call. Only
 * getOrderDetail and searchDriver declare typed results; the rest take a raw ResponseEntity.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import java.util.List;

import retrofit2.Callback;

/**
 * One delivery order and what is done with it; every body is a JSON string.
 */
public interface IDeliveryOrderDetailModel extends BaseModel {

    /**
     * The detail's results is a DeliveryOrderListDetailEntity.
     */
    void getOrderDetail(String json, Callback<ResponseEntity<DeliveryOrderListDetailEntity>> callback);

    void sendOrderToDriver(String json, Callback<ResponseEntity> callback);

    void cancelAssignedOrder(String json, Callback<ResponseEntity> callback);

    void sendLocationToDriver(String json, Callback<ResponseEntity> callback);

    /**
     * ownerCancelOrder and cancelAssignedOrder are separate service calls.
     */
    void ownerCancelOrder(String json, Callback<ResponseEntity> callback);

    void sign(String json, Callback<ResponseEntity> callback);

    void orderPayment(String json, Callback<ResponseEntity> callback);

    /**
     * The drivers come as a plain List with no paging wrapper.
     */
    void searchDriver(String json, Callback<ResponseEntity<List<DriverDetailEntity>>> callback);
}
