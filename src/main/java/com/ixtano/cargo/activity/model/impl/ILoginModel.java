/*
 * login is the only call whose callback receives a raw String instead of a ResponseEntity.
 * getVcode and sendVCode both take a phone number, but their results are Boolean and String
 * respectively.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ILoginModel extends BaseModel {
    void login(LoginEntity loginEntity, Callback<String> callback);

    void getVcode(String phone, Callback<ResponseEntity<Boolean>> callback);

    void sendVCode(String phone, Callback<ResponseEntity<String>> callback);

    void getCompanyDetail(Callback<ResponseEntity<CompanyEntity>> callback);
}
