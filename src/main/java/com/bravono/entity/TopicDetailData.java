/*
 * Paged list of TopicDetailInfo entries plus a single TopicInfo header held in topic_info.
 */
package com.bravono.entity;

public class TopicDetailData extends PageInfo<TopicDetailInfo> {

    private TopicInfo topic_info;

    public void setTopic_info(TopicInfo topic_info) {
        this.topic_info = topic_info;
    }

    public TopicInfo getTopic_info() {
        return topic_info;
    }
}
