/*
 * Holds just the account balance as a double.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The owner's account.
 */
public class UserAccountEntity implements Serializable {

    public double balance;

}
