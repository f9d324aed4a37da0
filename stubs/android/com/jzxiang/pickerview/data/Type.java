// Stand-in for the com.jzxiang.pickerview library, which no registry serves, with only the members the app calls.
package com.jzxiang.pickerview.data;

/**
 * What the picker asks for; ALL is year, month, day, hour and minute.
 */
public enum Type {
    ALL
}
