package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * AccountList reply of the server; its fields are not read.
 */
public class AccountListEntity implements Serializable {

    public String id;

}
