package com.bravono.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * A user's id, avatar and nickname, as shown in the liker heads and user lists.
 */
@Getter
@Setter
public class HeadInfo {
    private String uid;
    private String head_pic;
    private String nickname;
}
