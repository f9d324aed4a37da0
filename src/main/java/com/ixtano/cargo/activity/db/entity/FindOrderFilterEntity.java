package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * Filter of the find lists and the saved templates.
 */
public class FindOrderFilterEntity implements Serializable {

    public String startArea;
    public String endArea;
    public String carLength;
    public String carShape;
    public String goodsName;

}
