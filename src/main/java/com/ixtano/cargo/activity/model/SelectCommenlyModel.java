/*
 * Passes the filter JSON unchanged to ApiService.getCommenlyOrder and queues it. The callback gets
 * a ResponseListEntity of DeliveryOrderEntity, the same list shape the demand templates use with
 * DemandBulletinEntity.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.ISelectCommenlyModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;

/**
 * Asks for the saved delivery orders with the filter, a ready JSON string.
 */
public class SelectCommenlyModel implements ISelectCommenlyModel {

    @Override
    public void getCommenlyOrder(String json, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        // Nothing is returned here; the result reaches only the callback.
        CommonUtil.getService(ApiService.class).getCommenlyOrder(json).enqueue(callback);
    }
}
