/*
 * Adds one footer row after the data rows, drawn from the no-more layout, but only while
 * isLoadEnable is false. getItemCount adds that row, getItemViewType marks the last position as
 * type 1, onCreateViewHolder inflates the footer for type 1, and onBindViewHolder skips binding
 * it. clear sets the flag back to true, which removes the footer again.
 */
package com.ixtano.cargo.activity.ui.base;

import android.view.View;
import android.view.ViewGroup;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.util.LayoutUtil;

import java.util.ArrayList;

public class FooterRecyclerAdapter<T> extends BaseRecyclerAdapter<T, BaseHolder<T>> {
    /**
     * Public flag read by getItemCount and getItemViewType. Callers should refresh the adapter
     * after changing it, so that the row count is recomputed.
     */
    public boolean isLoadEnable = true;
    public FooterRecyclerAdapter(int layoutId, Class<? extends BaseHolder<T>> viewHolderClass) {
        super(new ArrayList<T>(), layoutId, viewHolderClass);
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_no_more);
            return new BaseHolder<>(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // With no data rows no footer is added, so an empty list shows zero rows even when loading
        // is off.
        if (super.getItemCount() == 0) {
            return super.getItemCount();
        } else {
            if (!isLoadEnable) {
                return super.getItemCount() + 1;
            } else {
                return super.getItemCount();
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        if (getItemViewType(position) == 0) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void clear() {
        super.clear();
        isLoadEnable = true;
    }

    /**
     * Counts only data rows, so the footer row never makes the list look non-empty.
     */
    public boolean isEmpty() {
        return super.getItemCount() == 0;
    }
}
