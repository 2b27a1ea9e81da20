/*
 * getItemOffsets reserves size px below every row but the last. onDraw then fills that gap with
 * the shared paint, from the list's left padding plus margin to its right padding.
 */
package com.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal line under each row of a vertical list, except the last.
 */
public class HorizontalDivider extends LineDivider {

    /**
     * Package-private, so instances come only from Builder.
     */
    HorizontalDivider(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(parent, view, state)) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translationY keeps the line under rows that are being
            // animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder extends LineDivider.Builder<Builder> {

        /**
         * The context is not used.
         */
        public Builder(Context context) {
        }

        public HorizontalDivider build() {
            return new HorizontalDivider(this);
        }
    }
}
