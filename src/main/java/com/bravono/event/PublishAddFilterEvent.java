package com.bravono.event;

/**
 * 添加滤镜
 */
public class PublishAddFilterEvent {
}
