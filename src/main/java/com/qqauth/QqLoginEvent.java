/*
 * Immutable carrier of the QQ openId and access token, which EventBus subscribers read through the
 * getters.
 */
package com.qqauth;

/**
 * Posted on EventBus when QQ sign-in succeeds.
 */
public class QqLoginEvent {

    private final String openId;
    private final String accessToken;

    public QqLoginEvent(String openId, String accessToken) {
        this.openId = openId;
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
