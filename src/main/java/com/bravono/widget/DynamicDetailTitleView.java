/*
 * Shows a topic author's nickname and avatar as a title bar. setData does nothing for a null
 * topic. Otherwise it writes the nickname into the emoji text view and hands the avatar address to
 * the shared image loader.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.common.manager.UniversalImageLoader;
import com.common.widget.BaseLayout;
import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;
import com.bravono.entity.TopicInfo;

public class DynamicDetailTitleView extends BaseLayout {

    @BindView(R.id.dynamic_detail_title_txt)
    EmojiTextView mTitleTxt;
    @BindView(R.id.dynamic_detail_head_img)
    ImageView mHeadImg;

    public DynamicDetailTitleView(@NonNull Context context) {
        super(context);
    }

    public DynamicDetailTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicDetailTitleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dynamic_detail_title;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {

    }

    public void setData(TopicInfo info) {
        if (info == null) {
            return;
        }
        // String.format with %s renders a null nickname as the text "null".
        mTitleTxt.setText(String.format("%s", info.getNickname()));

        UniversalImageLoader.getInstance().displayAvatar(mHeadImg,info.getHead_pic());

    }
}
