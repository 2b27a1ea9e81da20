/*
 * Fixes BaseEntity's type argument to the inner BuyData. BuyData extends PageInfo of GoodsInfo, so
 * it carries the paged list and next_page, plus separate recommend, banner and type lists.
 */
package com.bravono.entity;

import java.util.List;

public class BuyBean extends BaseEntity<BuyBean.BuyData>{

    /**
     * This class is not static, so direct construction in Java needs an enclosing BuyBean
     * instance; recommend, banner and type stay null until set.
     */
    public class BuyData extends PageInfo<GoodsInfo>{
        private List<GoodsInfo> recommend;
        private List<BannerInfo> banner;
        private List<TypeInfo> type;

        public void setBanner(List<BannerInfo> banner) {
            this.banner = banner;
        }

        public void setRecommend(List<GoodsInfo> recommend) {
            this.recommend = recommend;
        }

        public void setType(List<TypeInfo> type) {
            this.type = type;
        }

        public List<BannerInfo> getBanner() {
            return banner;
        }

        public List<TypeInfo> getType() {
            return type;
        }

        public List<GoodsInfo> getRecommend() {
            return recommend;
        }
    }
}
