/*
 * Loads the logged-in user's profile data for the account security screen, sending only the stored
 * auth parameters to the same personal-data URL that the profile editor uses.
 */
package com.bravono.mvp.model;

import com.bravono.entity.MyInfoBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.MyInfoContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  账户安全
 */
public class SecurityModel extends BaseModel implements MyInfoContract.Model {

    @Inject
    SecurityModel() {
    }

    @Override
    public void loadMyInfo(GsonSubscriber<MyInfoBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        request(ApiUrls.getInstance().getPersonalDataUrl(), map, subscriber);
    }

}
