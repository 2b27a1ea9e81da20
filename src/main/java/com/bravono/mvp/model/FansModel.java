/*
 * Requests one page of a user's fans list. It adds page and uid to the auth parameters and sends
 * them to the fans-list endpoint through BaseModel.request.
 */
package com.bravono.mvp.model;

import com.bravono.entity.UserListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UserFansContract;

import java.util.HashMap;

import javax.inject.Inject;

public class FansModel extends BaseModel implements UserFansContract.Model {

    @Inject
    FansModel() {
    }

    @Override
    public void loadFans(String uid, int page, GsonSubscriber<UserListBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        // A null uid is sent as the text "null".
        params.put("uid", uid + "");
        request(ApiUrls.getInstance().getFansUserListUrl(), params, subscriber);
    }
}
