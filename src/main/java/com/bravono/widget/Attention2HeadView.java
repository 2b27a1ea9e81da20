/*
 * Header for a follow screen that lists recommended users in a vertical list, each with an avatar,
 * a nickname, optional verification text and a follow button, above two tip texts. getLayoutId
 * names the layout and init gives the list its layout manager. setData either builds a new adapter
 * over the given list or hides the list, the tip and the guide when the list is empty. setTip
 * picks one of two fixed text pairs for the tips.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.manager.AnalyticsHelper;
import com.common.util.ListUtil;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.entity.AttentionInfo;
import com.bravono.mvp.activity.HomeActivity;

import java.util.List;

public class Attention2HeadView extends BaseLayout {
    @BindView(R.id.attention_guide)
    View mGuideView;
    @BindView(R.id.attention_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.attention_tip_txt)
    TextView mTipTxt;
    @BindView(R.id.attention_tip_say1_txt)
    TextView mTipSay1Txt;
    @BindView(R.id.attention_tip_say2_txt)
    TextView mTipSay2Txt;

    public Attention2HeadView(@NonNull Context context) {
        super(context);
    }

    public Attention2HeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Attention2HeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_attention2_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setStackFromEnd(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds a new adapter on each call; the adapter keeps infoList as its data, so the follow
     * status written back to an item persists there.
     */
    public void setData(final List<AttentionInfo> infoList) {
        if (!ListUtil.isEmpty(infoList)) {
            mRecyclerView.setVisibility(VISIBLE);
            mTipTxt.setVisibility(VISIBLE);
            mGuideView.setVisibility(VISIBLE);
            mRecyclerView.setAdapter(new BaseQuickAdapter<AttentionInfo, ItemViewHolder>(R.layout.item_attention2_recommend, infoList) {
                @Override
                protected void convert(ItemViewHolder helper, final AttentionInfo item) {
                    // A null item skips all binding, so a recycled row keeps whatever it showed
                    // before.
                    if (item != null) {

                        helper.setAvatarUrl(R.id.item_topic_avatar_image, item.getHead_pic());
                        // Tapping the row logs an event and opens the home page for the user's
                        // uid.
                        helper.getView(R.id.item_attention2_constraint_layout).setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsHelper.getInstance().onEvent("grzy_tab2_2");
                                HomeActivity.start(Attention2HeadView.this.getContext(), item.getUid());
                            }
                        });
                        helper.setText(R.id.item_nickname_txt, item.getNickname());
                        // The verification line is GONE when empty, so the row collapses instead
                        // of leaving a blank line.
                        if (!TextUtils.isEmpty(item.getAuthenticate())) {
                            helper.setVisibility(R.id.item_desc_txt, VISIBLE);
                            helper.setText(R.id.item_desc_txt, item.getAuthenticate());
                        } else {
                            helper.setVisibility(R.id.item_desc_txt, GONE);
                        }
                        AttentionButton attentionButton = (AttentionButton) helper.getView(R.id.attention_btn_view);
                        attentionButton.setData(item.getIs_concern(), item.getUid());
                        // Writes the new follow status back into the item, so a row rebound after
                        // scrolling shows the updated state.
                        attentionButton.setOnStatusListener(new AttentionButton.OnStatusListener() {
                            @Override
                            public void updateStatus(int status) {
                                item.setIs_concern(status);
                            }
                        });
                        try {
                            // Logs the 1-based position of the first item in the list equal to
                            // this one; any exception is swallowed so binding goes on.
                            AnalyticsHelper.getInstance().trackFollowTab(infoList.indexOf(item) + 1);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            mRecyclerView.setFocusableInTouchMode(false);
            mRecyclerView.requestFocus();
        } else {
            // An empty or null list hides the list, the tip and the guide together.
            mRecyclerView.setVisibility(GONE);
            mTipTxt.setVisibility(GONE);
            mGuideView.setVisibility(GONE);
        }
    }

    public void setTip(int type) {
        // Type 1 sets one message pair; any other value sets the other.
        if (type == 1) {
            mTipSay1Txt.setText("还没有关注的动态");
            mTipSay2Txt.setText("关注更多宅友，看更多动态~");
        } else {
            mTipSay1Txt.setText("还没有关注的宅友");
            mTipSay2Txt.setText("快去关注好玩的TA~");
        }
    }
}
