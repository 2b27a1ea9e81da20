package com.bravono.entity;

import lombok.Getter;

/**
 * Profile fields echoed back after completing the profile.
 */
@Getter
public class CompleteInfoData {
    private String head_pic;
    private String had_upload_avatar;
    private String nickname;
    private String sex;
}
