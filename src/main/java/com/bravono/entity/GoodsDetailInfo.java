/*
 * Pairs a page of GoodsInfo items from PageInfo with one GoodsMoreInfo held in detail, which is
 * null until set.
 */
package com.bravono.entity;

public class GoodsDetailInfo extends PageInfo<GoodsInfo>{
    private GoodsMoreInfo detail;

    public void setDetail(GoodsMoreInfo detail) {
        this.detail = detail;
    }

    public GoodsMoreInfo getDetail() {
        return detail;
    }
}
