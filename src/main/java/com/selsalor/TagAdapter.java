/*
 * Abstract source of tag views: TagItem asks for getCount and then for one view per position, in
 * order.
 */
package com.selsalor;

import com.selsalor.views.TagItemView;

/**
 * Supplies the tag views a {@link TagItem} lays out around its anchor dot.
 */
public abstract class TagAdapter {

    public abstract int getCount();

    /**
     * The returned object must also be a View.
     */
    public abstract TagItemView getItemView(int position);
}
