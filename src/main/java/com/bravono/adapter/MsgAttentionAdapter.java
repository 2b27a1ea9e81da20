/*
 * Lists follow notifications, showing each follower's avatar, nickname and time through a UserView
 * and opening that user's HomeActivity page when the row is tapped.
 */
package com.bravono.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.bravono.R;
import com.bravono.entity.AttentionInfo;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.widget.UserView;

import java.util.List;

/**
 * 消息-关注
 */

public class MsgAttentionAdapter extends BaseQuickAdapter<AttentionInfo, ItemViewHolder> {

    public MsgAttentionAdapter(@Nullable List<AttentionInfo> data)
    {
        super(R.layout.item_msg_attention, data);
    }

    @Override
    protected void convert(ItemViewHolder holder, final AttentionInfo info)
    {
        // Null entries are skipped, so neither the user view nor the click listener is set for
        // them.
        if (info != null) {
            UserView userView = (UserView) holder.getView(R.id.item_attention_user_view);
            userView.setData(info.getHead_pic(), info.getNickname(), info.getTime(), info.getUid());
            holder.getView(R.id.item_msg_attention_constraint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The uid is read from the captured info at tap time, so each row opens the
                    // user it was last bound to.
                    HomeActivity.start(mContext, info.getUid());
                }
            });
        }
    }
}
