/*
 * Plain user entry; Lombok adds only getters and setters, not equals or toString.
 */
package com.bravono.entity;

import lombok.Getter;
import lombok.Setter;

/**
 *
 * * 用户信息实体类
 */

@Getter
@Setter
public class UserItemInfo {
    private String head_pic;
    private String nickname;
    private int status;
    private String uid;
    private int is_follow;
    private int is_concern;
}
