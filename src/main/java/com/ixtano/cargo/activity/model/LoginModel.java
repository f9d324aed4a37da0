/*
 * Each method queues one ApiService sign-in call and hands its reply or failure to the caller's
 * callback without reading it.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.ILoginModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import retrofit2.Callback;

/**
 * Sign-in requests, on the owner base URL like the other models.
 */
public class LoginModel implements ILoginModel {

    private ApiService getApi() {
        return CommonUtil.getService(ApiService.class);
    }

    @Override
    public void login(LoginEntity loginEntity, Callback<String> callback) {
        // Only login takes a Callback<String>, so its reply arrives as text rather than as a
        // parsed ResponseEntity, and any parsing falls to the caller.
        getApi().login(loginEntity).enqueue(callback);
    }

    /**
     * getVcode answers with a Boolean in results and sendVCode with a String; both send only the
     * phone number.
     */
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
