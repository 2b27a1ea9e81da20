/*
 * Fixes BaseEntity's type argument to FavoriteGoodsInfo and adds no members.
 */
package com.bravono.entity;

public class FavoriteGoodsBean extends BaseEntity<FavoriteGoodsInfo>{
}
