/*
 * Shows a strip of user avatars for a topic. Tapping an avatar logs an analytics event and opens
 * that user's HomeActivity. When the adapter reports more than six rows, the last cell is drawn as
 * a fixed "more" image instead. That cell opens StarUserActivity for the id stored with setId, so
 * setId must be called before that cell can do anything.
 */
package com.bravono.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.common.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;
import com.bravono.entity.HeadInfo;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.StarUserActivity;

import java.util.List;

public class StarHeadAdapter extends BaseQuickAdapter<HeadInfo, ItemViewHolder> {
    /**
     * Topic id used only by the "more" cell. While it is null or empty, tapping that cell does
     * nothing.
     */
    private String mTopicId;

    public void setId(String id){
        mTopicId = id;
    }

    public StarHeadAdapter(@Nullable List<HeadInfo> data) {
        super(R.layout.item_star_head, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, HeadInfo item) {

        RoundedImageView headImg = (RoundedImageView) helper.getView(R.id.star_head_img);
        // With seven rows, position 6 becomes the "more" cell, and its own HeadInfo avatar is
        // never shown. With six or fewer rows, every row is an avatar.
        if(getItemCount() > 6 && helper.getAdapterPosition()==getItemCount()-1){
            headImg.setImageResource(R.mipmap.dynamic_more_head);
            // The listener is set again on every bind because a recycled item view would otherwise
            // keep the action of the cell it showed before.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(mTopicId)) {
                        StarUserActivity.start(mContext, mTopicId);
                    }
                }
            });
        }else {
            UniversalImageLoader.getInstance().displayAvatar(headImg, item.getHead_pic());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debug(TAG, "uid:" + item.getUid());
                    AnalyticsHelper.getInstance().onEvent("grzy_dt_dzyh");
                    HomeActivity.start(mContext, item.getUid());
                }
            });
        }
    }
}
