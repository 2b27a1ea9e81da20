/*
 * Requests one page of goods for a category. It sends id, type, page and sort_type to the
 * goods-list endpoint without any auth parameters.
 */
package com.bravono.mvp.model;

import com.bravono.entity.GoodsListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.GoodsListContract;

import java.util.HashMap;

import javax.inject.Inject;

public class CateListModel extends BaseModel implements GoodsListContract.Model {
    @Inject
    CateListModel() {
    }

    @Override
    public void loadGoodsList(String id, int sort, int page, GsonSubscriber<GoodsListBean> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        // The type is fixed at 0 for every call; only id, page and sort vary.
        params.put("type", "" + 0);
        params.put("page", "" + page);
        params.put("sort_type", "" + sort);
        request(ApiUrls.getInstance().getGoodsListUrl(), params, subscriber);
    }
}
