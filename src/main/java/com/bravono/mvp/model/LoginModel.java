/*
 * Handles WeChat sign-in in two calls. loadWeChatToken exchanges the authorisation code for a
 * token, and login sends that token, the open id and the device IMEI to the third-party login
 * endpoint for the given source. No auth parameters are used, because no user is signed in yet.
 */
package com.bravono.mvp.model;

import com.common.util.DeviceUtils;
import com.wx.WeChatTokenBean;
import com.bravono.entity.LoginBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.contract.LoginContract;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    LoginModel() {
    }

    @Override
    public String getLoginUrl() {
        return ApiUrls.getInstance().getLoginUrl();
    }

    @Override
    public void loadWeChatToken(String code, GsonSubscriber<WeChatTokenBean> subscriber) {
        // The code is part of the URL, which is also the subscription key, so a call with a
        // different code does not cancel a pending one.
        postEmpty(ApiUrls.getInstance().getWeixinTokenUrl(code), subscriber);
    }

    @Override
    public void login(String from, String accessToken, String userId, GsonSubscriber<LoginBean> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", userId);
        // The device id is read from DeviceUtils.getImei each time login runs.
        params.put("device_id", DeviceUtils.getImei());
        // from selects the login URL, so logins for different sources are tracked under separate
        // keys.
        request(ApiUrls.getInstance().getThirdLoginUrl(from), params, subscriber);
    }
}
