/*
 * Fixes BaseEntity's type argument to the static nested GoodsListData, a PageInfo of GoodsInfo
 * that adds nothing.
 */
package com.bravono.entity;

public class GoodsListBean extends BaseEntity<GoodsListBean.GoodsListData>{
    public static class GoodsListData extends PageInfo<GoodsInfo>{

    }
}
