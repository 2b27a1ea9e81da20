/*
 * Gives the pager one page view per list item. instantiateItem asks the subclass's init for the
 * view, attaches it and returns the view itself as the page key. isViewFromObject and destroyItem
 * both rely on that key being the view.
 */
package com.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import butterknife.ButterKnife;

/**
 * PagerAdapter with one page per item; the subclass builds each page view in init and this class
 * adds it to and removes it from the pager.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    private final Context context;
    /**
     * The caller's list, kept as given. getCount treats null as no pages, but getItem needs a
     * non-null list.
     */
    private final List<T> items;

    public BasePagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Builds the page view of the position; it is not yet added to the container.
     */
    public abstract View init(ViewGroup container, int position);

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    protected View getItemView(@LayoutRes int layoutId, ViewGroup container) {
        // Inflates against the container only to get layout params and does not attach.
        // instantiateItem adds the view, and a view that already has a parent cannot be added
        // again.
        return LayoutInflater.from(context).inflate(layoutId, container, false);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = init(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view returned by instantiateItem, so the cast holds and removing it
        // detaches the page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Holder of one page view; binds the subclass's ButterKnife fields.
     */
    public static class PagerViewHolder {
        public PagerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
