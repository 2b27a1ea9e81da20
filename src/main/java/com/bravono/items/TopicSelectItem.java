/*
 * Grid cell that adds selection to TopicGridItem. After the parent binds the DynamicView, it sets
 * edit mode from TopicCache's ready state and marks the cell selected when the cache holds an item
 * for this topic id. Tapping the selected view toggles membership: it stores this item in the
 * cache or removes it by topic id, updates the topic's selected flag and redraws the marker. On
 * each bind the cache, not the topic flag, decides which state is shown.
 */
package com.bravono.items;

import android.content.Context;
import android.view.View;

import com.common.adapter.ItemViewHolder;
import com.common.util.LogUtils;
import com.bravono.R;
import com.bravono.entity.TopicInfo;
import com.bravono.manager.TopicCache;
import com.bravono.widget.DynamicView;
import com.bravono.widget.SelectedView;

public class TopicSelectItem extends TopicGridItem {

    /**
     * Holds this item for the anonymous listener, where this would refer to the listener.
     */
    private TopicSelectItem selfItem = this;

    public TopicSelectItem(TopicInfo topic) {
        super(topic);
    }

    public TopicSelectItem(TopicInfo topic, int position) {
        super(topic, position);
    }

    @Override
    public void convert(ItemViewHolder holder, Context context) {
        super.convert(holder, context);
        if (topic != null) {
            final DynamicView dynamicView = holder.getView(R.id.dynamic_view);
            dynamicView.setEditMode(TopicCache.getInstance().isReady());
            final SelectedView selectedView = dynamicView.getSelectedView();

            if (TopicCache.getInstance().getTopicItem(topic.getId()) == null) {
                selectedView.setData(false);
            } else {
                selectedView.setData(true);
            }

            //选中或者不选
            selectedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debug(simpleName, "setOnClickListener");
                    if (TopicCache.getInstance().getTopicItem(topic.getId()) == null) {
                        //未选中状态,跳转到选中状态
                        topic.setSelected(true);
                        selectedView.setData(true);
                        TopicCache.getInstance().putTopicItem(topic.getId(), selfItem);
                    } else {
                        //选中状态,跳转到未选中状态
                        topic.setSelected(false);
                        selectedView.setData(false);
                        TopicCache.getInstance().getTopicItems().remove(topic.getId());
                    }
                }
            });
        }
    }
}
