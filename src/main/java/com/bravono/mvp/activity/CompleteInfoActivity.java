/*
 * Lets a logged-in user fill in whichever of avatar, nickname and sex are still missing in
 * UserInfoStore, showing only those rows and a tip that names them. Picks land in mHeadPic,
 * mNickname and mSex: the avatar through ChoosePicDialog and AvatarHelper's callback, the sex
 * through the two option clicks, and the nickname from the edit text on submit. onFinishBtnClicked
 * checks each missing item in turn, passes null for items already set, and calls the presenter,
 * which reports back through setSuccess to close the screen. The launch mode only decides whether
 * the toolbar shows a back button or a skip link.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.filter.LengthLimitFilter;
import com.common.manager.UniversalImageLoader;
import com.common.util.ClickUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bravono.R;
import com.bravono.dialog.ChoosePicDialog;
import com.bravono.manager.AvatarHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.CompleteInfoContract;
import com.bravono.mvp.presenter.CompleteInfoPresenter;
import com.bravono.widget.EmojiClearEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Class is used for:完善用户头像、昵称、性别信息
 *
 */

public class CompleteInfoActivity extends BaseExtraActivity implements CompleteInfoContract.CompleteInfoView {

    /**
     * Extra key carrying the launch mode that init reads.
     */
    private final static String KEY_MODE = "key_mode";

    @BindView(R.id.complete_info_tip_txt)
    TextView mTipTxt;
    @BindView(R.id.complete_info_avatar_layout)
    View mAvatarView;
    @BindView(R.id.complete_info_avatar_img)
    RoundedImageView mAvatarImg;//头像
    @BindView(R.id.complete_info_nickname_view)
    View mNicknameView;
    @BindView(R.id.complete_info_nickname_edit)
    EmojiClearEditText mNickNameEdit;//昵称
    @BindView(R.id.complete_info_nickname_divider_view)
    View mNicknameDividerView;
    @BindView(R.id.complete_info_sex_view)
    View mSexView;
    @BindView(R.id.complete_info_sex_man_img)
    ImageView mManImg;//男
    @BindView(R.id.complete_info_sex_man_text)
    TextView mManText;
    @BindView(R.id.complete_info_sex_woman_img)
    ImageView mWomanImg;//女
    @BindView(R.id.complete_info_sex_woman_text)
    TextView mWomanText;
    @BindView(R.id.complete_info_sex_divider_view)
    View mSexDividerView;
    @BindView(R.id.custom_toolbar_skip_text)
    TextView mSkipTxt;
    @BindView(R.id.custom_toolbar_back_btn)
    ImageButton backBtn;

    /**
     * Injected presenter that receives the collected values in submitInfo and calls setSuccess
     * back.
     */
    @Inject
    CompleteInfoPresenter mPresenter;

    /**
     * Holds the URL from the avatar callback. onFinishBtnClicked clears it when an avatar already
     * exists, so it is not resubmitted.
     */
    private String mHeadPic;//头像
    private String mNickname;//昵称
    /**
     * Holds "1" after the man option, "-1" after the woman option, and null until either is
     * tapped.
     */
    private String mSex;//性别

    /**
     * Stays 0 when the intent has no extras. Only 1001 switches the toolbar to the skip link.
     */
    private int mMode;

    /**
     * Logged-out users are sent to LoginActivity with 1013 instead. Logged-in users open this
     * screen unless the click counts as a fast repeat.
     */
    public static void start(Context context, int mode) {
        UserInfoStore instance = UserInfoStore.getInstance();
        if (!instance.isLoggedIn()) {
            LoginActivity.start(context, 1013);
        } else {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, CompleteInfoActivity.class);
                intent.putExtra(KEY_MODE, mode);
                context.startActivity(intent);
            }
        }
    }

    /**
     * The default entry uses mode 2001, which shows the back button rather than skip.
     */
    public static void start(Context context) {
        start(context, 2001);
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_complete_info_layout;
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMode = bundle.getInt(KEY_MODE);
        }

        // Exactly one of back and skip is made visible, so the screen keeps one way out.
        if (mMode == 1001) {
            backBtn.setVisibility(View.GONE);
            mSkipTxt.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.VISIBLE);
            mSkipTxt.setVisibility(View.GONE);
        }

        backBtn.setImageResource(R.drawable.icon_delete_black);
        // bit flags of missing items: 1 avatar, 2 nickname, 4 sex
        int number = 0;
        if (UserInfoStore.getInstance().hasUploadedAvatar()) {
            mAvatarView.setVisibility(View.GONE);
        } else {
            mAvatarView.setVisibility(View.VISIBLE);
            // A missing avatar adds 1.
            number++;
        }
        if (TextUtils.isEmpty(UserInfoStore.getInstance().getNickname())) {
            mNicknameView.setVisibility(View.VISIBLE);
            mNicknameDividerView.setVisibility(View.VISIBLE);
            LengthLimitFilter filter = new LengthLimitFilter(24);    //限制昵称只能输入24个字符
            mNickNameEdit.setFilters(new InputFilter[]{filter});

            // Strips whitespace from the nickname as the user types.
            mNickNameEdit.setAddTextWatcher(new EmojiClearEditText.AddTextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String str = mNickNameEdit.getText().toString();
                    // The pattern matches runs of whitespace, including empty matches, so
                    // replaceAll removes every space, tab and line break.
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(str);
                    str = m.replaceAll("").trim();
                    // Rewrites the text only when stripping changed something. setText fires this
                    // watcher again, but the second pass finds nothing to strip, which ends the
                    // loop.
                    if (!mNickNameEdit.getText().toString().equals(str)) {
                        mNickNameEdit.setText(str);
                        // setText resets the cursor, so it is moved back to the end of the cleaned
                        // text.
                        mNickNameEdit.setSelection(str.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // A missing nickname adds 2, done as two increments.
            number++;
            number++;
        } else {
            mNicknameView.setVisibility(View.GONE);
            mNicknameDividerView.setVisibility(View.GONE);
        }
        if (UserInfoStore.getInstance().isSexSet()) {
            mSexView.setVisibility(View.GONE);
            mSexDividerView.setVisibility(View.GONE);
        } else {
            mSexView.setVisibility(View.VISIBLE);
            mSexDividerView.setVisibility(View.VISIBLE);
            // A missing sex adds 4, so number ends between 0 and 7. For example, a missing avatar
            // and sex give 1 + 4 = 5, which picks the avatar-and-sex tip.
            number++;
            number++;
            number++;
            number++;
        }
        LogUtils.debug(TAG, "setValue:" + number);
        String text;
        // Each case names exactly the items whose flags are in number. Case 0 and default share
        // the all-three text with case 7.
        switch (number) {
            case 0:
            default:
                text = "您还未设置头像、昵称、性别，全部设置才可以发布点赞关注~";
                break;
            case 1:
                text = "您还未设置头像，设置后才可以发布点赞关注~";
                break;
            case 2:
                text = "您还未设置昵称，设置后才可以发布点赞关注~";
                break;
            case 3:
                text = "您还未设置头像、昵称，全部设置后才可以发布点赞关注~";
                break;
            case 4:
                text = "您还未设置性别，设置后才可以发布点赞关注~";
                break;
            case 5:
                text = "您还未设置头像、性别，全部设置后才可以发布点赞关注~";
                break;
            case 6:
                text = "您还未设置昵称、性别，全部设置后才可以发布点赞关注~";
                break;
            case 7:
                text = "您还未设置头像、昵称、性别，全部设置才可以发布点赞关注~";
                break;
        }
        mTipTxt.setText(text);
    }

    @OnClick(R.id.custom_toolbar_skip_text)
    void skipClicked() {
        finish();
    }

    /**
     * 设置头像
     */
    @OnClick(R.id.complete_info_avatar_img)
    void avatarClicked() {
        // Both choices feed the same callback: the picked avatar's URL is displayed and kept in
        // mHeadPic for submission.
        ChoosePicDialog imageDialog = new ChoosePicDialog(self);
        imageDialog.setPicChooseListener(new ChoosePicDialog.PicChooseListener() {
            @Override
            public void onCameraChosen() {
                AvatarHelper.getInstance().pickAvatar(self, AvatarHelper.UploadType.CAMERA_PICK, new AvatarHelper.AvatarCallback() {
                    @Override
                    public void onAvatarSelected(String avatarUrl) {
                        //显示头像
                        UniversalImageLoader.getInstance().displayAvatar(mAvatarImg, avatarUrl);
                        // mHeadPic is the value onFinishBtnClicked checks before it submits.
                        mHeadPic = avatarUrl;
                    }
                });
            }

            @Override
            public void onGalleryChosen() {
                //从相册选择照片
                AvatarHelper.getInstance().pickAvatar(self, AvatarHelper.UploadType.GALLERY_PICK, new AvatarHelper.AvatarCallback() {
                    @Override
                    public void onAvatarSelected(String avatarUrl) {
                        //显示头像
                        UniversalImageLoader.getInstance().displayAvatar(mAvatarImg, avatarUrl);
                        mHeadPic = avatarUrl;
                    }
                });
            }
        });
        imageDialog.showDialog();
    }

    /**
     * 设置性别为男
     */
    @OnClick(R.id.complete_info_sex_man_view)
    void sexManClicked() {
        // Highlights the man option, resets the woman option to its normal icon and colour, and
        // records "1".
        mManImg.setBackgroundResource(R.mipmap.complete_info_sex_man_selected);
        mManText.setTextColor(Color.parseColor("#4a97ff"));
        mWomanImg.setBackgroundResource(R.mipmap.complete_info_sex_woman_normal);
        mWomanText.setTextColor(Color.parseColor("#babcc8"));
        mSex = "1";
    }

    /**
     * 设置性别为女
     */
    @OnClick(R.id.complete_info_sex_woman_view)
    void sexWomanClicked() {
        // Mirrors sexManClicked: highlights the woman option, resets the man option, and records
        // "-1".
        mManImg.setBackgroundResource(R.mipmap.complete_info_sex_man_normal);
        mManText.setTextColor(Color.parseColor("#babcc8"));
        mWomanImg.setBackgroundResource(R.mipmap.complete_info_sex_woman_selected);
        mWomanText.setTextColor(Color.parseColor("#ff889b"));
        mSex = "-1";
    }

    /**
     * Validation runs in the order avatar, nickname, sex. The first missing one shows a toast and
     * returns without submitting.
     */
    @OnClick(R.id.complete_info_finish_btn)
    void onFinishBtnClicked() {

        //设置头像
        if (!UserInfoStore.getInstance().hasUploadedAvatar()) {
            if (TextUtils.isEmpty(mHeadPic)) {
                ToastUtils.showToast("请选择图片设置头像");
                return;
            }
        } else {
            // When an avatar was already uploaded, any earlier pick is dropped and null is passed
            // instead.
            mHeadPic = null;
        }
        //设置昵称
        if (TextUtils.isEmpty(UserInfoStore.getInstance().getNickname())) {
            // The nickname is read only at this point, already stripped of whitespace by the
            // watcher.
            mNickname = mNickNameEdit.getText().toString();
            if (TextUtils.isEmpty(mNickname)) {
                ToastUtils.showToast("请输入昵称");
                return;
            }
        } else {
            // The stored nickname exists, so null is passed and the edit text is ignored.
            mNickname = null;
        }
        if (!UserInfoStore.getInstance().isSexSet()) {
            if (TextUtils.isEmpty(mSex)) {
                ToastUtils.showToast("请选择性别");
                return;
            }
        } else {
            // Sex is already set, so a tap on either option is discarded.
            mSex = null;
        }
        // Each argument is either a new value or null for an item the user already had.
        mPresenter.submitInfo(mHeadPic, mNickname, mSex);
    }

    /**
     * Presenter callback after a successful submit. Closing the screen is the only reaction.
     */
    @Override
    public void setSuccess() {
        finish();
    }
}
