package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;

import java.util.List;

/**
 * The demand form; each answer is null when the request failed.
 */
public interface ICreateBulletinView {

    void responseCreateOrder(DemandBulletinEntity demandEntity);

    void responseSubAccount(List<CompanyEntity> companyEntities);

    /**
     * @param type the name of the list, e.g. "fixFees.json"
     */
    void responseSelection(List<CarTypeEntity> lists, String type);
}
