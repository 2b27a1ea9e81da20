/*
 * Requests one page of a user's followed-users list. It adds page and uid to the signed-in user's
 * auth parameters and sends them through BaseModel.request to the follow-list endpoint.
 */
package com.bravono.mvp.model;

import com.bravono.entity.UserListBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UserListContract;

import java.util.HashMap;

import javax.inject.Inject;

public class AttentionModel extends BaseModel implements UserListContract.Model {
    @Inject
    AttentionModel() {
    }

    @Override
    public void loadUserList(String uid, int page, GsonSubscriber<UserListBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        // Concatenating with an empty string turns a null uid into the text "null" instead of
        // throwing.
        params.put("uid", uid + "");
        request(ApiUrls.getInstance().getFollowUserListUrl(), params, subscriber);
    }
}
