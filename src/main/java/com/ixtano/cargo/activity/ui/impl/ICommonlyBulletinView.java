package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.ResponseEntity;

/**
 * The saved templates screen; each reply is null when the request failed.
 */
public interface ICommonlyBulletinView {

    /**
     * @param response results are a ResponseListEntity of DemandBulletinEntity
     */
    void responseCommenlyOrder(ResponseEntity response);

    void responseDelete(ResponseEntity response);
}
