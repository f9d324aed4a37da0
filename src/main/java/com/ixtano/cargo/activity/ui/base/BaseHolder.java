package com.ixtano.cargo.activity.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row: binds its views, and shows the item handed to setData.
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected View mView;
    protected Context mContext;
    protected T mData;

    public BaseHolder(View view) {
        super(view);
        mView = view;
        mContext = view.getContext();
        ButterKnife.bind(this, view);
    }

    /**
     * Runs once, after the adapter has put its tags on the row view.
     */
    public void init() {
    }

    public void setData(T data) {
        mData = data;
    }

    public void setData(T data, Object extra) {
        setData(data);
    }
}
