/*
 * The member's id, avatar, nickname and phone, all plain strings with no logic.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The member's own details.
 */
public class UserEntity implements Serializable {

    public String id;
    public String avatar;
    public String niceName;
    public String phone;

}
