/*
 * Event object carrying the id of a topic to delete; the id comes from the constructor or setter.
 */
package com.bravono.event;

/**
 * @Description 删除话题事件
 */

public class DeleteTopicEvent {

    private String topicId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public DeleteTopicEvent(String topicId){
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }
}
