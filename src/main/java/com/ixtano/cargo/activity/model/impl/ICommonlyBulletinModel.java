package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

/**
 * Requests of the saved demand templates: the filtered list, and delete.
 */
public interface ICommonlyBulletinModel extends BaseModel {

    void getCommenlyOrder(String json, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);

    void commonDelete(String json, Callback<ResponseEntity> callback);
}
