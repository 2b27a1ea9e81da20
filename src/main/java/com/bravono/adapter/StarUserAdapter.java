/*
 * Lists users as an avatar with a nickname. Tapping a row logs the event grzy_dzym_dzyh and opens
 * HomeActivity for that row's uid.
 */
package com.bravono.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.entity.HeadInfo;
import com.bravono.mvp.activity.HomeActivity;

import java.util.List;

public class StarUserAdapter extends BaseQuickAdapter<HeadInfo, ItemViewHolder> {

    public StarUserAdapter(@Nullable List<HeadInfo> data) {
        super(R.layout.item_star_user, data);
    }

    @Override
    protected void convert(ItemViewHolder helper, HeadInfo item) {
        helper.setAvatarUrl(R.id.item_star_user_avatar_img, item.getHead_pic());
        helper.setText(R.id.item_star_user_name_text, item.getNickname());
        // The listener is created on every bind, so a recycled row opens the user it now shows and
        // not the one it showed earlier.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().onEvent("grzy_dzym_dzyh");
                HomeActivity.start(mContext, item.getUid());
            }
        });
    }
}
