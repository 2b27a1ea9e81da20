/*
 * Fixes BaseEntity's type argument to the static nested CateGoodsData, whose single CateGoodsInfo
 * list is null until set.
 */
package com.bravono.entity;

import java.util.List;

public class CateGoodsBean extends BaseEntity<CateGoodsBean.CateGoodsData>{

    public static class CateGoodsData{
        private List<CateGoodsInfo> list;

        public void setList(List<CateGoodsInfo> list) {
            this.list = list;
        }

        public List<CateGoodsInfo> getList() {
            return list;
        }
    }
}
