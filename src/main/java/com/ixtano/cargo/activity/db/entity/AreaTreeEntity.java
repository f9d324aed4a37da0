package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An area of the area tree (address.txt), a node with its children.
 */
public class AreaTreeEntity implements Serializable {

    public String areaCode;
    public String areaName;
    /**
     * province city district, separated by spaces
     */
    public String fullAddress;
    public String address;
    public double latitude;
    public double longitude;
    public List<AreaTreeEntity> children;

    /**
     * The first part of fullAddress, or areaName when there is none.
     */
    public String getProvince() {
        if (fullAddress == null || fullAddress.trim().length() == 0) {
            return areaName;
        }
        return fullAddress.trim().split(" ")[0];
    }

}
