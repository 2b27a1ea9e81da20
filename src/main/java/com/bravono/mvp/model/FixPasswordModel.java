/*
 * Changes the user's password by sending the old password and the new one to the set-password
 * endpoint, on top of the auth parameters.
 */
package com.bravono.mvp.model;

import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.ContactFixContract;

import java.util.HashMap;

import javax.inject.Inject;

public class FixPasswordModel extends BaseModel implements ContactFixContract.Model {
    @Inject
    FixPasswordModel() {
    }

    @Override
    public void submitFix(String oldPasswd, String newPasswd, GsonSubscriber<SimpleBean> subscriber) {
        // 用户信息和表单内容合并
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("pwd", oldPasswd);
        params.put("pw", newPasswd);
        // The new password is sent twice, as pw and rpw, so the repeat field always matches the
        // first.
        params.put("rpw", newPasswd);
        request(ApiUrls.getInstance().getSetNewPasswdUrl(), params, subscriber);
    }
}
