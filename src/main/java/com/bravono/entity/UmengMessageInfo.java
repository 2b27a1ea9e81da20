package com.bravono.entity;

import lombok.Getter;

/**
 * Texts of one push message, used to build its notification.
 */
@Getter
public class UmengMessageInfo {
    private String ticker;
    private String title;
    private String content;
}
