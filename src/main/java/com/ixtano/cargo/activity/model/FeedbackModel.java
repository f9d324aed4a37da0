/*
 * The two requests go through different service lookups: the feedback map through ApiService, and
 * the image through the argument-less CommonUtil.getService.
 */
package com.ixtano.cargo.activity.model;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.inter.ApiService;
import com.ixtano.cargo.activity.model.impl.IFeedbackModel;
import com.ixtano.cargo.activity.util.CommonUtil;

import java.util.Map;

import retrofit2.Callback;

/**
 * Sends a feedback and uploads its image.
 */
public class FeedbackModel implements IFeedbackModel {

    @Override
    public void feedback(Map<String, String> params, Callback<ResponseEntity> callback) {
        CommonUtil.getService(ApiService.class).feedback(params).enqueue(callback);
    }

    @Override
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback) {
        // The path is handed to CommonUtil.getPostFile, whose result becomes the upload body; the
        // reply's results carry a GalleryEntity.
        CommonUtil.getService().uploadImage(CommonUtil.getPostFile(path)).enqueue(callback);
    }
}
