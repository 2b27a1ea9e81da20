/*
 * Loads the list of works that can be linked to a post, with an empty parameter map and therefore
 * no auth parameters.
 */
package com.bravono.mvp.model;

import com.bravono.entity.CateWorksBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.WorksSearchContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  关联作品Model
 */

public class RelatedWorksModel extends BaseModel implements WorksSearchContract.Model{

    @Inject
    RelatedWorksModel() {
    }

    @Override
    public void loadCateWorks(GsonSubscriber<CateWorksBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        request(ApiUrls.getInstance().getAnimeUrl(), map, subscriber);
    }
}
