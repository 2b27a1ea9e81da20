/*
 * Runs a paged user search on top of the stored auth parameters and hands the parsed result to the
 * caller's subscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.SearchUserBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.SearchUserContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  搜索用户Model
 */
public class SearchUserModel extends BaseModel implements SearchUserContract.Model {

    @Inject
    SearchUserModel() {
    }

    @Override
    public void loadSearchUsers(int page, String keyword, GsonSubscriber<SearchUserBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("keyword", "" + keyword);        // 搜索关键词
        map.put("page", "" + page);
        request(ApiUrls.getInstance().getUserSearchUrl(), map, subscriber);
    }

}
