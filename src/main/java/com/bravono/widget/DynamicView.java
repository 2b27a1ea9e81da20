/*
 * Renders one topic as a card in a two-column list: a cover picture sized to the column, badges
 * for picture and goods counts, a title, the author's avatar and name, and a like control. init
 * computes the column width once. setData lays out the cover from the first picture and wires the
 * avatar and like controls to the topic passed in. Like changes are written back into that topic
 * object, and setEditMode toggles a selection overlay.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.manager.GlideImageLoader;
import com.common.manager.UniversalImageLoader;
import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.ixlefen.widget.EmojiTextView;
import com.selsalor.entity.PicInfo;
import com.bravono.R;
import com.bravono.entity.TopicInfo;
import com.bravono.interfaces.RangeListener;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.utils.ImageUtil;

import java.util.List;

public class DynamicView extends BaseLayout {

    @BindView(R.id.img_bagde_view)
    ImgBadgeView mImgBadgeView;
    @BindView(R.id.commodity_badge_view)
    CommodityBadgeView mCommodityBadgeView;
    @BindView(R.id.item_topic_avatar_image)
    ImageView mAvatarImage;
    @BindView(R.id.nickname_txt)
    EmojiTextView mNicknameTxt;
    @BindView(R.id.image_view)
    RoundImgLoadingView mImageView;
    @BindView(R.id.selected_view)
    SelectedView mSelectedView;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.star_view)
    StarView mStarView;
    @BindView(R.id.dynamic_layout)
    View mConstraintLayout;

    private float mTitleHeight = 0;

    public DynamicView(@NonNull Context context) {
        super(context);
    }

    public DynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicView(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dynamic;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DynamicView, 0, 0);
            typedArray.recycle();
        }

        // Splits the screen width, less 45 dp, into two equal columns. On a 1080 px screen where
        // 45 dp is 135 px, integer division gives (1080 − 135) / 2 = 472.
        imgWidth = (DeviceUtils.getScreenWidth() - DensityUtil.dp2px(45)) / 2;
    }

    /**
     * Pixel width of every cover image; it is set in init and read by each setData call.
     */
    int imgWidth = 0;

    /**
     * The topic must not be null.
     */
    public void setData(final TopicInfo topic) {
        List<PicInfo> goodsList = topic.getGoods_pic();
        // Only the first picture is drawn, but the badge counts all of them.
        if (goodsList != null && goodsList.size() > 0) {
            PicInfo picInfo = goodsList.get(0);
            if (picInfo != null) {
                // The size comes from this adjusted copy, while the image path below is read from
                // the unadjusted first entry.
                picInfo = ImageUtil.fixPicInfo(picInfo);
                // Keeps the aspect ratio at the column width. A 800×1200 picture at 472 wide gets
                // 1200 × 472 / 800 = 708. A width of 0 gives a height of 0.
                int imgHeight = picInfo.getWidth() != 0 ? picInfo.getHeight() * imgWidth / picInfo.getWidth() : 0;
                mImageView.getLayoutParams().width = imgWidth;
                mImageView.getLayoutParams().height = imgHeight;
                mImageView.setHeight(imgHeight).reset();

                UniversalImageLoader.getInstance().displayImagePlain(mImageView.getImg(), goodsList.get(0).getImg_path());
            }

            int goodsSize = goodsList.size();
            mImgBadgeView.setCount(goodsSize);
        } else {
            mImgBadgeView.setCount(0);
            mImageView.getLayoutParams().height = 0;
            mImageView.getImg().setImageDrawable(null);
        }

        mCommodityBadgeView.setCount(topic.getGoods_count());
        String title = topic.getTitle();
        // Falls back to the content when the title is null or empty, and the text view is hidden
        // only when both are empty. If both are null, setText receives "null", but the view is
        // then hidden.
        if (TextUtils.isEmpty(title)) {
            title = topic.getContent();
        }
        mTitleText.setText("" + title);
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setVisibility(VISIBLE);
        } else {
            mTitleText.setVisibility(GONE);
        }
        GlideImageLoader.getInstance().displayAvatar(mAvatarImage, topic.getHead_pic());
        // The listener is replaced on each call, so the avatar opens the home screen for this
        // topic's uid.
        mAvatarImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.start(getContext(), topic.getUid());

            }
        });
        mNicknameTxt.setText("" + topic.getNickname());

        // The callback logs the like and copies the new vote flag and count into the topic, so the
        // entity agrees with the like control if the card is drawn again from it.
        mStarView.setData(topic.getVote_up_count(),topic.getIs_vote_up(),topic.getId(), new RangeListener() {
            @Override
            public void onRangeChanged(int isVoteUp, int voteUpCount) {
                AnalyticsHelper.getInstance().onEvent("dz_dtlb");
                topic.setIs_vote_up(isVoteUp);
                topic.setVote_up_count(voteUpCount);
            }
        });
    }

    public void setEditMode(boolean isEdit) {
        if (isEdit) {
            mSelectedView.setVisibility(VISIBLE);
        } else {
            mSelectedView.setVisibility(GONE);
        }
    }

    public SelectedView getSelectedView() {
        return mSelectedView;
    }
}
