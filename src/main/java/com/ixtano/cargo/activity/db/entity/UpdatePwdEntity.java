package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A password reset: the phone and the code sent to it.
 */
public class UpdatePwdEntity implements Serializable {

    public String phone;
    public String validateCode;
}
