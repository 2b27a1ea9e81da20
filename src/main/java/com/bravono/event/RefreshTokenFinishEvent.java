package com.bravono.event;

/**
 * 刷新token已完成
 */
public class RefreshTokenFinishEvent {

}
