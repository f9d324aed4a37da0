package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;

import java.util.List;

/**
 * The driver search: the first page of drivers, or one more page; null when it failed.
 */
public interface IFindDriverFragmentView {

    void setAdapter(List<DriverDetailEntity> entityList);

    void loadMore(List<DriverDetailEntity> entityList);
}
