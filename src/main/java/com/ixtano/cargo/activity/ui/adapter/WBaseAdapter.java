/*
 * A ListView adapter that inflates layoutResId once per row, wraps it in a ViewHolder and reuses
 * that holder through the view's tag. Subclasses fill each row in convert.
 */
package com.ixtano.cargo.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView adapter over a list, each row of one layout, filled by convert.
 */
public abstract class WBaseAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept by reference, so getCount and getItem always read its current
     * contents.
     */
    private final List<T> list;
    private final int layoutResId;

    public WBaseAdapter(Context context, List<T> list, int layoutResId) {
        this.context = context;
        this.list = list;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView must come from this adapter, since its tag is cast to ViewHolder.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))
                : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position), position);
        return holder.convertView;
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
