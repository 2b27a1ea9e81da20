/*
 * Immutable holder of one authorization code, set at construction and read through getCode.
 */
package com.wx;

/**
 * Posted on EventBus with the authorization code of a successful WeChat sign-in.
 */
public class WeChatEvent {

    private final String code;

    public WeChatEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
