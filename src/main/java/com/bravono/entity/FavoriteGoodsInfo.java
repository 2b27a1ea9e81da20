/*
 * Narrows PageInfo to GoodsInfo items, inheriting list, next_page and hasNext.
 */
package com.bravono.entity;

public class FavoriteGoodsInfo extends PageInfo<GoodsInfo>{
}
