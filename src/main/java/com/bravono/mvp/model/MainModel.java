/*
 * Checks for an app update by sending the installed version code, together with the auth
 * parameters, to the check-update endpoint.
 */
package com.bravono.mvp.model;

import com.common.util.DeviceUtils;
import com.bravono.entity.UpdateBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UpdateDownloadContract;

import java.util.HashMap;

import javax.inject.Inject;

public class MainModel extends BaseModel implements UpdateDownloadContract.Model {
    @Inject
    MainModel() {
    }

    @Override
    public void loadUpdate(GsonSubscriber<UpdateBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // The version code comes from DeviceUtils and is sent as text under user_version.
        params.put("user_version", DeviceUtils.getVersionCode() + "");
        request(ApiUrls.getInstance().getCheckUpdateUrl(), params, subscriber);
    }
}
