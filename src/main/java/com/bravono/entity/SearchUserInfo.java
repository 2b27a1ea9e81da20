package com.bravono.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * One user search result; status is the follow state (1 and 3 mean already followed).
 */
@Getter
public class SearchUserInfo {
    private String uid;
    private String nickname;
    private String head_path;
    @Setter
    private int status;
}
