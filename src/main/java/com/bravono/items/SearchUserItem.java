/*
 * Binds one search result user: name, avatar, and either a follow button or a more arrow, plus a
 * row tap that opens the user's home screen. Users with status 1 or 3, and the logged-in user, get
 * the arrow; everyone else gets the follow button. When the follow button reports a new status, it
 * is stored in the user object, and a status of 1 or 3 swaps the button for the arrow. Because the
 * status is written back, rebinding the same item makes the same choice.
 */
package com.bravono.items;

import android.content.Context;
import android.view.View;

import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.bravono.R;
import com.bravono.entity.SearchUserInfo;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.widget.AttentionButton;

public class SearchUserItem extends BaseItem {
    private SearchUserInfo user;
    private AttentionButton attentionButton;
    private View moreArrowView;

    public SearchUserItem(SearchUserInfo user) {
        this.user = user;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_user;
    }

    @Override
    public void convert(ItemViewHolder holder, final Context context) {
        holder.setText(R.id.item_user_name_text, user.getNickname());
        holder.setAvatarUrl(R.id.item_user_avatar_img, user.getHead_path());
        attentionButton = holder.getView(R.id.item_user_attention_status_btn);
        moreArrowView = holder.getView(R.id.item_user_more_arrow);

        if (user.getStatus() == 1 || user.getStatus() == 3) {
            attentionButton.setVisibility(View.GONE);
            moreArrowView.setVisibility(View.VISIBLE);
        } else {
            // Concatenation turns the numeric uid into a String for comparison with the store's
            // uid; a match means the row is the current user, who gets the arrow instead of a
            // follow button.
            if (("" + user.getUid()).equals(UserInfoStore.getInstance().getUid())) {
                attentionButton.setVisibility(View.GONE);
                moreArrowView.setVisibility(View.VISIBLE);
            } else {
                if (user.getStatus() == 1 || user.getStatus() == 3) {
                    attentionButton.setVisibility(View.GONE);
                    moreArrowView.setVisibility(View.VISIBLE);
                } else {
                    attentionButton.setVisibility(View.VISIBLE);
                    moreArrowView.setVisibility(View.GONE);
                    attentionButton.setData(user.getStatus(), "" + user.getUid());
                    attentionButton.setOnStatusListener(new AttentionButton.OnStatusListener() {
                        @Override
                        public void updateStatus(int status) {
                            AnalyticsHelper.getInstance().onEvent("gz_sslb");
                            // Writing the status back into user keeps a later convert of this item
                            // in line with what the button showed.
                            user.setStatus(status);
                            if (status == 1 || status == 3) {
                                attentionButton.setVisibility(View.GONE);
                                moreArrowView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().onEvent("grzy_ss_yh");
                HomeActivity.start(context, "" + user.getUid());
            }
        });
    }
}
