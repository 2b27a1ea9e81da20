/*
 * A like button that shows an icon and a formatted like count. A click checks login, then profile
 * completeness, then that an id was set, and only then calls UserService.likeTopic. A like that
 * succeeds, or a reply saying the user already liked while the view still shows not liked, raises
 * mCount, shows the liked state, plays the pressed animation and reports (1, mCount) to the
 * RangeListener. setData loads the count, id, liked flag and listener, and setCount draws the icon
 * and the count text that every other path uses.
 */
package com.bravono.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.ToastUtils;
import com.common.widget.Base2Layout;
import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.interfaces.RangeListener;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.LoginActivity;

import java.text.DecimalFormat;

/**
 * 功能：点赞
 */

public class StarView extends Base2Layout {

    @BindView(R.id.star_layout)
    RelativeLayout mStarLayout;
    @BindView(R.id.star_img)
    ImageView mImg;
    @BindView(R.id.star_txt)
    TextView mTxt;

    private float mImgSize = 15;
    private int mCountFont = 12;
    @ColorInt
    private int mCountColor = Color.parseColor("#66676b");
    @LayoutRes
    private int mLayoutResId;
    private int mIconResId;

    /**
     * Current like count, changed by setData, by clicks, and by plusOne and minusOne.
     */
    private int mCount;
    private String mId;
    /**
     * Liked flag, where any nonzero value means liked. setCount sets it, and the already-liked
     * branch of the click reads it.
     */
    private int mIsStar;

    public StarView(@NonNull Context context) {
        super(context);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // The default icon is reset before the attributes are read, so an icon attribute overrides
        // it.
        mIconResId = R.mipmap.star_pressed_1;
        mCountColor = Color.parseColor("#66676b");
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StarView);

            // 图标
            if (ta.hasValue(1)) {
                mIconResId = ta.getResourceId(1, R.mipmap.star_pressed_1);
            }
            // 自定义布局
            if (ta.hasValue(0)) {
                mLayoutResId = ta.getResourceId(0, 0);
            }
            ta.recycle();
        }
        // A custom layout replaces view_star_dynamic, so it must contain star_layout, star_img and
        // star_txt, which the binding requires.
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.view_star_dynamic, this, false);
    }

    @Override
    public void initView() {
        // Shows the icon chosen in onCreateView, skipping a zero id.
        if (mIconResId > 0) {
            mImg.setImageResource(mIconResId);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!UserInfoStore.getInstance().isLoggedIn()) {
                    LoginActivity.start(getContext());
                    return;
                }

                if (UserInfoStore.getInstance().isProfileIncomplete()) {
                    CompleteInfoActivity.start(getContext());
                    return;
                }

                // With an empty id, as setData(String, int) sets, a click stops here after the
                // login checks and sends nothing.
                if (TextUtils.isEmpty(mId)) {
                    return;
                }

                UserService.getInstance().likeTopic(mId, new GsonSubscriber<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean result) {
                        if (result.isSuccess()) {
                            mCount++;
                            setCount(mCount, 1);
                            mImg.setImageResource(R.drawable.star_pressed_animation);
                            // The cast needs star_pressed_animation to be an animation-list
                            // drawable.
                            AnimationDrawable animationDrawable = (AnimationDrawable) mImg.getDrawable();
                            animationDrawable.start();
                            if (mOnStarListener != null) {
                                mOnStarListener.onRangeChanged(1, mCount);
                            }
                        } else if (result.hadStar()) {
                            ToastUtils.showToast("" + result.getMsg());
                            if (mIsStar == 0) {
                                setCount(++mCount, 1);
                                mImg.setImageResource(R.drawable.star_pressed_animation);
                                AnimationDrawable animationDrawable = (AnimationDrawable) mImg.getDrawable();
                                animationDrawable.start();
                                if (mOnStarListener != null) {
                                    mOnStarListener.onRangeChanged(1, mCount);
                                }
                            }
                        } else {
                            ToastUtils.showToast("" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showToast(R.string.network_not_work);
                    }
                });
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(String count, int isStar) {
        // A count that cannot be parsed, such as "12a", shows as 0. An empty id and a null
        // listener are passed, so clicks do nothing and nobody is notified.
        int countNum = 0;
        try {
            countNum = Integer.parseInt(count);
        } catch (Exception e) {
        }
        setData(countNum, isStar, "", null);
    }

    /**
     * 设置数据
     */
    public void setData(int count, int isStar, String id, RangeListener listener) {
        // A logged-out user is always shown as not liked, whatever isStar says.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            isStar = 0;
        }
        mCount = count;
        mId = id;
        mIsStar = isStar;

        setCount(mCount, isStar);
        mOnStarListener = listener;
    }

    /**
     * 设置数量
     */
    public void setCount(int count, int isStar) {
        mIsStar = isStar;
        // Any nonzero isStar shows the filled star; zero shows the icon from onCreateView.
        if (isStar != 0) {
            mImg.setImageResource(R.mipmap.star_pressed_11);
        } else {
            mImg.setImageResource(mIconResId);
        }

        String tx = getContext().getResources().getString(R.string.star_view_default_tip);
        // A count of 0 or less shows the default tip, 1 to 9999 shows as is, and 10000 or more
        // shows in units of ten thousand with one decimal and a W, e.g. 12345 gives "1.2W" and
        // 10000 gives "1.0W".
        if (count > 0 && count < 10000) {
            tx = "" + count;
        } else if (count >= 10000) {
            DecimalFormat df = new DecimalFormat("######0.0");
            tx = df.format((float) count / 10000) + "W";
        }
        mTxt.setText(tx + "");
    }

    public int getCount() {
        return mCount;
    }


    /**
     * 计数+1
     */
    public void plusOne() {
        // Raises the count and shows the liked state with the animation, but does not call the
        // listener.
        setCount(++mCount, 1);
        mImg.setImageResource(R.drawable.star_pressed_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImg.getDrawable();
        animationDrawable.start();
    }

    /**
     * 计数-1
     */
    public void minusOne() {
        // Lowers the count and marks it not liked. The count can drop to 0 or below, which shows
        // the default tip; the pressed animation then replaces the icon setCount just set.
        setCount(--mCount, 0);
        mImg.setImageResource(R.drawable.star_pressed_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImg.getDrawable();
        animationDrawable.start();
    }

    /**
     * Receives (1, mCount) after a like from a click; setData replaces it.
     */
    private RangeListener mOnStarListener;

}
