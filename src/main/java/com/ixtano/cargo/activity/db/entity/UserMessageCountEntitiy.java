/*
 * A serializable holder of five integer counts, each zero until set.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

public class UserMessageCountEntitiy implements Serializable {

    public int conduct;
    public int sourcegoods;
    public int pending;
    public int orders;
    public int count;
}
