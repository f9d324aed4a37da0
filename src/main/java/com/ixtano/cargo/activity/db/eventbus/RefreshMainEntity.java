package com.ixtano.cargo.activity.db.eventbus;

/**
 * Asks the main screen to reload its tabs.
 */
public class RefreshMainEntity {
}
