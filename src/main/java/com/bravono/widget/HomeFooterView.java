/*
 * Empty-state footer shown under the home page header. init sizes it to fill the screen height
 * left below the status bar and a fixed 288dp header. refresh then picks one of two looks by
 * comparing the stored uid with the logged-in user's uid. The own-profile look has a send button
 * and a prompt to post; the other-user look hides the button and shows a "nothing posted" message
 * with a different icon.
 */
package com.bravono.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.util.DensityUtil;
import com.common.util.DeviceUtils;
import com.common.widget.BaseLayout;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;

/**
 * 功能：首页底部空布局
 */
public class HomeFooterView extends BaseLayout {
    @BindView(R.id.home_empty_image)
    ImageView mImageView;
    @BindView(R.id.home_empty_msg_text)
    TextView mMsgText;
    @BindView(R.id.home_empty_send_btn)
    Button mSendBtn;

    /**
     * Stays null until setUid receives a non-empty value, and refresh calls equals on it, so
     * refresh needs setUid first.
     */
    private String mUid;

    public HomeFooterView(@NonNull Context context) {
        super(context);
    }

    public HomeFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFooterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_footer;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // For example, a 1920px screen with a 72px status bar and 288dp = 864px at 3x gives 1920 -
        // 72 - 864 = 984px of height.
        int baseHeight = DeviceUtils.getScreenHeight() - DeviceUtils.getStatusBarHeight(getContext());
        int headerViewHeight = DensityUtil.dp2px(288.0F);
        int viewHeight = baseHeight - headerViewHeight;

        // Replaces any layout params with plain full-width ones of the computed height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
    }

    public void refresh() {
        if (mUid.equals(UserInfoStore.getInstance().getUid())) {
            mSendBtn.setVisibility(VISIBLE);
            mMsgText.setText("快来发布第一条动态吧~");
            //更换图标
            mImageView.setBackgroundResource(R.mipmap.empty_home);
        } else {
            mSendBtn.setVisibility(GONE);
            mMsgText.setText("TA还没有发布动态~");
            mImageView.setBackgroundResource(R.mipmap.home_ta_empty);
        }
    }

    public void setUid(String uid) {
        // An empty or null uid is ignored: the old uid and the current look both stay.
        if (!TextUtils.isEmpty(uid)) {
            mUid = uid;
            refresh();
        }
    }

    /**
     * Exposes the send button so the owning screen can attach its own click action.
     */
    public Button getSendBtn() {
        return mSendBtn;
    }
}
