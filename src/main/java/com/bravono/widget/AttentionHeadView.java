/*
 * A header that shows a horizontal list of recommended users to follow, with a tip text above it.
 * init sets a horizontal LinearLayoutManager and an 8dp transparent gap between items. setData
 * hides both views for an empty list, or else builds a new adapter whose rows bind an avatar, a
 * nickname, a description and an AttentionButton. Each button's status listener writes changes
 * back into its AttentionInfo, so a recycled row rebinds with the latest status.
 */
package com.bravono.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.decoration.VerticalDivider;
import com.common.manager.AnalyticsHelper;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.entity.AttentionInfo;
import com.bravono.mvp.activity.HomeActivity;

import java.util.List;

/**
 * 关注头部
 */
public class AttentionHeadView extends BaseLayout {

    @BindView(R.id.attention_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.attention_tip_txt) TextView mTipTxt;

    public AttentionHeadView(@NonNull Context context) {
        super(context);
    }

    public AttentionHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_attention_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The count check stops a repeated init from stacking a second divider and doubling the
        // gap.
        if (mRecyclerView.getItemDecorationCount() < 1){
            mRecyclerView.addItemDecoration(new VerticalDivider.Builder(getContext())
                    .color(Color.TRANSPARENT)
                    .size(DensityUtil.dp2px(8f))
                    .build());
        }
    }

    public void setData(final List<AttentionInfo> items) {
        // An empty list hides the list and the tip and returns without replacing the adapter.
        if (ListUtil.isEmpty(items)){
            mRecyclerView.setVisibility(GONE);
            mTipTxt.setVisibility(GONE);
            return;
        }

        mRecyclerView.setVisibility(VISIBLE);
        mTipTxt.setVisibility(VISIBLE);

        // A new adapter built over the given items is set on every call.
        mRecyclerView.setAdapter(new BaseQuickAdapter<AttentionInfo, ItemViewHolder>(R.layout
                .item_attention_recommend, items) {
            @Override
            protected void convert(ItemViewHolder helper, final AttentionInfo item) {
                if (item == null) return;

                helper.setAvatarUrl(R.id.item_topic_avatar_image, item.getHead_pic());
                // An avatar tap logs an analytics event and then opens that user's home screen.
                helper.getView(R.id.item_topic_avatar_image).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsHelper.getInstance().onEvent("grzy_tab2_1");
                        HomeActivity.start(AttentionHeadView.this.getContext(), item.getUid());
                    }
                });

                helper.setText(R.id.item_nickname_txt, item.getNickname());
                helper.setText(R.id.item_desc_txt, item.getAuthenticate());

                AttentionButton attentionButton = (AttentionButton) helper.getView(R.id
                        .attention_btn_view);
                attentionButton.setData(item.getIs_concern(), item.getUid());
                // Writing the status into the item means a later convert on a recycled row passes
                // the updated value to setData.
                attentionButton.setOnStatusListener(new AttentionButton.OnStatusListener() {
                    @Override
                    public void updateStatus(int status) {
                        item.setIs_concern(status);
                    }
                });

                // tracking
                try {
                    // The position is 1-based; indexOf finds the first equal item, and any
                    // exception from tracking is ignored so the row still binds.
                    AnalyticsHelper.getInstance().trackFollowTab(items.indexOf(item) + 1);
                } catch (Exception e) {
                }
            }
        });
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
    }
}
