package com.bravono.event;

/**
 * 发布/保存
 */
public class PublishEvent {
}
