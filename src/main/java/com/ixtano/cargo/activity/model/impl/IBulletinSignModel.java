package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * acceptance yields an untyped ResponseEntity; checkSign and sumAmount carry typed results. All
 * three send a JSON body.
 */
public interface IBulletinSignModel extends BaseModel {
    void acceptance(String json, Callback<ResponseEntity> callback);

    void checkSign(String json, Callback<ResponseEntity<BulletinDetailEntity>> callback);

    void sumAmount(String json, Callback<ResponseEntity<CheckSignEntity>> callback);
}
