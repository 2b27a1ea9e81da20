/*
 * Immutable carrier of the uid and token of one sign-in; subscribers read them through the
 * getters.
 */
package com.weibo;

/**
 * Posted on EventBus when Weibo sign-in succeeds.
 */
public class WeiboLoginEvent {

    private final String uid;
    private final String token;

    public WeiboLoginEvent(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
