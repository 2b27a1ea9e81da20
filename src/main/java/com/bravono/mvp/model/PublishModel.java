/*
 * Submits a new post. The tag list is serialized to JSON and added to the auth parameters together
 * with the text fields. The image list travels separately through requestWithListParams, and the
 * server's reply goes to the caller's subscriber.
 */
package com.bravono.mvp.model;

import android.util.Log;

import com.common.util.JsonUtil;
import com.selsalor.entity.UploadTagInfo;
import com.bravono.entity.PublishBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.PublishContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 功能：  发布模型
 */

public class PublishModel extends BaseModel implements PublishContract.Model {

    @Inject
    PublishModel() {
    }


    @Override
    public void publish(String title, String content, String animeId, List<UploadTagInfo> allTagInfo,
                        String interestLabels, List<String> longList, GsonSubscriber<PublishBean> subscriber) {
        // Tags are flattened into a single JSON string here because the request map holds only
        // string values.
        String tagInfo = JsonUtil.toJson(allTagInfo);
        Log.i(tag, "publish: 所有的标签信息:" + tagInfo);

        HashMap<String, String> map = UserInfoStore.getInstance().getAuthParams();
        map.put("title", title);
        map.put("content", content);
        // The type is fixed at "1" for every post made through this method.
        map.put("type", "1");
        map.put("anime", animeId);
        // The uid is added explicitly, in addition to whatever the auth parameters already carry.
        map.put("uid", UserInfoStore.getInstance().getUid());
        map.put("tag_info", tagInfo);
        map.put("interest_labels", interestLabels);
        Log.i(tag, "publish: 除了图片，所有的参数:" + JsonUtil.toJson(map));

        // The image list stays out of the map, which is why the log above covers everything except
        // the images.
        requestWithListParams(ApiUrls.getInstance().getPubTopicUrl(), map, longList, subscriber);
    }

}
