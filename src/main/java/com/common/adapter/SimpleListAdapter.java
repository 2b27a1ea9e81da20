/*
 * Serves a list held by the caller to an AdapterView. Counts and items come straight from that
 * list, ids are positions, and subclasses build rows with inflateItem.
 */
package com.common.adapter;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list the caller keeps (a change is shown after notifyDataSetChanged);
 * subclasses write getView, inflating rows with inflateItem.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    private final List<T> data;

    public SimpleListAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem would then fail.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when items move and are not stable.
        return position;
    }

    protected View inflateItem(@LayoutRes int layoutId, ViewGroup parent) {
        // Uses the parent only for layout params; the AdapterView attaches whatever getView
        // returns.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Holder of one row view, kept as the view's tag.
     */
    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }
}
