/*
 * Holds one ListView row. The constructor stores itself as the row's tag so WBaseAdapter can find
 * it again. setText looks each id up once and then serves the view from a cache.
 */
package com.ixtano.cargo.activity.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The views of one WBaseAdapter row, each looked up once.
 */
public class ViewHolder {

    final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    ViewHolder(View convertView) {
        this.convertView = convertView;
        // WBaseAdapter.getView reads this tag back when the row view is reused.
        convertView.setTag(this);
    }

    public void setText(int viewId, String text) {
        // The first call for an id runs findViewById; later calls read the view from the cache.
        // The id must name a TextView inside the row.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        ((TextView) view).setText(text);
    }
}
