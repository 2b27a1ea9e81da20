/*
 * Shows a picture with tag markers laid over it. setData starts loading the image through
 * GlideImageLoader, shows the loading view, then rebuilds one TagItem per UploadTagInfo in the
 * picture's tag list inside mTagContainer. Each TagItem gets a one-item adapter that picks a goods
 * or text tag view and a direction from the tag's fields. It also gets enter and exit animators
 * that switch its visibility. mViewTags and mInfoTags are filled in the same loop, so index i of
 * one matches index i of the other, and isTouchingTags relies on that to map a hit rectangle back
 * to its tag data.
 */
package com.bravono.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.manager.GlideImageLoader;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.widget.BaseLayout;
import com.common.widget.ImgLoadingView;
import com.selsalor.TagDirection;
import com.selsalor.TagAdapter;
import com.selsalor.TagItem;
import com.selsalor.anim.TagAnimator;
import com.selsalor.entity.ItemInfo;
import com.selsalor.entity.PicInfo;
import com.selsalor.entity.UploadTagInfo;
import com.selsalor.views.TagItemView;
import com.selsalor.views.TagLayoutView;
import com.selsalor.widget.GoodsTagView;
import com.selsalor.widget.TextTagView;
import com.bravono.R;

import java.util.ArrayList;
import java.util.List;

public class TagImageView extends BaseLayout {

    @BindView(R.id.img_tag_img)
    ImageView imageView;
    @BindView(R.id.img_tag_container)
    FrameLayout mTagContainer;
    @BindView(R.id.img_loading_view)
    ImgLoadingView mImgLoadingView;

    /**
     * Tag data of the current picture as returned by getTags; null until setData runs, and it may
     * also be null or empty afterwards.
     */
    private List<UploadTagInfo> mInfoTags;
    /**
     * Tag views in the same order as mInfoTags; created in init and cleared on every rebuild.
     */
    private List<TagItem> mViewTags;
    /**
     * Picture whose tags are shown; addTags2Container reads its tag list.
     */
    private PicInfo mPicInfo;

    public TagImageView(@NonNull Context context) {
        super(context);
    }

    public TagImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_img_tag;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        mViewTags = new ArrayList<>();
    }

    public void setData(PicInfo picInfo) {
        // A null picture is ignored, so the previous image and tags stay on screen.
        if (picInfo == null) return;
        mPicInfo = picInfo;
        mImgLoadingView.setVisibility(View.VISIBLE);
        GlideImageLoader.getInstance().display(imageView,mPicInfo.getImg_path());

        // Each call replaces the tag views in the container and in mViewTags with a new set.
        addTags2Container();
    }

    /**
     * 给图片添加标签
     */
    private void addTags2Container() {
        // Old views and list entries are cleared first, so repeated setData calls don't stack tags
        // from earlier pictures.
        mTagContainer.removeAllViews();
        mViewTags.clear();
        mInfoTags = mPicInfo.getTags();
        // With no tags the container stays empty and mViewTags stays cleared, so isTouchingTags
        // finds nothing.
        if (ListUtil.isEmpty(mInfoTags)) return;
        for (int i = 0; i < mInfoTags.size(); i++) {
            // createTagViewGroup also appends to mViewTags, so the new group lands at index i.
            TagItem tagGroup = createTagViewGroup(i, mInfoTags.get(i));
            setTagGroupAnimation(tagGroup);
            mTagContainer.addView(tagGroup);
        }
    }

    /**
     * 创建标签
     */
    private TagItem createTagViewGroup(int i, final UploadTagInfo uploadTagInfo) {
        final TagItem tagGroup = new TagItem(getContext());
        // Adding here, once per loop pass, keeps mViewTags in the same order in which the loop
        // visits mInfoTags.
        mViewTags.add(tagGroup);
        tagGroup.setTagAdapter(new TagAdapter() {
            @Override
            public int getCount() {
                // Each TagItem holds one tag view, built from its own UploadTagInfo.
                return 1;
            }

            @Override
            public TagItemView getItemView(int position) {
                int type = uploadTagInfo.getType();
                int direction = uploadTagInfo.getDirection();

                TagDirection d;
                // Direction 1 maps to LEFT; 0 and any other value, for example 5, fall back to
                // RIGHT.
                switch (direction) {
                    case 0:
                        d = TagDirection.RIGHT;
                        break;
                    case 1:
                        d = TagDirection.LEFT;
                        break;
                    default:
                        d = TagDirection.RIGHT;
                        break;
                }

                TagLayoutView tagLayoutView;
                // Type 2 builds a goods tag; every other type, such as 0 or 1, builds a plain text
                // tag. Both kinds are made read-only through setEditEnable(false).
                if (type == 2) {
                    GoodsTagView goodsTagView = new GoodsTagView(getContext());
                    tagLayoutView = goodsTagView;
                    goodsTagView.setEditEnable(false);
                    goodsTagView.setText(uploadTagInfo.getText());
                    goodsTagView.setDirection(d);
                } else {
                    TextTagView textTagView = new TextTagView(getContext());
                    tagLayoutView = textTagView;
                    textTagView.setEditEnable(false);
                    textTagView.setText(uploadTagInfo.getText());
                    textTagView.setDirection(d);
                }

                return tagLayoutView;
            }
        });


        // Position comes straight from the tag's x and y; their units are whatever
        // TagItem.setPosition expects.
        tagGroup.setPosition(uploadTagInfo.getX(), uploadTagInfo.getY());
        return tagGroup;
    }

    /**
     * 标签动画
     */
    public void setTagGroupAnimation(final TagItem tagGroup) {

        // The enter animator's start listener makes the group visible, so a tag appears as its
        // entry animation begins.
        Animator buttonAnimator = TagAnimator.createEnterAnimator(tagGroup);
        buttonAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tagGroup.setVisibility(View.VISIBLE);
            }
        });
        // When the exit animator ends, the group becomes INVISIBLE rather than GONE, so it keeps
        // its place in the container.
        Animator rotateAnimator = TagAnimator.createExitAnimator(tagGroup);
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tagGroup.setVisibility(View.INVISIBLE);
            }
        });


        // Both animators are handed to the TagItem before apply() is called.
        tagGroup.setExitAnimator(rotateAnimator)
                .setEnterAnimator(buttonAnimator)
                .apply();
    }

    /**
     * 点击图片是否包含标签
     */
    public UploadTagInfo isTouchingTags(float x, float y) {
        // Returns null before any tags have been loaded, since mInfoTags is null until setData
        // runs.
        if (mViewTags == null || mInfoTags == null) return null;
        LogUtils.debug(TAG, "isTouchingTags:" );
        // Groups are checked in list order and the first rectangle containing (x, y) wins, so
        // among overlapping tags the earlier one is returned.
        for (int i = 0; i < mViewTags.size(); i++) {
            TagItem tagGroup = mViewTags.get(i);
            if (tagGroup == null) {
                continue;
            }
            ArrayList<ItemInfo> items = tagGroup.getItems();
            // Uses the same index as the TagItem; this works because both lists were filled in one
            // loop.
            UploadTagInfo uploadTagInfo = mInfoTags.get(i);
            if (items == null) {
                continue;
            }
            int size = items.size();
            for (int m = 0; m < size; m++) {
                LogUtils.debug(TAG, "isTouchingTags size:"+items.size());
                ItemInfo itemInfo = items.get(m);
                LogUtils.debug(TAG, "isTouchingTags left:"+itemInfo.rectF.left+",top:"+itemInfo.rectF.top+",right:"+itemInfo.rectF.right+",bottom:"+itemInfo.rectF.bottom);
                // RectF.contains counts the left and top edges as inside and the right and bottom
                // edges as outside, so x equal to right misses.
                if (itemInfo.rectF.contains(x, y)) {
                    return uploadTagInfo;
                }
            }
        }
        return null;
    }
}
