/*
 * Profile header on the home page. It shows nickname, follow and fan counts, avatar, sex icon and
 * province/city for one HomeData. Comparing the given uid with the logged-in uid from
 * UserInfoStore switches between two modes. Own profile shows an edit button, and an avatar tap
 * opens a camera/gallery chooser for uploading. Another user's profile shows a follow button, and
 * an avatar tap previews the picture. Province and city names come from a table parsed from the
 * city.json asset in init and reloaded by setCityInfo when empty. The follow and fans areas, wired
 * in HomeHeadView_ViewBinding, open lists for the current uid.
 */
package com.bravono.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.widget.BaseLayout;
import com.ixlefen.widget.EmojiTextView;
import com.bravono.R;
import com.bravono.dialog.ChoosePicDialog;
import com.bravono.entity.AddressBean;
import com.bravono.entity.HomeBean;
import com.bravono.manager.AvatarHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.AttentionActivity;
import com.bravono.mvp.activity.FansActivity;
import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.activity.PreviewImageActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能：首页头部view
 */
public class HomeHeadView extends BaseLayout {

    @BindView(R.id.home_head_attention_count_text)
    TextView mAttentionCountText;
    @BindView(R.id.home_head_avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.home_head_sex_img)
    ImageView mSexImg;
    @BindView(R.id.home_head_fans_count_text)
    TextView mFansCountText;
    @BindView(R.id.home_head_name_text)
    EmojiTextView mNameText;
    @BindView(R.id.home_head_address_text)
    TextView mAddressText;
    @BindView(R.id.home_head_attention_state_btn)
    AttentionButton mAttentionBtn;
    @BindView(R.id.home_head_edit_btn)
    View mEditImg;

    /**
     * Set only by setData with a non-empty uid; the follow and fans clicks pass it as is, so
     * before that they pass null.
     */
    private String mUid;
    private HomeBean.HomeData mData;
    /**
     * Province table used for id-to-name lookups. It starts empty and is replaced by the parsed
     * asset when parsing yields a bean.
     */
    private List<AddressBean.ProvinceInfo> mProvinces = new ArrayList<>();

    public HomeHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_head;
    }

    @Override
    public void init(@Nullable AttributeSet attrs) {
        // This analytics listener is in place from construction. setData's other-user branch later
        // sets an empty listener on the same button.
        mAttentionBtn.setSelected(true);
        mAttentionBtn.setOnStatusListener(new AttentionButton.OnStatusListener() {
            @Override
            public void updateStatus(int status) {
                AnalyticsHelper.getInstance().onEvent("gz_grzy");
            }
        });

        //获取省市区信息
        AddressBean bean = JsonUtil.fromJson(AddressBean.class, getJsonFromAssets(getContext()));
        // If parsing gives no bean, the empty list stays, and setCityInfo will try the asset again
        // on first use.
        if (null != bean) {
            mProvinces = bean.getCitylist();
        }
    }

    @OnClick(R.id.home_head_attention_view)
    void attentionClicked() {
        AttentionActivity.start(getContext(), mUid);
    }

    @OnClick(R.id.home_head_fans_view)
    void fansClicked() {
        FansActivity.start(getContext(), mUid);
    }

    public void setData(HomeBean.HomeData data, String uid) {
        // An empty uid logs an error and returns before touching anything, so the previous uid and
        // display remain.
        if (TextUtils.isEmpty(uid)) {
            LogUtils.error(TAG, "UID不能为空");
            return;
        }

        mUid = uid;

        mData = data;
        // With null data the new uid is kept, but nothing on screen changes.
        if (null == mData) {
            return;
        }

        //设置昵称
        if (TextUtils.isEmpty(mData.getNickname())) {
            mNameText.setText("还未设置昵称");
        } else {
            mNameText.setText(String.format("%s", mData.getNickname()));
        }

        long attentionCount = mData.getFollow_count();
        long fansCount = mData.getFans_count();

        // Counts are plain decimal digits with no grouping, e.g. 12000 shows as "12000".
        mAttentionCountText.setText(String.format(Locale.CHINESE, "%d", attentionCount));
        mFansCountText.setText(String.format(Locale.CHINESE, "%d", fansCount));

        setAvatarInfo(mData.getHead_path());
        setSexInfo(mData.getSex());

        // Both branches reassign visibility and listeners on each call, so reusing the header for
        // a different user switches mode correctly.
        if (mUid.equals(UserInfoStore.getInstance().getUid())) {
            mEditImg.setVisibility(VISIBLE);
            mAttentionBtn.setVisibility(GONE);

            mEditImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到个人资料修改页面
                    AnalyticsHelper.getInstance().onEvent("wdzl_grzy");
                    MyInfoActivity.start(getContext());
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the edit button's space, so the layout does not
            // shift between modes.
            mEditImg.setVisibility(INVISIBLE);
            mAttentionBtn.setVisibility(VISIBLE);
            mAttentionBtn.setData(mData.getIs_concern(), mUid);
            mAttentionBtn.setOnStatusListener(new AttentionButton.OnStatusListener() {
                @Override
                public void updateStatus(int status) {
                }
            });
        }

        // Runs last, after the mode is set, since it may parse the asset file when the table is
        // empty.
        setCityInfo(mData.getProvince(), mData.getCity());
    }

    /**
     * 设置头像信息
     */
    private void setAvatarInfo(final String avatarUrl) {
        UniversalImageLoader.getInstance().displayAvatarCircle(mAvatarImg, avatarUrl);

        // The own-profile chooser casts the context to Activity, so this view must be created with
        // an Activity context or a tap throws.
        if (mUid.equals(UserInfoStore.getInstance().getUid())) {
            mAvatarImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.getInstance().onEvent("grzy_cktx");
                    final ChoosePicDialog dialog = new ChoosePicDialog(getContext());
                    dialog.setPicChooseListener(new ChoosePicDialog.PicChooseListener() {
                        @Override
                        public void onCameraChosen() {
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
        } else {
            mAvatarImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.getInstance().onEvent("grzy_cktx");
                    // Another user's avatar is previewed only when the URL is non-empty and does
                    // not contain "default". It is passed as a one-item list opened at index 0.
                    if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.contains("default")) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(avatarUrl);
                        PreviewImageActivity.start(getContext(), list, 0);
                    }
                }
            });
        }
    }

    /**
     * 设置性别
     */
    private void setSexInfo(String sex) {
        // "0" hides the icon, "-1" shows the girl icon and "1" the boy icon. Any other value,
        // including null, leaves the icon as it was.
        if ("0".equals(sex)) {
            mSexImg.setVisibility(GONE);
        } else if ("-1".equals(sex)) {
            mSexImg.setVisibility(VISIBLE);
            mSexImg.setImageResource(R.mipmap.sex_girl);
        } else if ("1".equals(sex)) {
            mSexImg.setVisibility(VISIBLE);
            mSexImg.setImageResource(R.mipmap.sex_boy);
        }
    }

    /**
     * 设置城市信息
     */
    private void setCityInfo(String pId, String cId) {
        // Province and city ids are matched by equals; a null pId or cId matches nothing. With no
        // match the address text keeps its previous visibility and text.
        if (null == pId || null == cId) {
            return;
        }
        if (!ListUtil.isEmpty(mProvinces)) {
            // There is no break, so every matching province and city rewrites the text and the
            // last match in table order is what shows.
            for (int i = 0; i < mProvinces.size(); i++) {
                AddressBean.ProvinceInfo provinceInfo = mProvinces.get(i);

                if (pId.equals(provinceInfo.getPid())) {
                    List<AddressBean.CityInfo> cities = provinceInfo.getC();
                    for (int j = 0; j < cities.size(); j++) {
                        AddressBean.CityInfo cityInfo = cities.get(j);

                        if (cId.equals(cityInfo.getNid())) {
                            mAddressText.setText(String.format("%s %s", provinceInfo.getP(), cityInfo.getN()));
                            mAddressText.setVisibility(VISIBLE);
                        }
                    }
                }
            }
        } else {
            //获取省市区信息
            AddressBean bean = JsonUtil.fromJson(AddressBean.class, getJsonFromAssets(getContext()));
            if (null != bean) {
                mProvinces = bean.getCitylist();

                if (!ListUtil.isEmpty(mProvinces)) {
                    setCityInfo(pId, cId);
                }
            }
        }
    }


    /**
     * Joins the asset's lines without their line breaks, which JSON parsing does not need. On an
     * IOException it prints the trace and returns an empty string, and the reader is closed in the
     * finally block either way.
     */
    private String getJsonFromAssets(Context context) {

        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            AssetManager assetManager = context.getAssets();
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("city.json"), "UTF-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            return stringBuffer.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (null != bufferedReader) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
