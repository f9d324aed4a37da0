package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.UserAccountEntity;
import com.ixtano.cargo.activity.db.entity.UserDetailEntity;

/**
 * The profile tab; each answer is null when the request failed.
 */
public interface IProfileMenuView {

    void responseGetUserProfile(UserDetailEntity userDetail);

    void responseUserSigned(ResponseEntity<UserAccountEntity> result);

    void responseGetCompanyDetail(CompanyEntity company);
}
