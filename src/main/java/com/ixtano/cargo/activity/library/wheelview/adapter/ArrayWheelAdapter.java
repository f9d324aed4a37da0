package com.ixtano.cargo.activity.library.wheelview.adapter;

import android.content.Context;

/**
 * Gives a WheelView the text of each item: its toString().
 */
public class ArrayWheelAdapter {

    public ArrayWheelAdapter(Context context) {
    }

    public String getText(Object item) {
        return String.valueOf(item);
    }
}
