package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * The screen that confirms receipt; null when the request failed.
 */
public interface IUserSignView {

    void responseSign(ResponseEntity response);
}
