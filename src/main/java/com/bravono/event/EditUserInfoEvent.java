package com.bravono.event;

/**
 * 编辑/保存个人资料
 */
public class EditUserInfoEvent {
}
