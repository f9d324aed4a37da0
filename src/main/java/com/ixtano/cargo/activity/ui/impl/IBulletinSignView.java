/*
 * Callbacks for a screen that receives an acceptance result with its status, a sign check, and a
 * summed amount as CheckSignEntity.
 */
package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;

public interface IBulletinSignView {

    void responseAcceptance(ResponseEntity response, int status);

    void responseCheckSign(ResponseEntity response);

    void responseSumAmount(CheckSignEntity checkSign);
}
