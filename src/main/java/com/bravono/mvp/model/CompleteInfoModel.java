/*
 * Submits profile changes in a single request. The optional image path goes into a file list,
 * while the optional nickname and sex go into the auth parameters; requestWithListParams then
 * sends both together. An empty or null argument is simply left out. For example, passing only a
 * name gives a map with nick and an empty file list.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.CompleteInfoBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.CompleteInfoContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CompleteInfoModel extends BaseModel implements CompleteInfoContract.Model {
    @Inject
    CompleteInfoModel() {
    }

    @Override
    public void loadCompleteInfo(String filePath, String name, String sex, GsonSubscriber<CompleteInfoBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(filePath)) {
            list.add(filePath);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("nick", name);
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        // The file list may be empty, in which case only the map fields are sent.
        requestWithListParams(ApiUrls.getInstance().getSetInfoTogetherUrl(), map, list, subscriber);
    }
}
