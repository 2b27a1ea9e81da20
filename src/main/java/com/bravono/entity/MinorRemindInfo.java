package com.bravono.entity;

import lombok.Getter;

/**
 * One reminder message; content is HTML and status 0 marks it unread.
 */
@Getter
public class MinorRemindInfo {
    private String time;
    private String head_pic;
    private String content;
    private int status;
}
