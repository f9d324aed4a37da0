/*
 * Wraps two withdrawal requests. getBankCardList fetches the user's bank cards as a typed list
 * result, and withDraw submits a withdrawal as a JSON string built by the caller. Each call
 * creates its own Retrofit client and applies headers through CommonUtil before building it. The
 * result goes to the caller's callback asynchronously, and this class never inspects it.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IUserWithDrawModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawModel implements IUserWithDrawModel {
    @Override
    public void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        // enqueue returns at once. The callback later gets the parsed ResponseEntity in
        // onResponse, or onFailure on a network or conversion error.
        service.getBankCardList().enqueue(callback);
    }

    /**
     * json, the card and the amount, is passed on as the caller's String, unparsed and unchecked
     * here.
     */
    @Override
    public void withDraw(String json, Callback<ResponseEntity> callback) {
        // Scalars comes first so the json String is sent exactly as given, instead of being
        // re-encoded by Gson as a quoted JSON string literal.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://cargo-api.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();
        ApiService service = retrofit.create(ApiService.class);
        service.withDraw(json).enqueue(callback);
    }
}
