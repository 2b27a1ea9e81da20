package com.bravono.entity;

import lombok.Getter;

/**
 * Personal data of the logged-in user; province and city hold the pid and nid of assets/city.json.
 */
@Getter
public class MyInfo {
    private String sex;
    private String nickname;
    private String birthday;
    private String head_path;
    private String province;
    private String city;
}
