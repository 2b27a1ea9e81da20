/*
 * Runs a paged product search without auth parameters, passing the keyword, the sort order and the
 * page, and hands the parsed result to the caller's subscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.SearchGoodsBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.SearchGoodsContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  搜索商品Model
 */
public class SearchGoodsItemModel extends BaseModel implements SearchGoodsContract.Model {

    @Inject
    SearchGoodsItemModel() {
    }

    @Override
    public void loadSearchGoods(int page, String keyword, int sortType, GsonSubscriber<SearchGoodsBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", "" + keyword);                 // 搜索词
        map.put("sort_type", "" + sortType);              // 排序方式
        map.put("page", "" + page);
        request(ApiUrls.getInstance().getSearchUrl(), map, subscriber);
    }

}
