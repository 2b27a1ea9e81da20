package com.bravono.manager;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.bravono.entity.BannerInfo;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.activity.VideoActivity;
import com.bravono.mvp.activity.WebActivity;

/**
 * Opens what a banner of the shop page names: its video, its web page, or the topic or goods its
 * url_id points at.
 */
public class BannerNavigator {
    /**
     * Banner type whose url_id is a topic id; any other type with a url_id names a goods item.
     */
    private static final String TYPE_TOPIC = "2";

    private static final BannerNavigator INSTANCE = new BannerNavigator();

    private BannerNavigator() {
    }

    public static BannerNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * The first filled target wins: video_url, then other_url (titled url_title, else title), then
     * url_id. A banner with none of them does nothing.
     */
    public void open(FragmentActivity activity, BannerInfo info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getVideo_url())) {
            VideoActivity.start(activity, info.getVideo_url());
        } else if (!TextUtils.isEmpty(info.getOther_url())) {
            String title = TextUtils.isEmpty(info.getUrl_title()) ? info.getTitle() : info.getUrl_title();
            WebActivity.start(activity, title, info.getOther_url());
        } else if (TextUtils.isEmpty(info.getUrl_id())) {
            return;
        } else if (TYPE_TOPIC.equals(info.getType())) {
            DynamicDetailActivity.start(activity, info.getUrl_id());
        } else {
            GoodsDetailActivity.start(activity, info.getUrl_id());
        }
    }
}
