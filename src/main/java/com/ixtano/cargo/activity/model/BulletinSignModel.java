/*
 * Sends the sign-off steps for a waybill: acceptance, the amount summary and the payment
 * confirmation. Each method builds a fresh Retrofit instance on the owner base URL, creates
 * BulletinApiService and enqueues one call. The caller is expected to pass a prepared JSON string,
 * which is sent verbatim. No state is kept between calls, so the caller's callbacks decide the
 * order of the steps.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.BulletinApiService;
import com.ixtano.cargo.activity.model.impl.IBulletinSignModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BulletinSignModel implements IBulletinSignModel {

    @Override
    public void acceptance(String json, Callback<ResponseEntity> callback) {
        // Scalars comes first so that the json string is posted unchanged; Gson then binds the
        // reply envelope.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // CommonUtil.addHeader runs before build() so that whatever it sets on the builder applies
        // to this request.
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        api.acceptance(json).enqueue(callback);
    }

    @Override
    public void sumAmount(String json, Callback<ResponseEntity<CheckSignEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // The CheckSignEntity reply is delivered to the callback once the request finishes; a
        // failed request or an unreadable reply goes to onFailure instead.
        api.sumAmount(json).enqueue(callback);
    }

    @Override
    public void checkSign(String json, Callback<ResponseEntity<BulletinDetailEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // The callback here is typed with BulletinDetailEntity, matching BulletinApiService's
        // checkSign rather than NewApiService's.
        api.checkSign(json).enqueue(callback);
    }
}
