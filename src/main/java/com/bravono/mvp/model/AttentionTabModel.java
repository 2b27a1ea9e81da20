/*
 * Loads one page of topics from followed sources. It adds a page number and two score cursors to
 * the auth parameters and sends them to the concern-list endpoint through BaseModel.request.
 */
package com.bravono.mvp.model;

import android.text.TextUtils;

import com.bravono.entity.TopicBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.AttentionTopicContract;

import java.util.HashMap;

import javax.inject.Inject;

public class AttentionTabModel extends BaseModel implements AttentionTopicContract.Model {
    @Inject
    AttentionTabModel() {
    }

    @Override
    public void loadAttentionTopics(int page, String maxScore, String maxScoreSelf, GsonSubscriber<TopicBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("page", page + "");
        // Null or empty cursors are sent as an empty string. For example, a null maxScore gives
        // maxscore="", while "87.5" passes through unchanged; maxscore_self follows the same rule.
        params.put("maxscore", "" + (TextUtils.isEmpty(maxScore) ? "" : maxScore));
        params.put("maxscore_self", "" + (TextUtils.isEmpty(maxScoreSelf) ? "" : maxScoreSelf));
        request(ApiUrls.getInstance().getConcernListUrl(), params, subscriber);
    }
}
