/*
 * Renders the header of the user's own profile page from UserInfoStore. When a user is logged in
 * it shows the nickname, a fixed sign line, the avatar and the follow and fan counts; otherwise it
 * shows the logged-out panel with zero counts. ButterKnife-bound click handlers log an analytics
 * event and then open the home, follow, fan, login or profile screens, and several of them send
 * logged-out users to login first. changeView reads the store afresh on each call, so it can be
 * run again to pick up a changed login state or profile. Tapping the avatar opens a picture
 * chooser that uploads a new avatar.
 */
package com.bravono.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.common.util.ClickUtil;
import com.common.widget.BaseLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;
import com.bravono.manager.AvatarHelper;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.dialog.ChoosePicDialog;
import com.bravono.mvp.activity.AttentionActivity;
import com.bravono.mvp.activity.FansActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MyInfoActivity;

public class MyHeadView extends BaseLayout {

    @BindView(R.id.my_head_user_avatar_image)
    RoundedImageView mAvatarImg;
    @BindView(R.id.my_head_user_name_text)
    TextView mNameText;
    @BindView(R.id.my_head_user_sign_text)
    TextView mSignText;
    @BindView(R.id.my_head_login_view)
    View mLoginView;
    @BindView(R.id.my_head_no_login_view)
    View mNoLoginView;
    @BindView(R.id.my_head_attention_text)
    TextView mAttentionText;
    @BindView(R.id.my_head_fans_text)
    TextView mFansText;

    public MyHeadView(@NonNull Context context) {
        super(context);
    }

    public MyHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_my_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        changeView();
    }

    @OnClick(R.id.my_head_home_view)
    void homeClicked() {
        AnalyticsHelper.getInstance().onEvent("grzy_tab5");
        HomeActivity.start(getContext(), UserInfoStore.getInstance().getUid());
        ReqHelper.refreshUserInfo();
    }

    @OnClick(R.id.my_head_attention_view)
    void attentionClicked() {
        AnalyticsHelper.getInstance().onEvent("tab5_wdgz");
        AttentionActivity.start(getContext(), UserInfoStore.getInstance().getUid());
    }

    @OnClick(R.id.my_head_fans_view)
    void fansClicked() {
        AnalyticsHelper.getInstance().onEvent("tab5_wdfs");
        FansActivity.start(getContext(), UserInfoStore.getInstance().getUid());
    }

    @OnClick(R.id.my_head_login_btn)
    void loginClicked() {
        AnalyticsHelper.getInstance().onEvent("tab5_dl");
        LoginActivity.start(getContext());
    }

    @OnClick(R.id.my_head_user_name_text)
    void nameClick(){
        AnalyticsHelper.getInstance().onEvent("wdzl_tab5");
        // Logged-out users are sent to login instead of the profile screen, and the early return
        // keeps MyInfoActivity from opening as well.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }
        MyInfoActivity.start(getContext());
    }

    @OnClick(R.id.my_head_no_login_avator_img)
    void noLoginAvoatorImg() {
        // Acts only when logged out; a tap while logged in does nothing.
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.my_head_no_login_nikname_txt)
    void noLoginNicknameTxt() {
        if (!UserInfoStore.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
        }
    }

    /**
     * 切换视图
     */
    public void changeView() {
        if (UserInfoStore.getInstance().isLoggedIn()) {
            mLoginView.setVisibility(VISIBLE);
            mNoLoginView.setVisibility(GONE);
            mNameText.setText(UserInfoStore.getInstance().getNicknameOrDefault());
            // The sign line is a fixed string and is not read from the store.
            mSignText.setText("专业韩国代购");
            //设置用户头像信息
            setAvatarInfo();
            //关注数
            mAttentionText.setText(String.valueOf(UserInfoStore.getInstance().getFollowCount()));
            mFansText.setText(String.valueOf(UserInfoStore.getInstance().getFansCount()));
        } else {
            // Logged out: the two panels swap and both counts show 0, while name, sign and avatar
            // keep whatever was set before because they are not touched here.
            mLoginView.setVisibility(GONE);
            mNoLoginView.setVisibility(VISIBLE);
            mAttentionText.setText("0");
            mFansText.setText("0");
        }
    }

    private void setAvatarInfo() {
        // Called only from the logged-in branch of changeView. Each call loads the avatar from the
        // stored head path and installs a fresh click listener, replacing the previous one.
        UniversalImageLoader.getInstance().displayAvatar(mAvatarImg, UserInfoStore.getInstance().getHeadPath());

        mAvatarImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the fast-click check, so taps that ClickUtil rejects
                // as too quick are still counted.
                AnalyticsHelper.getInstance().onEvent("tab5_txsc");
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // The login check is needed here because the changeView logged-out branch does not
                // remove this listener, so it stays on the view after a logout.
                if (!UserInfoStore.getInstance().isLoggedIn()) {
                    LoginActivity.start(getContext());
                    return;
                }

                ChoosePicDialog dialog = new ChoosePicDialog(getContext());
                dialog.setPicChooseListener(new ChoosePicDialog.PicChooseListener() {
                    @Override
                    public void onCameraChosen() {
                        // Both choices cast the context to Activity, so the upload path works only
                        // when this view is hosted by an Activity context; any other context
                        // throws ClassCastException.
                        AvatarHelper.getInstance().uploadAvatar((Activity) getContext(), AvatarHelper.UploadType.CAMERA_UPLOAD);
                    }

                    @Override
                    public void onGalleryChosen() {
                        AvatarHelper.getInstance().uploadAvatar((Activity) getContext(), AvatarHelper.UploadType.GALLERY_UPLOAD);
                    }
                });
                dialog.showDialog();
            }
        });
    }
}
