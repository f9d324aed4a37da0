/*
 * The waybill requests that BulletinDetailPresenter needs: detail, cancel and payment, each taking
 * a JSON body and answered through a Retrofit callback.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IBulletinDetailModel extends BaseModel {

    void getOrderDetail(String json, Callback<ResponseEntity<BulletinDetailEntity>> callback);

    void ownerCancelOrder(String json, Callback<ResponseEntity> callback);

    /**
     * The payment reply carries no typed results.
     */
    void orderPayment(String json, Callback<ResponseEntity> callback);
}
