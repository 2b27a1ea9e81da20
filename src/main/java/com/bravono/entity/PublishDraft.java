package com.bravono.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * Unsent topic kept as JSON in the default preferences: title, content and the linked work.
 */
@Getter
@Setter
public class PublishDraft {
    private String title;
    private String content;
    private WorksInfo info;
}
