package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The extras of a push message.
 */
public class JPushEntity implements Serializable {

    /**
     * "3" a notice, "4" and "7" a waybill
     */
    public String mtype;
    /**
     * the waybill's id
     */
    public String referID;
    /**
     * the raw sound to play
     */
    public String sound;
}
