package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.ILoginModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sign-in requests, on the owner base URL like the other models.
 */
public class LoginModel implements ILoginModel {

    private ApiService getApi() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(CommonUtil.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        return builder.build().create(ApiService.class);
    }

    @Override
    public void login(LoginEntity loginEntity, Callback<String> callback) {
        getApi().login(loginEntity).enqueue(callback);
    }

    @Override
    public void getVcode(String phone, Callback<ResponseEntity<Boolean>> callback) {
        getApi().getVcode(phone).enqueue(callback);
    }

    @Override
    public void sendVCode(String phone, Callback<ResponseEntity<String>> callback) {
        getApi().sendVCode(phone).enqueue(callback);
    }

    @Override
    public void getCompanyDetail(Callback<ResponseEntity<CompanyEntity>> callback) {
        getApi().getCompanyDetail().enqueue(callback);
    }
}
