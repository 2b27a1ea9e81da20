/*
 * Sets a new password for the logged-in user by adding it to the stored auth parameters and
 * sending one request, whose parsed reply goes to the caller's subscriber.
 */
package com.bravono.mvp.model;

import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.ModifyContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 功能：  修改密码Model
 */
public class SetPasswordModel extends BaseModel implements ModifyContract.Model {
    @Inject
    SetPasswordModel() {
    }

    @Override
    public void submitChange(String password, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        // 确认密码与密码使用同一个值
        map.put("pw", password);
        map.put("rpw", password);

        request(ApiUrls.getInstance().getSetPasswdUrl(), map, subscriber);
    }
}
