/*
 * Author row showing an avatar, nickname, time, an optional delete button and an optional tip.
 * onCreateView reads XML attributes into fields and inflates either a custom layout or view_user,
 * and initView then applies those fields to the bound views. setData fills in one user's content
 * and makes the avatar and nickname open that user's HomeActivity. The exception is when
 * setIsHomePage has marked this row as shown on that same user's home page. The delete button
 * shows only if it is enabled in XML and the row's uid equals the uid from UserInfoStore.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.manager.AnalyticsHelper;
import com.common.manager.GlideImageLoader;
import com.common.widget.Base2Layout;
import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.HomeActivity;

public class UserView extends Base2Layout {
    /**
     * Custom layout from XML; 0 means the default view_user layout is inflated.
     */
    @LayoutRes
    private int mLayoutResId;

    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.nickname_txt)
    EmojiTextView mNicknameTxt;
    @BindView(R.id.time_txt)
    TextView mTimeTxt;
    @BindView(R.id.delete_txt)
    TextView mDeleteTxt;
    @BindView(R.id.tip_txt)
    TextView mTipTxt;

    private boolean isHomePage = false;
    private String mUid;

    /**
     * Avatar side in pixels; when no attribute is set, the default 32 is used as raw pixels.
     */
    private float mAvatarSize = 32;
    private boolean mIsShowDelete;
    /**
     * Text sizes go to setTextSize(float), which treats them as sp.
     */
    private float mNicknameSize = 14;
    private float mTimeSize = 10;
    @ColorInt
    private int mNicknameColor = Color.parseColor("#34353a");
    @ColorInt
    private int mTimeColor = Color.parseColor("#babcc8");
    private String mTip = "";

    public UserView(@NonNull Context context) {
        super(context);
    }

    public UserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // indices refer to R.styleable.UserView
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserView);
            // The layout is replaced only when the attribute is present; otherwise it stays 0.
            if (typedArray.hasValue(7)) {
                mLayoutResId = typedArray.getResourceId(7, 0);
            }
            mAvatarSize = typedArray.getDimension(2, mAvatarSize);
            mIsShowDelete = typedArray.getBoolean(0, false);
            // getString gives null when the tip attribute is absent, and initView's isEmpty check
            // then hides the tip view.
            mTip = typedArray.getString(1);
            mNicknameColor = typedArray.getColor(4, mNicknameColor);
            mNicknameSize = typedArray.getFloat(3, mNicknameSize);
            mTimeColor = typedArray.getColor(6, mTimeColor);
            mTimeSize = typedArray.getFloat(5, mTimeSize);

            typedArray.recycle();
        }
        // Inflating with attachToRoot false returns the new layout root instead of this view.
        return mLayoutResId > 0 ?
                LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) :
                LayoutInflater.from(getContext()).inflate(R.layout.view_user, this, false);
    }

    @Override
    public void initView() {
        // Non-positive sizes leave the layout's own text size in place.
        if (mTimeSize > 0) {
            mTimeTxt.setTextSize(mTimeSize);
        }
        // An opaque colour such as 0xFF34353A is negative as an int, so this check only skips
        // a colour of zero.
        if (mTimeColor != 0) {
            mTimeTxt.setTextColor(mTimeColor);
        }

        if (mNicknameSize > 0) {
            mNicknameTxt.setTextSize(mNicknameSize);
        }
        if (mNicknameColor != 0) {
            mNicknameTxt.setTextColor(mNicknameColor);
        }

        if (mAvatarSize > 0) {
            // New ConstraintLayout params replace any constraints the layout set on the avatar and
            // keep only the width and height.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) mAvatarSize, (int) mAvatarSize);
            mHeadImg.setLayoutParams(params);
        }

        if (mIsShowDelete) {
            mDeleteTxt.setVisibility(View.VISIBLE);
        }else {
            mDeleteTxt.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mTip)) {
            mTipTxt.setVisibility(View.GONE);
        } else {
            mTipTxt.setText(mTip);
            mTipTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag and uid are read at click time, so calling this after setData still takes effect.
     */
    public void setIsHomePage(boolean i,String uid) {
        isHomePage = i;
        mUid = uid;
    }

    public void setData(String headUrl, String nickname, String time, final String uid) {
        GlideImageLoader.getInstance().displayAvatar(mHeadImg, headUrl);
        mNicknameTxt.setText(strNoNull(nickname));
        mNicknameTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the profile owner's own name on their home page does nothing except
                // log.
                if (isHomePage&&uid.equals(mUid)){
                    Log.i(TAG,"不跳转，忽略");
                    return;
                }
                AnalyticsHelper.getInstance().onEvent("grzy_dt_fbz");
                HomeActivity.start(getContext(), uid);
            }
        });
        mTimeTxt.setText(strNoNull(time));
        mHeadImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the nickname click, so the avatar and the name behave alike.
                if (isHomePage&&uid.equals(mUid)){
                    Log.i(TAG,"不跳转，忽略");
                    return;
                }
                AnalyticsHelper.getInstance().onEvent("grzy_dt_fbz");
                HomeActivity.start(getContext(), uid);
            }
        });
        // When delete is disabled in XML, initView has already hidden it and this block leaves it
        // hidden.
        if (mIsShowDelete){
            if (uid.equals(UserInfoStore.getInstance().getUid())) {
                mDeleteTxt.setVisibility(View.VISIBLE);
            }else {
                mDeleteTxt.setVisibility(View.GONE);
            }
        }

    }

    public TextView getDeleteTxt() {
        return mDeleteTxt;
    }

    /**
     * Only changes the text and keeps the visibility that initView set, so a tip set here stays
     * hidden if no XML tip was given. Returns this for chaining.
     */
    public UserView setTip(String tip){
        mTipTxt.setText(""+tip);
        return this;
    }
}
