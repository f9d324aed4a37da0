package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The server's envelope. category "info" means success; otherwise message says why.
 */
public class ResponseEntity<T> implements Serializable {

    /**
     * info on success
     */
    public String category;
    /**
     * code
     */
    public String code;
    /**
     * message
     */
    public String message;
    /**
     * results
     */
    public T results;

}
