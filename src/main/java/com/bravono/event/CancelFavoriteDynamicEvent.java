package com.bravono.event;

/**
 * 稿件取消收藏
 */
public class CancelFavoriteDynamicEvent {
}
