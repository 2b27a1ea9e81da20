package com.bravono.event;

//商品取消收藏
public class CancelFavoriteGoodsEvent {
}
