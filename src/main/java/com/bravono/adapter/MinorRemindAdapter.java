/*
 * Lists small reminder entries, each showing a time, an avatar, HTML-formatted content and a
 * status marker.
 */
package com.bravono.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.MinorRemindInfo;

import java.util.List;

/**
 * 小提示Adapter
 */

public class MinorRemindAdapter extends BaseQuickAdapter<MinorRemindInfo, ItemViewHolder> {

    public MinorRemindAdapter(@Nullable List<MinorRemindInfo> data)
    {
        super(R.layout.item_minor_remind, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final MinorRemindInfo item)
    {
        if (item != null) {
            holder.setText(R.id.item_minor_remind_time_txt, item.getTime());
            holder.setAvatarUrl(R.id.item_minor_remind_avatar_img, item.getHead_pic());
            // The content is parsed as HTML; prefixing an empty string means a null content shows
            // as the text null instead of being passed as null.
            holder.setText(R.id.item_minor_remind_content_txt, Html.fromHtml("" + item.getContent()));
            // The status view is visible only when the status is 0.
            holder.setVisible(R.id.status_view, item.getStatus() == 0);
        }
    }
}
