package com.bravono.entity;

import lombok.Getter;

/**
 * Response wrapper of a publish request; the payload carries the new topic's id.
 */
public class PublishBean extends BaseEntity<PublishBean.PublishData> {

    @Getter
    public static class PublishData {
        private String id;
    }
}
