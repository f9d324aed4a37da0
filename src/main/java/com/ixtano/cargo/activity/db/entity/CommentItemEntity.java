package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * CommentItem reply of the server; its fields are not read.
 */
public class CommentItemEntity implements Serializable {

    public String id;

}
