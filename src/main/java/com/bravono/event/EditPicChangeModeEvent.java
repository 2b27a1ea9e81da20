package com.bravono.event;

/**
 * 切换编辑模式
 */
public class EditPicChangeModeEvent {
}
