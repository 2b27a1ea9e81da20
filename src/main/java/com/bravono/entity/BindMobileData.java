/*
 * Holds mobile and mobile_detail as Strings, each stored and returned as given and null until set.
 */
package com.bravono.entity;

public class BindMobileData {
    private String mobile;
    private String mobile_detail;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_detail(String mobile_detail) {
        this.mobile_detail = mobile_detail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_detail() {
        return mobile_detail;
    }
}
