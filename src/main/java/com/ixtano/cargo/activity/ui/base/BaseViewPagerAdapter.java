package com.ixtano.cargo.activity.ui.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made by getView from a list; a page that leaves the pager is handed to getView again.
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {

    protected LayoutInflater inflater;
    private List<T> dataList = new ArrayList<>();
    private List<View> recycled = new ArrayList<>();

    public BaseViewPagerAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * The page at position; contentView is a page to reuse, or null.
     */
    public abstract View getView(int position, View contentView, ViewGroup container);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, recycled.isEmpty() ? null : recycled.remove(0), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        recycled.add((View) object);
    }
}
