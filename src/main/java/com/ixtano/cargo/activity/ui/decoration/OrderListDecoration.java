/*
 * Adds a gap below every row of an order list.
 */
package com.ixtano.cargo.activity.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.cargo.activity.util.LayoutUtil;

/**
 * A gap below each row of an order list.
 */
public class OrderListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is the value LayoutUtil.dip2px gives for 8 with the view's context, for every
        // row, the last one included.
        outRect.bottom = LayoutUtil.dip2px(view.getContext(), 8);
    }
}
