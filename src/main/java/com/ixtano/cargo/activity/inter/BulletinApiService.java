package com.ixtano.cargo.activity.inter;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The waybill and demand requests of the models; the bodies are JSON text.
 */
public interface BulletinApiService {

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/orderDetail")
    Call<ResponseEntity<BulletinDetailEntity>> orderDetail(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/orderCancel")
    Call<ResponseEntity> orderCancel(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/acceptance")
    Call<ResponseEntity> acceptance(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/sumAmount")
    Call<ResponseEntity<CheckSignEntity>> sumAmount(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/checkSign")
    Call<ResponseEntity<BulletinDetailEntity>> checkSign(@Body String json);
}
