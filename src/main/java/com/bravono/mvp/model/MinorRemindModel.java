/*
 * Lists and marks reminder messages. Both calls add mode=2 to the auth parameters: loadRemind
 * requests one page of the message list, and markRead posts to the read-message endpoint.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.MinorRemindBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.MinorRemindContract;

import java.util.HashMap;

import javax.inject.Inject;

public class MinorRemindModel extends BaseModel implements MinorRemindContract.Model {
    @Inject
    MinorRemindModel() {
    }

    @Override
    public void loadRemind(int page, GsonSubscriber<MinorRemindBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        // Mode is fixed at "2" here and in markRead, so both calls address the same message group.
        params.put("mode", "2");
        request(ApiUrls.getInstance().getMessageListUrl(), params, subscriber);
    }

    @Override
    public void markRead(String messageId, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // An empty or null messageId leaves out the ids field entirely, so the request carries
        // only the auth parameters and mode.
        if (!TextUtils.isEmpty(messageId)) {
            params.put("ids", messageId + "");
        }

        params.put("mode", "2");

        request(ApiUrls.getInstance().getReadMessageUrl(), params, subscriber);
    }
}
