/*
 * Each method passes its JSON body unchanged to the ApiService call of the same purpose and queues
 * it, so every reply or failure goes straight to the caller's callback. The class keeps no state
 * and adds no checks of its own.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IDeliveryOrderDetailModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;

/**
 * The delivery-order calls of the owner service.
 */
public class DeliveryOrderDetailModel implements IDeliveryOrderDetailModel {

    /**
     * Looks the service up on every request; the class holds no field for it, and any caching is
     * up to CommonUtil.
     */
    private ApiService api() {
        return CommonUtil.getService(ApiService.class);
    }

    @Override
    public void getOrderDetail(String json, Callback<ResponseEntity<DeliveryOrderListDetailEntity>> callback) {
        // Maps to getDeliveryOrderDetail, the only call here whose service name differs from the
        // model's method name.
        api().getDeliveryOrderDetail(json).enqueue(callback);
    }

    @Override
    public void sendOrderToDriver(String json, Callback<ResponseEntity> callback) {
        api().sendOrderToDriver(json).enqueue(callback);
    }

    @Override
    public void cancelAssignedOrder(String json, Callback<ResponseEntity> callback) {
        api().cancelAssignedOrder(json).enqueue(callback);
    }

    @Override
    public void sendLocationToDriver(String json, Callback<ResponseEntity> callback) {
        api().sendLocationToDriver(json).enqueue(callback);
    }

    @Override
    public void ownerCancelOrder(String json, Callback<ResponseEntity> callback) {
        api().ownerCancelOrder(json).enqueue(callback);
    }

    @Override
    public void sign(String json, Callback<ResponseEntity> callback) {
        api().sign(json).enqueue(callback);
    }

    @Override
    public void orderPayment(String json, Callback<ResponseEntity> callback) {
        api().orderPayment(json).enqueue(callback);
    }

    @Override
    public void searchDriver(String json, Callback<ResponseEntity<List<DriverDetailEntity>>> callback) {
        // The reply's results is a plain List of drivers, not the paged ResponseListEntity that
        // the list calls of other models use.
        api().searchDriver(json).enqueue(callback);
    }
}
