/*
 * List row for one user: name, avatar and a follow button, with a row tap that logs an analytics
 * event and opens the user's home screen by uid.
 */
package com.bravono.items;

import android.content.Context;
import android.view.View;

import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.entity.UserItemInfo;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.widget.AttentionButton;

public class UserItem extends BaseItem {
    private UserItemInfo user;

    public UserItem(UserItemInfo user) {
        this.user = user;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user;
    }

    @Override
    public void convert(ItemViewHolder holder, final Context context) {
        holder.setText(R.id.item_user_name_text, user.getNickname());
        holder.setAvatarUrl(R.id.item_user_avatar_img, user.getHead_pic());
        AttentionButton attentionButton = holder.getView(R.id.item_user_attention_status_btn);
        // The uid is converted to a String for the button, which starts from the stored is_concern
        // value.
        attentionButton.setData(user.getIs_concern(), "" + user.getUid());
        attentionButton.setOnStatusListener(new AttentionButton.OnStatusListener() {
            @Override
            public void updateStatus(int status) {
                AnalyticsHelper.getInstance().onEvent("gz_lb");
                // Storing the new status in user means a later convert of this item passes the
                // updated value to setData.
                user.setIs_concern(status);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().onEvent("grzy_wd");
                HomeActivity.start(context, "" + user.getUid());
            }
        });
    }
}
