/*
 * Handles the two steps of binding a mobile number. sendCode posts the number to the bind-code
 * endpoint, and bindMobile posts the number together with the received code to the bind endpoint.
 * Both add their fields to the auth parameters and use BaseModel.request. Because the two URLs
 * differ, a pending sendCode is not cancelled by a bindMobile call.
 */
package com.bravono.mvp.model;

import com.bravono.entity.BindMobileBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.BindMobileContract;

import java.util.HashMap;

import javax.inject.Inject;

public class BindMobileModel extends BaseModel implements BindMobileContract.Model {
    @Inject
    BindMobileModel() {
    }

    @Override
    public void sendCode(String mobile, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("mobile",mobile);
        // A second sendCode before the first answers cancels the first subscriber.
        request(ApiUrls.getInstance().getBindMobileCodeUrl(), params, subscriber);
    }

    @Override
    public void bindMobile(String mobile, String code, GsonSubscriber<BindMobileBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("mobile",mobile);
        params.put("code",code);
        request(ApiUrls.getInstance().getBindMobileUrl(), params, subscriber);
    }
}
