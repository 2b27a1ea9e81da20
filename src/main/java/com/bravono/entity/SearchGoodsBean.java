/*
 * BaseEntity wrapper whose payload, SearchGoodsData, is a PageInfo of GoodsInfo.
 */
package com.bravono.entity;

public class SearchGoodsBean extends BaseEntity<SearchGoodsBean.SearchGoodsData> {
    public static class SearchGoodsData extends PageInfo<GoodsInfo> {
    }
}
