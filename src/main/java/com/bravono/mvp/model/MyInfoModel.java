/*
 * Reads and edits the logged-in user's profile. Every call starts from the stored auth parameters
 * and adds only the fields for one edit, so each setting is sent as its own request to its own
 * URL, with the parsed reply going to the caller's subscriber.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.MyInfoBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UserInfoEditContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能：  个人信息Model
 */
public class MyInfoModel extends BaseModel implements UserInfoEditContract.Model {

    @Inject
    MyInfoModel() {
    }

    @Override
    public void loadUserInfo(GsonSubscriber<MyInfoBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        request(ApiUrls.getInstance().getPersonalDataUrl(), map, subscriber);
    }

    @Override
    public void updateSex2(String sex, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("sex", sex);
        request(ApiUrls.getInstance().getSetSexUrl(), map, subscriber);
    }

    @Override
    public void updateNickName2(String nick, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("nick", nick);
        request(ApiUrls.getInstance().getSetNickUrl(), map, subscriber);
    }

    @Override
    public void updateBirthday2(int year, int month, int day, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("year", "" + year);
        map.put("month", "" + month);
        map.put("day", "" + day);
        request(ApiUrls.getInstance().getSetBirthUrl(), map, subscriber);
    }

    @Override
    public void updateCity2(String province, String city, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("province", "" + province);
        map.put("city", "" + city);
        request(ApiUrls.getInstance().getSetCityUrl(), map, subscriber);
    }

    @Override
    public void updateSignature(String signature, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        // 以列表形式随请求一并上传，为空时列表为空
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(signature)) {
            list.add(signature);
        }
        requestWithListParams(ApiUrls.getInstance().getUpAvatarUrl(), map, list, subscriber);
    }

}
