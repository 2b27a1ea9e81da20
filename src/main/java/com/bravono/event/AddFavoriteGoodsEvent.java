package com.bravono.event;

//商品收藏
public class AddFavoriteGoodsEvent {
}
