/*
 * Two requests: getBankCardList, with no body, answers with a ResponseListEntity of
 * UserBankCardEntity, and withDraw takes a JSON string and has an untyped reply.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;

import retrofit2.Callback;

public interface IUserWithDrawModel extends BaseModel {

    void getBankCardList(Callback<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> callback);

    void withDraw(String json, Callback<ResponseEntity> callback);
}
