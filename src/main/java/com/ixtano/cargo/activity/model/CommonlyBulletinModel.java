/*
 * Lists and deletes the owner's frequently used bulletins through BulletinApiService. Each method
 * builds its own Retrofit instance on the owner base URL with the scalars and Gson converters,
 * applies CommonUtil.addHeader, then enqueues one call. Both take a prepared JSON string that is
 * posted verbatim.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.BulletinApiService;
import com.ixtano.cargo.activity.model.impl.ICommonlyBulletinModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CommonlyBulletinModel implements ICommonlyBulletinModel {

    @Override
    public void getCommenlyOrder(String json, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        // The scalars converter sits ahead of Gson, so the json string is not re-quoted as a JSON
        // literal.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // The paged ResponseListEntity of DemandBulletinEntity is bound by Gson and handed to the
        // callback asynchronously.
        api.commonlyList(json).enqueue(callback);
    }

    @Override
    public void commonDelete(String json, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // The delete reply is a raw ResponseEntity; callers judge success from the response, not
        // from a typed payload.
        api.commonDelete(json).enqueue(callback);
    }
}
