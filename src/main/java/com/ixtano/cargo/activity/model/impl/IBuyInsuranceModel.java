/*
 * One request, which takes a BuyInsuranceEntity object rather than a JSON string; its reply has no
 * typed results.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.BuyInsuranceEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

/**
 * Insures the goods of a delivery order.
 */
public interface IBuyInsuranceModel extends BaseModel {

    void buyInsurance(BuyInsuranceEntity entity, Callback<ResponseEntity> callback);
}
