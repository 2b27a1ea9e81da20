/*
 * getItemOffsets reserves size px right of every item but the last. onDraw fills that strip with
 * the shared paint, from the list's top padding plus margin down to its bottom padding.
 */
package com.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical line right of each item of a horizontal list, except the last.
 */
public class VerticalDivider extends LineDivider {

    /**
     * Package-private, so instances come only from Builder.
     */
    VerticalDivider(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(parent, view, state)) {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop() + margin;
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the right margin and translationX keeps the line beside items that are moving
            // in an animation.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    public static class Builder extends LineDivider.Builder<Builder> {

        /**
         * The context is not used.
         */
        public Builder(Context context) {
        }

        public VerticalDivider build() {
            return new VerticalDivider(this);
        }
    }
}
