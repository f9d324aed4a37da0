/*
 * Callbacks for the password reset screen: whether the verification code was sent, then the reset
 * reply.
 */
package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;

public interface IResetPasswordView {

    void responseSendVCode(boolean success);

    /**
     * null when the request failed
     */
    void responseResetPassword(ResponseEntity response);
}
