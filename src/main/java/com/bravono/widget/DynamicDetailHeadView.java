/*
 * Fills the header of a topic detail screen from one TopicInfo and keeps its favourite counter in
 * step with later user actions. setData stores the topic in mInfo and pushes its fields into the
 * bound child views. The works-label click handler, the counter methods and updatePlusOne all read
 * that stored topic afterwards, so setData must run before any of them. The favourite counters
 * edit mInfo in place and redraw the tip line from it. Getters hand out the user view, like-heads
 * view and delete view so the hosting screen can attach its own behaviour.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.common.widget.BaseLayout;
import com.ixlefen.widget.EmojiTextView;
import com.selsalor.entity.PicInfo;
import com.bravono.R;
import com.bravono.entity.TopicInfo;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.SearchActivity;

public class DynamicDetailHeadView extends BaseLayout {

    @BindView(R.id.dynamic_head_adapt_banner_view)
    AdaptBannerView mBannerView;
    @BindView(R.id.dynamic_head_user_view)
    UserView mUserView;
    @BindView(R.id.dynamic_head_attention_btn_view)
    AttentionButton mAttentionButton;
    @BindView(R.id.dynamic_head_title_txt)
    TextView mTitleTxt;
    @BindView(R.id.dynamic_head_detail_txt)
    EmojiTextView mDetailTxt;
    @BindView(R.id.dynamic_head_relate_dynamic_view)
    WorksLabelView mWorksLabelView;
    @BindView(R.id.dynamic_head_tip_txt)
    TextView mTipTxt;
    @BindView(R.id.dynamic_head_recommend_commodity_view)
    RecommendGoodsView mRecommendGoodsView;
    @BindView(R.id.dynamic_head_star_head_view)
    StarHeadView mStarHeadView;
    @BindView(R.id.dynamic_head_delete_view)
    View mDeleteView;

    /**
     * Null until the first setData call with a non-null topic; the favourite counter methods do
     * nothing while it is null.
     */
    private TopicInfo mInfo;

    public DynamicDetailHeadView(@NonNull Context context) {
        super(context);
    }

    public DynamicDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicDetailHeadView(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dynamic_detail_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        mBannerView.setOnPagerListener(new AdaptBannerView.OnPagerListener() {
            @Override
            public void onChange(int index, int picSize) {

            }

            @Override
            public void onPageSelected(int index, PicInfo picInfo) {

            }
        });

        mWorksLabelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().onEvent("ss_dtxq_zp");
                if (NetworkUtils.isConnected()) {
                    SearchActivity.start(getContext(), mInfo.getAnime());
                } else {
                    ToastUtils.showToast(R.string.network_not_work);
                }
            }
        });
    }

    public void setData(final TopicInfo topic) {
        // A null topic leaves the views and mInfo as they were after the previous call.
        if (topic == null) {
            return;
        }
        mInfo = topic;

        mBannerView.clearPosition();
        mBannerView.setData(topic.getGoods_pic());

        mUserView.setData(topic.getHead_pic(), topic.getNickname(),topic.getTime(), topic.getUid());

        mAttentionButton.setData(topic.getIs_concern(), topic.getUid());

        // A new listener is set on every call because it captures this topic. A status change is
        // logged and written back into the topic, so later reads of is_concern match the button.
        mAttentionButton.setOnStatusListener(new AttentionButton.OnStatusListener() {
            @Override
            public void updateStatus(int status) {
                AnalyticsHelper.getInstance().onEvent("gz_dtxq");
                topic.setIs_concern(status);
            }
        });

        String title = topic.getTitle();
        String detail = topic.getContent();
        // Title and content are each hidden with GONE when null or empty, so an empty field takes
        // up no space in the layout.
        if (TextUtils.isEmpty(title)) {
            mTitleTxt.setVisibility(View.GONE);
        }else{
            mTitleTxt.setVisibility(View.VISIBLE);
            mTitleTxt.setText("" + title);
        }

        if (TextUtils.isEmpty(detail)) {
            mDetailTxt.setVisibility(View.GONE);
        }else{
            mDetailTxt.setVisibility(View.VISIBLE);
            mDetailTxt.setText("" + detail);
        }

        mRecommendGoodsView.setData(topic.getGoods_list());

        mWorksLabelView.setLabel(topic.getAnime());

        // The tip line is the browse count and its label, a dot separator, then the favourite
        // count and its label; plusFavOne and minusFavOne rebuild the same string.
        mTipTxt.setText(mInfo.getBrowse_num() + "阅读" + " • " + mInfo.getFav() + "收藏");

        mStarHeadView.setLikeHeads(topic.getVote_up_head(), topic.getId(), topic.getVote_up_count());

        // The delete control is shown only when the topic's uid equals the uid stored for the
        // current user.
        if (topic.getUid().equals(UserInfoStore.getInstance().getUid())) {
            mDeleteView.setVisibility(VISIBLE);
        } else {
            mDeleteView.setVisibility(GONE);
        }
    }

    public StarHeadView getStarHeadView() {
        return mStarHeadView;
    }

    /**
     * The count is stored as a string. A value that does not parse, including null, counts as 0,
     * so "12" becomes "13" and "abc" becomes "1".
     */
    public void plusFavOne() {
        if (mInfo != null) {
            int fav = 0;
            try {
                fav = Integer.parseInt(mInfo.getFav());
            } catch (Exception e) {
            }
            mInfo.setFav((fav + 1) + "");
            mTipTxt.setText(mInfo.getBrowse_num() + "阅读" + " • " + mInfo.getFav() + "收藏");
        }
    }

    /**
     * Parses the same way as plusFavOne and has no lower bound, so "0" becomes "-1".
     */
    public void minusFavOne() {
        if (mInfo != null) {
            int fav = 0;
            try {
                fav = Integer.parseInt(mInfo.getFav());
            } catch (Exception e) {
            }
            mInfo.setFav((fav - 1) + "");
            mTipTxt.setText(mInfo.getBrowse_num() + "阅读" + " • " + mInfo.getFav() + "收藏");
        }
    }

    public UserView getUserView() {
        return mUserView;
    }

    public TopicInfo getInfo() {
        return mInfo;
    }

    /**
     * Needs setData to have run first. Redraws the like heads with the stored vote count plus one
     * but does not write that count back into mInfo, so a second call still shows the stored count
     * plus one.
     */
    public void updatePlusOne() {
        mStarHeadView.setLikeHeads(mInfo.getVote_up_head(),mInfo.getId(),mInfo.getVote_up_count() + 1);
    }

    public int getPicDisplayHeight() {
        return mBannerView.getPicDisplayHeight();
    }

    public View getDeleteView() {
        return mDeleteView;
    }
}
