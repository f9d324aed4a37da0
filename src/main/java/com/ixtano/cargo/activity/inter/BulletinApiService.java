package com.ixtano.cargo.activity.inter;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;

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

    /**
     * Posts a demand, or edits the one whose id the body carries.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/createDemand")
    Call<ResponseEntity<DemandBulletinEntity>> createOrder(@Body String json);

    /**
     * The demands saved as templates, filtered by startArea, endArea and goodsName.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/commonlyList")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> commonlyList(@Body String json);

    /**
     * Takes the demand of {"demandId"} off the templates.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/commonDelete")
    Call<ResponseEntity> commonDelete(@Body String json);
}
