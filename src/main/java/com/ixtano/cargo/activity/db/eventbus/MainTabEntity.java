package com.ixtano.cargo.activity.db.eventbus;

/**
 * Asks the main screen to show this tab.
 */
public class MainTabEntity {

    public int tab;

    public MainTabEntity(int tab) {
        this.tab = tab;
    }
}
