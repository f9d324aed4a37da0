package com.ixtano.cargo.activity.ui.activity.orc;

/**
 * The kinds of card that the server's OCR reads; the value goes into the request path.
 */
public class OrcActivity {

    public static final int OrcIdCard = 1;
    public static final int OrcLincenseCard = 2;
}
