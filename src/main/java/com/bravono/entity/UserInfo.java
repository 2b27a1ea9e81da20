/*
 * Plain user record with no logic of its own; Lombok @Data generates the getters, setters,
 * toString, equals and hashCode for all seventeen fields below.
 */
package com.bravono.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode compare only the fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserInfo {
    private String mobile;
    private String mobile_detail;
    private String user_source;
    private String nickname;
    private String head_path;
    private String sex;
    private String alipay;
    private int is_set_pwd;
    private String uid;
    private int follow_count;
    private int fans_count;
    private String had_upload_avatar;
    private String third_nickname;
    private int is_first_login;
    private int is_forbid;
    private int expires_in;
    private String refresh_token;
    private long timestamp;
}
