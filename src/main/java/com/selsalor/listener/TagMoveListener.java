/*
 * Callback that reports a tag item's new x and y after a move.
 */
package com.selsalor.listener;

import com.selsalor.TagItem;

public interface TagMoveListener {
    void onTagMoved(TagItem tagItem, float x, float y);
}
