package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * A complaint screen; null when a request failed.
 */
public interface IComplaintView {

    void responseAddComplaint(ResponseEntity response);

    void responseUploadImage(int tag, GalleryEntity gallery);
}
