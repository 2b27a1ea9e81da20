package com.bravono.event;

/**
 * 完成标签选择
 */
public class AddTagEvent{
}
