/*
 * Implemented by DemandDetailModel over NewApiService: one typed detail request and three state
 * changes whose replies carry no typed results.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IDemandDetailModel extends BaseModel {

    void getOrderDetail(String json, Callback<ResponseEntity<DemandDetailEntity>> callback);

    void ownerCancelOrder(String json, Callback<ResponseEntity> callback);

    /**
     * orderStop and orderRestart are separate requests, each taking its own JSON body.
     */
    void orderStop(String json, Callback<ResponseEntity> callback);

    void orderRestart(String json, Callback<ResponseEntity> callback);
}
