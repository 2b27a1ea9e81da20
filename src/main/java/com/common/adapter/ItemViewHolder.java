/*
 * Extends the quick adapter's view holder with helpers that look up a child by id. They either set
 * its raw visibility or pass it to the UniversalImageLoader singleton to load a URL.
 */
package com.common.adapter;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.manager.UniversalImageLoader;

/**
 * Row holder used by every list of the app: adds raw visibility and network image loading to
 * BaseViewHolder.
 */
public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

    public void setVisibility(@IdRes int viewId, int visibility) {
        // Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        getView(viewId).setVisibility(visibility);
    }

    public void setImageUrl(@IdRes int viewId, String url) {
        // The id must belong to an ImageView, since the looked-up view is used as one.
        ImageView view = getView(viewId);
        UniversalImageLoader.getInstance().displayImage8(view, url);
    }

    /**
     * Loads the picture with rounded corners of the given radius in px.
     */
    public void setImageUrl(@IdRes int viewId, String url, int radius) {
        ImageView view = getView(viewId);
        UniversalImageLoader.getInstance().displayImage5(view, url, radius);
    }

    public void setAvatarUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        UniversalImageLoader.getInstance().displayAvatar(view, url);
    }
}
