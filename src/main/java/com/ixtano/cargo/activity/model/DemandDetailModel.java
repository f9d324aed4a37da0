/*
 * Each method passes its JSON body through to the NewApiService call of the same purpose and
 * queues it. The model's names differ from the service's: ownerCancelOrder goes to demandCancel,
 * orderStop to demandStop and orderRestart to demandRestart.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.NewApiService;
import com.ixtano.cargo.activity.model.impl.IDemandDetailModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;

/**
 * A demand's detail, pause, resume and cancel, through the owner service.
 */
public class DemandDetailModel implements IDemandDetailModel {

    private NewApiService api() {
        // Uses the argument-less getService, unlike the models that ask for ApiService.class, and
        // its result is taken as a NewApiService.
        return CommonUtil.getService();
    }

    @Override
    public void getOrderDetail(String json, Callback<ResponseEntity<DemandDetailEntity>> callback) {
        api().demandDetail(json).enqueue(callback);
    }

    @Override
    public void ownerCancelOrder(String json, Callback<ResponseEntity> callback) {
        api().demandCancel(json).enqueue(callback);
    }

    @Override
    public void orderStop(String json, Callback<ResponseEntity> callback) {
        api().demandStop(json).enqueue(callback);
    }

    @Override
    public void orderRestart(String json, Callback<ResponseEntity> callback) {
        api().demandRestart(json).enqueue(callback);
    }
}
