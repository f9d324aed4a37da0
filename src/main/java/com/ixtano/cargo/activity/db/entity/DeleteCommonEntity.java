package com.ixtano.cargo.activity.db.entity;

/**
 * Asks the templates screen to delete the template of this demand.
 */
public class DeleteCommonEntity {

    public String demandId;

    public DeleteCommonEntity(String demandId) {
        this.demandId = demandId;
    }
}
