/*
 * Loads the goods category data by sending an empty parameter map to the types endpoint through
 * BaseModel.request. No auth parameters are added.
 */
package com.bravono.mvp.model;

import com.bravono.entity.CateGoodsBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.CateGoodsTabContract;

import java.util.HashMap;

import javax.inject.Inject;

public class CateDetailModel extends BaseModel implements CateGoodsTabContract.Model {
    @Inject
    CateDetailModel() {
    }

    @Override
    public void loadCateGoods(GsonSubscriber<CateGoodsBean> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        request(ApiUrls.getInstance().getTypesUrl(), params, subscriber);
    }
}
