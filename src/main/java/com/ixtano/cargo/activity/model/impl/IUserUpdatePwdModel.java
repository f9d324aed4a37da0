/*
 * Two requests: updatePwd, sent as an UpdatePwdEntity object, and sendVCode, which takes only the
 * phone and answers with a String.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UpdatePwdEntity;

import retrofit2.Callback;

public interface IUserUpdatePwdModel extends BaseModel {

    void updatePwd(UpdatePwdEntity updatePwdEntity, Callback<ResponseEntity> callback);

    void sendVCode(String phone, Callback<ResponseEntity<String>> callback);
}
