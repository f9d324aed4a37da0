package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * The feedback screens; each answer is null when the request failed.
 */
public interface IFeedbackView {

    void responseAddFeedback(ResponseEntity response);

    /**
     * Only the screens that attach an image override it; tag is the one given to uploadImage.
     */
    default void responseUploadImage(int tag, GalleryEntity entity) {
    }
}
