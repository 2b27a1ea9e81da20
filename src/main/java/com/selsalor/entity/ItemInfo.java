/*
 * Mutable holder that pairs a position with a tag view and its own RectF.
 */
package com.selsalor.entity;

import android.graphics.RectF;

import com.selsalor.views.TagItemView;

public class ItemInfo {
    public int position;
    public TagItemView item;
    public RectF rectF = new RectF();
}
