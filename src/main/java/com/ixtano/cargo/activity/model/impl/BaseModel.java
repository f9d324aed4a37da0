package com.ixtano.cargo.activity.model.impl;

/**
 * Marker of the model interfaces.
 */
public interface BaseModel {
}
