/*
 * Holds what both dividers share: the paint, thickness and start inset copied from a builder, and
 * the last-row test that keeps a line off the end of the list.
 */
package com.common.decoration;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shared part of HorizontalDivider and VerticalDivider: a line of one colour and thickness after
 * every row but the last, inset by a margin at its start.
 */
abstract class LineDivider extends RecyclerView.ItemDecoration {
    final Paint paint = new Paint();
    final int size;
    final int margin;

    LineDivider(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        margin = builder.margin;
    }

    boolean isLast(RecyclerView parent, View child, RecyclerView.State state) {
        // Compares against the adapter's item count, so only the final adapter item goes without a
        // line. A view with no adapter position (-1) is not treated as last.
        return parent.getChildAdapterPosition(child) == state.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        /**
         * Stays 0 until set, which is a fully transparent colour.
         */
        int color;
        int size = 1;
        int margin;

        public B color(int color) {
            this.color = color;
            return (B) this;
        }

        /**
         * Thickness of the line in px.
         */
        public B size(int size) {
            this.size = size;
            return (B) this;
        }

        /**
         * Inset of the line at its start (left of a horizontal line, top of a vertical one), px.
         */
        public B margin(int margin) {
            this.margin = margin;
            return (B) this;
        }
    }
}
