package com.bravono.event;

/**
 * 稿件添加收藏
 */
public class AddFavoriteDynamicEvent {
}
