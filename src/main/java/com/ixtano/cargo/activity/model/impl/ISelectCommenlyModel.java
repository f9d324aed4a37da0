/*
 * One request, implemented by SelectCommenlyModel: the filter JSON goes out and the callback gets
 * a ResponseListEntity of DeliveryOrderEntity.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

/**
 * The delivery orders saved as 常用.
 */
public interface ISelectCommenlyModel extends BaseModel {

    void getCommenlyOrder(String json, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);
}
