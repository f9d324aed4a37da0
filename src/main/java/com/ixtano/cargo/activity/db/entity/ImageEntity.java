package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * An image on the device, as the image picker lists it; id is its place in the list.
 */
public class ImageEntity implements Serializable {

    private int id;
    private String path;

    public ImageEntity(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }
}
