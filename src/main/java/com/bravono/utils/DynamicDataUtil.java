/*
 * Turns lists of topic and user records into BaseItem lists for display. Topic lists become
 * TopicItem, TopicGridItem or TopicSelectItem entries, and an activityType of 1 also gives each
 * item its position in the input list. User lists are filtered through a caller-owned map of uid
 * strings, so repeated users are dropped both within one list and across calls.
 */
package com.bravono.utils;

import android.graphics.Color;

import com.common.divider.BaseItem;
import com.common.divider.DividerItem;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.bravono.entity.TopicInfo;
import com.bravono.entity.UserItemInfo;
import com.bravono.items.TopicGridItem;
import com.bravono.items.TopicItem;
import com.bravono.items.TopicSelectItem;
import com.bravono.items.UserItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDataUtil {

    private static final String LOG_TAG = "DynamicDataUtil";

    public static List<BaseItem> createTopicItems(List<TopicInfo> result, int activityType) {
        return buildTopicItems(result, false, activityType);
    }

    public static List<BaseItem> createConcernTopicItems(List<TopicInfo> result, int activityType) {
        return buildTopicItems(result, true, activityType);
    }

    /**
     * A null list yields an empty list. Each topic is followed by a divider 10dp high, so n topics
     * produce 2n items and the last item is always a divider.
     */
    private static List<BaseItem> buildTopicItems(List<TopicInfo> result, boolean isConcern, int activityType) {
        List<BaseItem> items = new ArrayList();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                TopicInfo topicInfo = result.get(i);
                if (isConcern) {
                    // Concern lists overwrite is_concern with -1 on the caller's own TopicInfo
                    // objects, since the items wrap the same instances.
                    topicInfo.setIs_concern(-1);
                }
                if (activityType == 1) {
                    items.add(new TopicItem(topicInfo, i));
                } else {
                    items.add(new TopicItem(topicInfo));
                }
                items.add(new DividerItem(DensityUtil.dp2px(10.0F), Color.parseColor("#f8f9fa")));
            }
        }
        return items;
    }

    /**
     * Delegates unchanged to createPlainTopicItems; both give grid items with no dividers between
     * them.
     */
    public static List<BaseItem> createTopicCards(List<TopicInfo> result, int activityType) {
        return createPlainTopicItems(result, activityType);
    }

    public static List<BaseItem> createPlainTopicItems(List<TopicInfo> result,  int activityType) {
        List<BaseItem> items = new ArrayList();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                TopicInfo topicInfo = result.get(i);
                if (activityType == 1) {
                    items.add(new TopicGridItem(topicInfo, i));
                } else {
                    items.add(new TopicGridItem(topicInfo));
                }
            }
        }
        return items;
    }

    /**
     * Same walk as createPlainTopicItems but builds TopicSelectItem entries; null input gives an
     * empty list.
     */
    public static List<BaseItem> createTopicSummaryItems(List<TopicInfo> result,  int activityType) {
        List<BaseItem> items = new ArrayList();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                TopicInfo topicInfo = result.get(i);
                if (activityType == 1) {
                    items.add(new TopicSelectItem(topicInfo, i));
                } else {
                    items.add(new TopicSelectItem(topicInfo));
                }
            }
        }
        return items;
    }

    /**
     * mMap works as a set of uids already shown: keys are uids as strings and values are always
     * empty. With an empty map and uids 5, 7, 5, the result holds users 5 and 7; a later call with
     * the same map and uids 7, 9 adds only 9.
     */
    public static List<BaseItem> createUserItems(List<UserItemInfo> result, HashMap<String, String> mMap) {
        List<BaseItem> items = new ArrayList();
        if (!ListUtil.isEmpty(result)) {
            for (int i = 0; i < result.size(); i++) {
                UserItemInfo userItemInfo = result.get(i);
                if(!mMap.containsKey(""+userItemInfo.getUid())){
                    mMap.put(""+userItemInfo.getUid(),"");
                    items.add(new UserItem(userItemInfo));
                }
            }
        }
        return items;
    }

}
