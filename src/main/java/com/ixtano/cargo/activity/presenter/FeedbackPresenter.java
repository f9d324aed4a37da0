/*
 * Parses the feedback JSON with fastjson into a Map<String, String> before FeedbackModel sends it.
 * An image upload carries a tag from the caller, so several uploads in flight can be told apart.
 */
package com.ixtano.cargo.activity.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.model.FeedbackModel;
import com.ixtano.cargo.activity.model.impl.IFeedbackModel;
import com.ixtano.cargo.activity.ui.impl.IFeedbackView;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a feedback and uploads an image through FeedbackModel; the view gets null when a request
 * failed.
 */
public class FeedbackPresenter extends BasePresenter<IFeedbackView> {
    private IFeedbackModel mModel = new FeedbackModel();

    /**
     * json is an object of string fields, e.g. {"feedbackContent":"..."}.
     */
    public void feedback(String json) {
        // The TypeReference subclass keeps the generic type, so fastjson builds a Map<String,
        // String>. Malformed json throws here, before any request is made or any callback runs.
        mModel.feedback(JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        }), new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                mView.responseAddFeedback(response.body());
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                mView.responseAddFeedback(null);
            }
        });
    }

    /**
     * tag is echoed back to the view with the uploaded image.
     */
    public void uploadImage(final int tag, String path) {
        mModel.uploadImage(path, new Callback<ResponseEntity<GalleryEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<GalleryEntity>> call, Response<ResponseEntity<GalleryEntity>> response) {
                // The GalleryEntity is the uploaded image's record. An upload tagged 2 that fails,
                // for example, reaches the view as (2, null), whether from a network failure or
                // from a non-2xx status.
                mView.responseUploadImage(tag, response.body() == null ? null : response.body().results);
            }

            @Override
            public void onFailure(Call<ResponseEntity<GalleryEntity>> call, Throwable t) {
                mView.responseUploadImage(tag, null);
            }
        });
    }
}
