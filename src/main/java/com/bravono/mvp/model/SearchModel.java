/*
 * Fetches the hot-search terms with an empty parameter map, so no auth parameters or paging are
 * sent, and hands the parsed result to the caller's subscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.HotSearchBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.HotSearchContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  热门搜索Model
 */
public class SearchModel extends BaseModel implements HotSearchContract.Model {

    @Inject
    SearchModel() {
    }

    @Override
    public void loadHotSearch(GsonSubscriber<HotSearchBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        request(ApiUrls.getInstance().getSearchHotUrl(), map, subscriber);
    }

}
