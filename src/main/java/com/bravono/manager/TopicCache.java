/*
 * Caches the currently selected topics in two maps keyed by topic id: one holds list items for a
 * selection screen and one holds bare topic records. Callers get the single instance from
 * getInstance, fill the maps through the put or add methods and read entries back by id. The ready
 * flag is only stored here. reset clears the flag and the item map but leaves the topic records in
 * place.
 */
package com.bravono.manager;

import android.text.TextUtils;

import com.common.divider.BaseItem;
import com.bravono.entity.TopicInfo;
import com.bravono.items.TopicSelectItem;

import java.util.HashMap;
import java.util.List;

public class TopicCache {
    private static TopicCache instance = null;
    private boolean ready = false;
    private HashMap<String, TopicSelectItem> topicItems = new HashMap<>();
    private HashMap<String, TopicInfo> topicInfos = new HashMap<>();

    private TopicCache() {

    }

    public static TopicCache getInstance() {
        if (instance == null) {
            synchronized (TopicCache.class) {
                if (instance == null) {
                    instance = new TopicCache();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Only the item map is emptied, so callers that also want the topic records gone must call
     * clearTopicInfos as well.
     */
    public void reset() {
        this.setReady(false);
        this.clearTopicItems();
    }

    public HashMap<String, TopicSelectItem> getTopicItems() {
        return this.topicItems;
    }

    public HashMap<String, TopicInfo> getTopicInfos() {
        return this.topicInfos;
    }


    public void putTopicItem(String id, TopicSelectItem item) {
        this.topicItems.put(id, item);
    }

    public void putTopicInfo(String id, TopicInfo topic) {
        this.topicInfos.put(id, topic);
    }

    public TopicSelectItem getTopicItem(String id) {
        return this.topicItems.get(id);
    }

    public TopicInfo getTopicInfo(String id) {
        return this.topicInfos.get(id);
    }

    public void clearTopicItems() {
        this.topicItems.clear();
    }

    public void clearTopicInfos() {
        this.topicInfos.clear();
    }

    // 添加主题并标记为选中
    public void addTopicInfos(List<TopicInfo> topicInfos) {
        // A null list is ignored, and null entries or entries with a null or empty id are skipped.
        // A later entry with the same id replaces an earlier one, so ids "a", "", "a" leave just
        // the third entry under "a".
        if (topicInfos != null) {
            for (int i = 0, len = topicInfos.size(); i < len; i++) {
                TopicInfo topicInfo = topicInfos.get(i);
                if (topicInfo == null) continue;
                String id = topicInfo.getId();
                if (TextUtils.isEmpty(id)) continue;
                topicInfo.setSelected(true);
                if (!TextUtils.isEmpty(id)) {
                    this.topicInfos.put(id, topicInfo);
                }
            }
        }
    }

    public void addTopicItems(List<BaseItem> items) {
        if (items != null) {
            for (int i = 0, len = items.size(); i < len; i++) {
                // Every element must be a TopicSelectItem; any other BaseItem makes this cast
                // throw ClassCastException before the null checks run.
                TopicSelectItem item = (TopicSelectItem) items.get(i);
                if (item == null) continue;
                TopicInfo topicInfo = item.getTopic();
                if (topicInfo == null) continue;
                String id = topicInfo.getId();
                if (TextUtils.isEmpty(id)) continue;
                // The selected flag goes on the topic inside the item, while the map stores the
                // whole item under that topic's id.
                topicInfo.setSelected(true);
                if (!TextUtils.isEmpty(id)) {
                    this.topicItems.put(id, item);
                }
            }
        }
    }
}
