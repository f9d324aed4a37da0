/*
 * An empty class with no fields or methods; its type alone tells events apart.
 */
package com.ixtano.cargo.activity.db.eventbus;

public class MessageEvent {
}
