/*
 * Pages through the goods tied to one work without auth parameters, sending the work id, a fixed
 * search type, the page and the sort order.
 */
package com.bravono.mvp.model;

import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.GoodsSearchContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  作品周边Model
 */

public class WorksGoodsModel extends BaseModel implements GoodsSearchContract.Model {

    @Inject
    WorksGoodsModel() {
    }

    @Override
    public void loadGoods(String aid, int sortType, int page, GsonSubscriber<GoodsListBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + aid);
        map.put("type", "1");              // 搜索类型
        map.put("page", "" + page);
        map.put("sort_type", "" + sortType);    // 排序方式
        request(ApiUrls.getInstance().getGoodsListUrl(), map, subscriber);
    }
}
