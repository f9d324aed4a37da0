/*
 * Posts a BuyInsuranceEntity through ApiService on a freshly built Retrofit for the owner base
 * URL, and the reply arrives asynchronously in the caller's callback.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.BuyInsuranceEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IBuyInsuranceModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BuyInsuranceModel implements IBuyInsuranceModel {

    @Override
    public void buyInsurance(BuyInsuranceEntity entity, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        ApiService api = retrofit.create(ApiService.class);
        // The entity is serialized by Gson, because the scalars converter only handles strings,
        // primitives and their boxes. Null fields are left out of the JSON unless the Gson
        // instance says otherwise.
        api.buyInsurance(entity).enqueue(callback);
    }
}
