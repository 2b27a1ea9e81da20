/*
 * Applies a follow or unfollow result to every topic card whose author uid matches the event's
 * uid, then redraws the list. Both public methods read uid and status from their event and share
 * one update routine. A null event, a null adapter, an empty uid or a null adapter list ends the
 * call with nothing changed.
 */
package com.bravono.business;

import android.text.TextUtils;

import com.common.adapter.MultiAdapter;
import com.common.divider.BaseItem;
import com.bravono.entity.TopicInfo;
import com.bravono.event.AddAttentionEvent;
import com.bravono.event.CancelAttentionEvent;
import com.bravono.items.TopicItem;

import java.util.List;

public class AttentionHelper {
    private static String TAG = "AttentionBusiness";

    /**
     * 添加关注事件
     */
    public static void onAddAttention(MultiAdapter adapter, AddAttentionEvent addAttentionEvent, List<BaseItem> data) {
        if (addAttentionEvent == null) return;

        String uid = addAttentionEvent.getUid();
        // Status is passed through as given; the same routine serves both follow and unfollow.
        int status = addAttentionEvent.getStatus(); //关注状态

        updateAttentionStatus(adapter, uid, status, data);
    }

    /**
     * 取消关注事件
     */
    public static void onCancelAttention(MultiAdapter adapter, CancelAttentionEvent cancelAttentionEvent, List<BaseItem> data) {
        if (cancelAttentionEvent == null) return;

        String uid = cancelAttentionEvent.getUid();
        int status = cancelAttentionEvent.getStatus(); //关注状态

        updateAttentionStatus(adapter, uid, status, data);
    }


    /**
     * The data argument is never read. The adapter's own list is changed in place and its rows
     * are redrawn, so cards already on screen show the new status.
     */
    private static void updateAttentionStatus(MultiAdapter adapter, String uid, int status, List<BaseItem> data) {
        if (adapter == null || TextUtils.isEmpty(uid)) return;

        List<BaseItem> mData = adapter.getData();
        if (mData == null) return;

        // Scans the whole list, so every card by that author is updated, not only the first; items
        // of other types are skipped.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i) instanceof TopicItem) {
                TopicItem topicItem = (TopicItem) mData.get(i);
                if (topicItem == null) continue;

                TopicInfo topicInfo = topicItem.getTopic();
                if (topicInfo == null) continue;

                String itemUid = topicInfo.getUid();
                if (TextUtils.isEmpty(itemUid)) continue;

                // Exact, case-sensitive match; itemUid is non-empty here, so equals is called on a
                // non-null string.
                if (itemUid.equals(uid)) {
                    topicInfo.setIs_concern(status);
                }
            }
        }
        // Runs even when nothing matched, and redraws every row.
        adapter.notifyDataSetChanged();
    }

}
