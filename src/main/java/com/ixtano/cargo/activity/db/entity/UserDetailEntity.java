package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * Every part type must also be Serializable for this object to serialize.
 */
public class UserDetailEntity implements Serializable {

    // user detail info
    public UserEntity detail;
    //user account info
    public UserAccountEntity account;
    //user order counts
    public UserMessageCountEntitiy myorders;
    //sign status 1:签到，0：未签到
    public int isSigned;

}
