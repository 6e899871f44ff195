/*
 * Base adapter for list and grid views that keeps the context, the backing list and an inflater
 * made from that context, so subclasses write only getView.
 */
package com.belvotix.jinong.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / GridView 适配器基类, 子类实现 getView
 */
public abstract class BaseYqAdapter<T> extends BaseAdapter {

    protected Context ct;
    protected List<T> list;
    protected LayoutInflater inflater;

    public BaseYqAdapter(Context ct, List<T> list) {
        this.ct = ct;
        this.list = list;
        this.inflater = LayoutInflater.from(ct);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
