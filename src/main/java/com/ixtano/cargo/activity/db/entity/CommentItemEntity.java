package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A driver's evaluation of the owner on one waybill.
 */
public class CommentItemEntity implements Serializable {

    public String id;
    public String driverName;
    public String orderNo;
    /**
     * out of 10
     */
    public int score;
    public String content;
    public String createDt;

}
