/*
 * Sends an owner's waybill detail, cancel and payment requests. Each method builds its own
 * Retrofit instance against the owner base URL, creates an API interface from it and enqueues one
 * call, so the result arrives asynchronously in the caller's callback. Nothing is shared between
 * calls except what CommonUtil.addHeader applies to each builder.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.BulletinApiService;
import com.ixtano.cargo.activity.inter.NewApiService;
import com.ixtano.cargo.activity.model.impl.IBulletinDetailModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BulletinDetailModel implements IBulletinDetailModel {

    @Override
    public void getOrderDetail(String json, Callback<ResponseEntity<BulletinDetailEntity>> callback) {

        // Scalars is registered before Gson because Retrofit tries converters in order. A String
        // body like the json argument is then sent verbatim, whereas Gson would wrap it in quotes
        // as a JSON string literal.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // This must run before build(). The built Retrofit is fixed, so anything added to the
        // builder afterwards would not reach these requests.
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // enqueue returns at once. Success and HTTP error statuses both arrive in onResponse,
        // while network or conversion failures arrive in onFailure.
        api.orderDetail(json).enqueue(callback);
    }

    @Override
    public void ownerCancelOrder(String json, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // The cancel reply is a raw ResponseEntity, so the callback gets no typed payload.
        api.orderCancel(json).enqueue(callback);
    }

    @Override
    public void orderPayment(String json, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        NewApiService api = retrofit.create(NewApiService.class);
        // Payment goes through NewApiService rather than BulletinApiService, using the same
        // base URL and converters.
        api.bulletinPayment(json).enqueue(callback);
    }
}
