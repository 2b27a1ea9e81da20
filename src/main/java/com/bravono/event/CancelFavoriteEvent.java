package com.bravono.event;

/**
 *  取消收藏状态
 */
public class CancelFavoriteEvent {
}
