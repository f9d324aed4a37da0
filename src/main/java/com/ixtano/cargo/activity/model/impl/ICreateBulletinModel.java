/*
 * The contract CreateBulletinPresenter calls through CreateBulletinModel; each method answers only
 * through its callback.
 */
package com.ixtano.cargo.activity.model.impl;

import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;

import java.util.List;

import retrofit2.Callback;

/**
 * Requests of the demand form: post or edit, a selection list by name, the sub-accounts.
 */
public interface ICreateBulletinModel extends BaseModel {

    void createOrder(String json, Callback<ResponseEntity<DemandBulletinEntity>> callback);

    /**
     * Here json is the list's name, e.g. "fixFees.json", as CreateBulletinPresenter passes it; the
     * answer is a plain List.
     */
    void getSelection(String json, Callback<ResponseEntity<List<CarTypeEntity>>> callback);

    /**
     * Takes no body: the sub-accounts come as a ResponseListEntity whose rows the presenter reads.
     */
    void getSubAccount(Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);
}
