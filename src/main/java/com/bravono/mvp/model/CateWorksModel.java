/*
 * Loads the works category data by sending an empty parameter map to the anime endpoint through
 * BaseModel.request.
 */
package com.bravono.mvp.model;

import com.bravono.entity.CateWorksBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.CateWorksContract;

import java.util.HashMap;

import javax.inject.Inject;

public class CateWorksModel extends BaseModel implements CateWorksContract.Model {

    @Inject
    CateWorksModel() {
    }

    @Override
    public void loadCateWorks(GsonSubscriber<CateWorksBean> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        request(ApiUrls.getInstance().getAnimeUrl(), params, subscriber);
    }

}
