/*
 * Wraps one bank card object in a public field that the constructor sets.
 */
package com.ixtano.cargo.activity.db.eventbus;

import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;

public class DeleteCardEntity {

    public UserBankCardEntity cardEntity;

    /**
     * Constructor
     *
     * @param cardEntity
     */
    public DeleteCardEntity(UserBankCardEntity cardEntity) {
        this.cardEntity = cardEntity;
    }
}
