/*
 * Grid cell for one TopicInfo, shown through a DynamicView one span wide; tapping it logs
 * analytics and opens the detail screen for the topic's id. A null topic leaves the cell unbound
 * and without a click handler. The fields are protected so TopicSelectItem can reuse them after
 * calling this convert.
 */
package com.bravono.items;

import android.content.Context;
import android.view.View;

import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.entity.TopicInfo;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.widget.DynamicView;

public class TopicGridItem extends BaseItem {

    protected TopicInfo topic;
    protected int position = -1;

    public TopicGridItem(TopicInfo topic) {
        this.topic = topic;
        setSpanCount(1);
    }

    public TopicGridItem(TopicInfo topic, int position) {
        this.topic = topic;
        this.position = position;
        setSpanCount(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_type_topic_grid;
    }

    @Override
    public void convert(ItemViewHolder holder, final Context context) {
        if (topic != null) {
            DynamicView dynamicView = holder.getView(R.id.dynamic_view);
            dynamicView.setData(topic);
            //跳转到动态详细
            dynamicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.getInstance().onEvent("dtlb_dtxq");
                    // The tab index is 1-based: the default position -1 reports 0, and position 0
                    // reports 1.
                    AnalyticsHelper.getInstance().trackDetailTab(position + 1);
                    DynamicDetailActivity.start(context, topic.getId());
                }
            });
        }
    }

    public TopicInfo getTopic() {
        return topic;
    }
}
