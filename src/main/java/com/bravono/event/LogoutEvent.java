package com.bravono.event;

/**
 * 用户登出
 */
public class LogoutEvent {
}
