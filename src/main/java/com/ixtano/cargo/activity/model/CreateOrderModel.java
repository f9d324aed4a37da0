/*
 * Forwards the caller's order JSON to ApiService.createOrder without building or checking it.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.ICreateOrderModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;

/**
 * Sends the order form, a ready JSON string, to the owner service.
 */
public class CreateOrderModel implements ICreateOrderModel {

    @Override
    public void createOrder(String json, Callback<ResponseEntity<DeliveryOrderEntity>> callback) {
        // enqueue returns at once, and the callback runs later with the reply or the failure, so
        // no result is available when createOrder returns.
        CommonUtil.getService(ApiService.class).createOrder(json).enqueue(callback);
    }
}
