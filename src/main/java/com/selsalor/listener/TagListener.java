/*
 * Callbacks fired when a tag item is removed, clicked, or bound to a view at an index.
 */
package com.selsalor.listener;

import com.selsalor.TagItem;
import com.selsalor.views.TagItemView;

public interface TagListener {
    void onTagRemoved(TagItem tagItem);

    void onTagClick(TagItem tagItem);

    void onTagBound(TagItem tagItem, TagItemView tagView, int index);
}
