/*
 * Positioning contract for tag views: a direction, plus the measure, layout and edge methods that
 * Android's View already declares.
 */
package com.selsalor.views;

import com.selsalor.TagDirection;

public interface TagItemView {
    void setDirection(TagDirection direction);

    void layout(int left, int top, int right, int bottom);

    TagDirection getDirection();

    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    int getMeasuredWidth();

    int getMeasuredHeight();
}
