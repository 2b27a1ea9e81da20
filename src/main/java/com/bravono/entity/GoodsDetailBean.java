/*
 * Fixes BaseEntity's type argument to GoodsDetailInfo and adds no members.
 */
package com.bravono.entity;

public class GoodsDetailBean extends BaseEntity<GoodsDetailInfo>{
}
