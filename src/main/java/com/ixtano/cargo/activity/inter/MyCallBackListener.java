package com.ixtano.cargo.activity.inter;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * Gets the answer of a request sent with MyCallback; requestCode tells the requests apart.
 */
public interface MyCallBackListener {

    void responseSuccess(int requestCode, ResponseEntity response);

    void responseFail(int requestCode, String code, String message);
}
