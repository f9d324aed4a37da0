/*
 * Creates a bulletin and loads the data its form needs: selection options and the owner's
 * sub-accounts. Creation goes through BulletinApiService, and the two lookups go through
 * ApiService. Each method builds its own Retrofit instance on the owner base URL with scalars
 * before Gson, applies CommonUtil.addHeader and enqueues a single call. The methods share no
 * state, so the caller can run the lookups and the creation in any order.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.inter.BulletinApiService;
import com.ixtano.cargo.activity.model.impl.ICreateBulletinModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CreateBulletinModel implements ICreateBulletinModel {

    @Override
    public void createOrder(String json, Callback<ResponseEntity<DemandBulletinEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        BulletinApiService api = retrofit.create(BulletinApiService.class);
        // The json string is posted verbatim, and the created DemandBulletinEntity comes back in
        // the callback's reply.
        api.createOrder(json).enqueue(callback);
    }

    @Override
    public void getSelection(String json, Callback<ResponseEntity<List<CarTypeEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        ApiService api = retrofit.create(ApiService.class);
        // The selection options come back as a list of CarTypeEntity for the form's choices.
        api.getSelection(json).enqueue(callback);
    }

    @Override
    public void getSubAccount(Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/owner/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        final Retrofit retrofit = builder.build();
        ApiService api = retrofit.create(ApiService.class);
        // This takes no argument, so the sub-account list is requested with no caller-supplied
        // filter, and a paged list of CompanyEntity comes back.
        api.getSubAccount().enqueue(callback);
    }
}
