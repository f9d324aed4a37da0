/*
 * Sends two owner-account requests through Retrofit: updatePwd posts an UpdatePwdEntity and
 * sendVCode posts a phone number, and each hands a ResponseEntity to the caller's callback. Each
 * method builds a fresh Retrofit client on every call, so no client, header or connection state is
 * kept in this class between requests. Results arrive asynchronously.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UpdatePwdEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IUserUpdatePwdModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserUpdatePwdModel implements IUserUpdatePwdModel {
    @Override
    public void updatePwd(UpdatePwdEntity updatePwdEntity, Callback<ResponseEntity> callback) {
        // The scalars converter is listed before Gson. Retrofit tries converters in order, so
        // plain String arguments go out as raw text and other types fall through to Gson.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Headers have to be added before build(), because the built Retrofit instance ignores
        // later changes to the builder.
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        service.updatePwd(updatePwdEntity).enqueue(callback);
    }

    @Override
    public void sendVCode(String phone, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        service.sendVCode(phone).enqueue(callback);
    }
}
