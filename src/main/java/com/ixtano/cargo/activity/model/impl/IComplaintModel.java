/*
 * Declares two asynchronous calls. complaint sends form fields as a string map and returns an
 * untyped ResponseEntity, and uploadImage sends a file by path and returns a GalleryEntity.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IComplaintModel extends BaseModel {
    void complaint(Map<String, String> params, Callback<ResponseEntity> callback);

    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);
}
