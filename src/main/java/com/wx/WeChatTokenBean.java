/*
 * Exposes access_token and openid through getters only. There are no setters or constructor, so
 * the fields stay null unless something sets them reflectively.
 */
package com.wx;

import android.support.annotation.Keep;

/**
 * Token the server returns for a WeChat authorization code.
 */
@Keep
public class WeChatTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
