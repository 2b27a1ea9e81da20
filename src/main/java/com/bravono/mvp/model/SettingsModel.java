/*
 * Serves the settings screen with two requests on top of the stored auth parameters. One checks
 * for an app update by sending the installed version code, and the other uploads a report string.
 * Each reply goes to the caller's subscriber.
 */
package com.bravono.mvp.model;

import com.common.util.DeviceUtils;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.UpdateBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.AppUpdateContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  设置Model
 */
public class SettingsModel extends BaseModel implements AppUpdateContract.Model {

    @Inject
    SettingsModel() {
    }

    @Override
    public void loadUpdateInfo(GsonSubscriber<UpdateBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        // The version code comes from the running app and is sent as decimal text, so the server
        // can compare it with the latest release.
        map.put("user_version", "" + DeviceUtils.getVersionCode());
        request(ApiUrls.getInstance().getCheckUpdateUrl(), map, subscriber);
    }

    @Override
    public void reportUpdate(String ms, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        requestWithExtraParam(ApiUrls.getInstance().getUpLogUrl(), map, ms, subscriber);
    }
}
