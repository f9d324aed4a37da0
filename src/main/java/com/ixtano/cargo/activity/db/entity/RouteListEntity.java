package com.ixtano.cargo.activity.db.entity;

/**
 * A route a driver has run.
 */
public class RouteListEntity {

    public AreaTreeEntity startArea;
    public AreaTreeEntity endArea;
}
