/*
 * Shows a horizontal row of avatars of people who liked something, with an optional tip line and
 * an optional like-count label; XML attributes read once in init turn each of these on or off.
 * setLikeHeads replaces the whole row and the count, and addLikeHead puts one avatar at the front,
 * using the current user when given null. Both methods change mItems, which is the list the
 * adapter was given, and then call notify or install a new adapter. The count label is updated
 * only while it is visible, so its visibility from init decides whether mVoteUpCount changes in
 * addLikeHead.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.common.decoration.VerticalDivider;
import com.common.util.DensityUtil;
import com.common.util.ListUtil;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.adapter.StarHeadAdapter;
import com.bravono.entity.HeadInfo;
import com.bravono.manager.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class StarHeadView extends BaseLayout {

    @BindView(R.id.star_head_tip_txt)
    TextView mTipTxt;//顶部提示语
    @BindView(R.id.star_head_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.star_head_count_txt)
    TextView mCountTxt;//点赞数量

    private StarHeadAdapter mAdapter;
    private List<HeadInfo> mItems = new ArrayList<>();

    public StarHeadView(@NonNull Context context) {
        super(context);
    }

    public StarHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_star_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // 提示文字
        String tip = null;
        boolean isCount = false;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StarHeadView);
            // Index 0 of the StarHeadView styleable holds the tip text, and index 1 holds the
            // show-count flag.
            tip = ta.getString(0);
            isCount = ta.getBoolean(1, false);
        }
        // With no attributes, or an empty tip, the tip line is hidden.
        if (TextUtils.isEmpty(tip)) {
            mTipTxt.setVisibility(GONE);
        } else {
            mTipTxt.setText(tip);
            mTipTxt.setVisibility(VISIBLE);
        }
        if(isCount){
            mCountTxt.setVisibility(VISIBLE);
        }else{
            mCountTxt.setVisibility(GONE);
        }
        // 列表
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Adds 5dp of spacing between the avatars in the row.
        mRecyclerView.addItemDecoration(new VerticalDivider.Builder(getContext())
                .color(0)
                .size(DensityUtil.dp2px(5.0F))
                .build());
        // The adapter gets mItems, the same list the methods below change before they call notify.
        mAdapter = new StarHeadAdapter(mItems);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
    }

    /**
     * 添加头像，超出时移除多余的
     */
    public void addLikeHead(HeadInfo headInfo) {
        // A null head stands for the logged-in user, built from UserInfoStore.
        if (headInfo == null) {
            headInfo = new HeadInfo();
            headInfo.setUid(UserInfoStore.getInstance().getUid());
            headInfo.setHead_pic(UserInfoStore.getInstance().getHeadPath());
            headInfo.setNickname(UserInfoStore.getInstance().getNickname());
        }
        // The size is read before any change. The list keeps at most seven entries: with 7, index
        // 6 is removed, the new head goes in at 0 and the size is 7 again; with 3, the new head is
        // simply inserted and the size becomes 4.
        final int size = mItems.size();
        if (size >= 7) {
            mAdapter.notifyItemRemoved(6);
            mItems.remove(6);
        }
        if (size >= 6) {
            mAdapter.notifyItemChanged(6);
        }
        mItems.add(0, headInfo);
        mAdapter.notifyItemInserted(0);
        // When the list holds more than six entries, the last position is refreshed, e.g. position
        // 6 when the size is 7.
        if (mItems.size() > 6) {
            mAdapter.notifyItemChanged(mItems.size() - 1);
        }
        // The count goes up only while the label is shown, so a hidden label leaves mVoteUpCount
        // as setLikeHeads set it.
        if(mCountTxt.getVisibility() == VISIBLE){
            mVoteUpCount ++;
            mCountTxt.setText(mVoteUpCount + "次赞");
        }
    }


    //点赞人数
    private int mVoteUpCount = 0;

    /**
     * 显示列表
     */
    public void setLikeHeads(List<HeadInfo> items, String userId) {
        // The like count starts at 0 in this form.
        setLikeHeads(items, userId, 0);
    }

    /**
     * 显示列表
     */
    public void setLikeHeads(List<HeadInfo> items, String userId, int voteUpCount) {
        // An empty list hides the whole view and leaves the old items and the old count in place.
        if (ListUtil.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            mVoteUpCount = voteUpCount;
            mItems.clear();
            // A new adapter over the same mItems, tagged with userId, replaces the one created in
            // init.
            mAdapter = new StarHeadAdapter(mItems);
            mAdapter.setId(userId);
            mRecyclerView.setAdapter(mAdapter);

            // More than six heads become the first six plus a blank HeadInfo as the seventh entry,
            // e.g. 10 heads give 7 entries; exactly six are shown as they are.
            if (items.size() > 6) {
                mItems.addAll(items.subList(0, 6));
                mItems.add(new HeadInfo());
            } else {
                mItems.addAll(items);
            }
            if(mCountTxt.getVisibility() == VISIBLE){
                mCountTxt.setText(mVoteUpCount + "次赞");
            }
            setVisibility(VISIBLE);
        }
    }
}
