package com.ixtano.cargo.activity.ui.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of items shown by one holder class, built through the holder's (View) constructor.
 */
public class BaseRecyclerAdapter<T, H extends BaseHolder<T>> extends RecyclerView.Adapter<BaseHolder<T>> {

    private List<T> data;
    private int layoutId;
    private Class<? extends H> holderClass;
    private SparseArray<Object> tags = new SparseArray<>();
    private Object extra;

    public BaseRecyclerAdapter(List<T> data, int layoutId, Class<? extends H> holderClass) {
        this.data = data;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        for (int i = 0; i < tags.size(); i++) {
            view.setTag(tags.keyAt(i), tags.valueAt(i));
        }
        try {
            BaseHolder<T> holder = holderClass.getConstructor(View.class).newInstance(view);
            holder.init();
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A tag that every row view carries, for the holders to read in init().
     */
    public void setTag(int key, Object value) {
        tags.put(key, value);
    }

    /**
     * What every row's setData(item, extra) gets besides its item.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setData(getItem(position), extra);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * The page that follows the loaded items: 1 for none, 2 after one full page.
     */
    public int getPageIndex(int pageSize) {
        int pageIndex = data.size() / pageSize + 1;
        if (data.size() % pageSize > 0) {
            pageIndex++;
        }
        return pageIndex;
    }
}
