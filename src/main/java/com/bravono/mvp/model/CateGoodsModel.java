/*
 * Loads the category list by sending an empty parameter map to the types endpoint. Another model
 * calls the same endpoint, but each instance tracks its own subscriptions, so the two do not
 * cancel each other.
 */
package com.bravono.mvp.model;

import com.bravono.entity.CateGoodsBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.CateCategoryContract;

import java.util.HashMap;

import javax.inject.Inject;

public class CateGoodsModel extends BaseModel implements CateCategoryContract.Model {
    @Inject
    CateGoodsModel() {
    }

    @Override
    public void loadCategories(GsonSubscriber<CateGoodsBean> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        request(ApiUrls.getInstance().getTypesUrl(), params, subscriber);
    }
}
