/*
 * Lets a logged-in user view and edit their profile: avatar, nickname, sex, birthday and region.
 * Each row's click handler logs an analytics event, opens a dialog prefilled from UserInfoStore,
 * and passes the chosen value to MyInfoPresenter. The presenter calls back through showUserInfo
 * and the update methods to refresh the rows. Each row shows its value in the hadSet color, or the
 * not-set label in the noSet color. init creates the city and sex dialogs before mPresenter.init,
 * because showUserInfo and updateSex dereference them.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.manager.AnalyticsHelper;
import com.common.manager.UniversalImageLoader;
import com.common.util.ClickUtil;
import com.common.util.KeyboardUtils;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.common.widget.MenuView;
import com.common.widget.SquaredRoundedImageView;
import com.bravono.R;
import com.bravono.dialog.BirthdayDialog;
import com.bravono.dialog.ChooseCityDialog;
import com.bravono.dialog.ChoosePicDialog;
import com.bravono.dialog.InputDialog;
import com.bravono.dialog.SexDialog;
import com.bravono.entity.AddressBean;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.AvatarHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UserInfoEditContract;
import com.bravono.mvp.presenter.MyInfoPresenter;
import com.bravono.utils.DateUtil;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoActivity extends BaseExtraActivity implements UserInfoEditContract.MyInfoView {

    @BindView(R.id.my_info_avatar_img)
    SquaredRoundedImageView mAvatarImg;
    @BindView(R.id.my_info_nice_name_view)
    MenuView mNiceNameView;
    @BindView(R.id.my_info_birthday_view)
    MenuView mBirthdayView;
    @BindView(R.id.my_info_sex_view)
    MenuView mSexView;
    @BindView(R.id.my_info_address_view)
    MenuView mAddressView;

    /**
     * Recreated on every nickname click and kept so updateNickName can close the dialog that is
     * open.
     */
    private InputDialog mInputDialog;
    private ChooseCityDialog mCityDialog;

    /**
     * Hint colors: hadSet for a filled-in value, noSet for the not-set label.
     */
    private int hadSet = Color.parseColor("#34353a");
    private int noSet = Color.parseColor("#ff5771");
    /**
     * Created during construction on the main thread, so the delayed keyboard work below runs on
     * that thread.
     */
    private Handler mHandler = new Handler();
    private SexDialog mSexDialog;

    @Inject
    MyInfoPresenter mPresenter;

    public static void start(Context context) {
        // A logged-out user is sent to login with request code 1001, and a fast repeat click is
        // dropped.
        if (UserInfoStore.getInstance().isLoggedIn()) {
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, MyInfoActivity.class);
                context.startActivity(intent);
            }
        } else {
            LoginActivity.start(context, 1001);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both dialogs must exist before mPresenter.init, since showUserInfo and updateSex use
        // them without null checks.
        mCityDialog = new ChooseCityDialog(self);
        mSexDialog = new SexDialog();
        mPresenter.init();
    }

    @OnClick(R.id.my_info_avatar_view)
    void avatarClicked() {
        AnalyticsHelper.getInstance().onEvent("wdzl_txsc");
        // The camera and gallery choices both go through AvatarHelper.uploadAvatar and differ only
        // in the UploadType passed.
        ChoosePicDialog picDialog = new ChoosePicDialog(self);
        picDialog.setPicChooseListener(new ChoosePicDialog.PicChooseListener() {
            @Override
            public void onCameraChosen() {
                AvatarHelper.getInstance().uploadAvatar(self, AvatarHelper.UploadType.CAMERA_UPLOAD);
            }

            @Override
            public void onGalleryChosen() {
                AvatarHelper.getInstance().uploadAvatar(self, AvatarHelper.UploadType.GALLERY_UPLOAD);
            }
        });
        picDialog.showDialog();
    }

    /***
     * 设置昵称
     */
    @OnClick(R.id.my_info_nice_name_view)
    void niceNameClicked() {
        AnalyticsHelper.getInstance().onEvent("wdzl_ncsz");
        // A fresh single-line dialog is built each time, prefilled with the stored nickname when
        // there is one.
        mInputDialog = new InputDialog();
        mInputDialog.setMaxLines(1);
        mInputDialog.setTitle("昵称设置");
        mInputDialog.setHint("请输入昵称");
        String nickName = UserInfoStore.getInstance().getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            mInputDialog.setName(nickName);
        }
        mInputDialog.setOnInputListener(new InputDialog.InputListener() {
            @Override
            public void onInput(CharSequence inputText) {
                String niceName = inputText.toString();
                // Every space character is removed before the text goes to setSignature, so " Tom
                // Lee " becomes "TomLee".
                niceName = niceName.replaceAll(" ", "");
                mPresenter.setSignature("" + niceName);
            }
        });
        mInputDialog.show(self);
        // 延时弹出键盘
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputDialog.getInputEdit().setFocusable(true);
                mInputDialog.getInputEdit().requestFocus();
                mInputDialog.getInputEdit().setCursorVisible(true);
                KeyboardUtils.showKeyboard(mInputDialog.getInputEdit());
                mInputDialog.getInputEdit().setSelection(mInputDialog.getInputEdit().getText().length());//设置光标到最后
            }
        }, 500);
    }

    /***
     * 设置性别
     */
    @OnClick(R.id.my_info_sex_view)
    void sexClicked() {
        AnalyticsHelper.getInstance().onEvent("wdzl_xbsz");
        String nowSex = UserInfoStore.getInstance().getSex();
        // The single SexDialog is reused and re-initialised from the stored value on each click.
        mSexDialog.init(nowSex);
        mSexDialog.setOnSexListener(new SexDialog.SexListener() {
            @Override
            public void onSexChosen(int sex_state) {
                // Only 1 and -1 are forwarded, as the strings "1" and "-1". Any other value, such
                // as 0, only shows a toast.
                if (1 == sex_state || -1 == sex_state) {
                    mPresenter.setSex("" + sex_state);
                } else {
                    ToastUtils.showToast("请选择性别");
                }
            }
        });
        mSexDialog.show(self);
    }

    /**
     * 设置生日
     */
    @OnClick(R.id.my_info_birthday_view)
    void birthdayClicked() {
        AnalyticsHelper.getInstance().onEvent("wdzl_srsz");
        BirthdayDialog dialog = new BirthdayDialog(self);
        String userBirthday = UserInfoStore.getInstance().getBirthday();
        // With no stored birthday, the picker starts at 1985-01-01.
        if (TextUtils.isEmpty(userBirthday)) {
            //没有生日 ，设置默认生日1985年1月1日
            dialog.setDate(DateUtil.parseDate("1985-01-01"));
        } else {
            dialog.setDate(DateUtil.parseDate(userBirthday));
        }
        dialog.setOnDateSetListener(new BirthdayDialog.DateSetListener() {
            @Override
            public void onDateSet(BirthdayDialog datePicker, Calendar calendar) {
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so a March pick gives 2 + 1 = 3.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                LogUtils.debug(TAG, "选择的生日:" + year + "-" + month + "-" + day);
                mPresenter.selectBirthday(year, month, day);
            }
        });
        dialog.showDialog();
    }

    /***
     * 设置收获地址
     */
    @OnClick(R.id.my_info_address_view)
    void addressClicked() {
        AnalyticsHelper.getInstance().onEvent("wdzl_cssz");
        // Preselects the stored province and city before the dialog opens.
        String myAreaProvince = UserInfoStore.getInstance().getProvince();
        String myAreaCity = UserInfoStore.getInstance().getCity();
        mCityDialog.selectCity(myAreaProvince, myAreaCity);
        mCityDialog.setOnCityChosenListener(new ChooseCityDialog.CityChosenListener() {
            @Override
            public void onCityChosen(AddressBean.ProvinceInfo provinceInfo, AddressBean.CityInfo cityInfo, AddressBean.AreaInfo areaInfo) {
                mPresenter.selectCity(provinceInfo, cityInfo, areaInfo);
            }
        });
        mCityDialog.showDialog();
    }

    @Override
    public void showUserInfo() {
        // Every displayed value is read straight from UserInfoStore, not from arguments.
        UniversalImageLoader.getInstance().displayAvatar(mAvatarImg, UserInfoStore.getInstance().getHeadPath());
        initNickname(UserInfoStore.getInstance().getNickname());
        initSex(UserInfoStore.getInstance().getSex());
        initBirthday(UserInfoStore.getInstance().getBirthday());

        LogUtils.debug(TAG, "province:" + UserInfoStore.getInstance().getProvince() + ",city:" + UserInfoStore.getInstance().getCity());

        // 首先进行默认选择
        mCityDialog.selectCity(UserInfoStore.getInstance().getProvince(), UserInfoStore.getInstance().getCity());

        // An empty province or "0" counts as unset and shows the not-set label. Otherwise the
        // names come back from the dialog's selection, which was just made from the stored values,
        // via getP and getN.
        String localProvince = UserInfoStore.getInstance().getProvince();
        if (TextUtils.isEmpty(localProvince) || localProvince.equals("0")) {
            initCity("", "");
        } else {
            String localProvinceName = mCityDialog.getSelectedProvince().getP();
            String localCityName = mCityDialog.getSelectedCity().getN();
            initCity(localProvinceName, localCityName);
        }
    }

    @Override
    public void updateNickName(String nickName) {
        // mInputDialog stays null until the first nickname click, so this guard keeps an early
        // update from crashing.
        if (mInputDialog != null) {
            mInputDialog.cancel();
        }
        initNickname(nickName);
    }

    /**
     * TextUtils.isEmpty also covers null, so a null nickname shows the not-set label in noSet.
     */
    private void initNickname(String nickName) {
        if (!TextUtils.isEmpty(nickName)) {
            mNiceNameView.setHint(nickName);
            mNiceNameView.setHintColor(hadSet);
        } else {
            mNiceNameView.setHint("未设置");
            mNiceNameView.setHintColor(noSet);
        }
    }

    @Override
    public void updateSex(String sex) {
        // There is no null check here; this relies on init having created mSexDialog.
        mSexDialog.cancel();
        initSex(sex);
    }

    private void initSex(String sex) {
        // Only "1" and "-1" count as set, shown as the male and female labels respectively. Any
        // other value, including null, shows the not-set label.
        if ("1".equals(sex) || "-1".equals(sex)) {
            if ("1".endsWith(sex)) {
                mSexView.setHint("男");
            } else if ("-1".endsWith(sex)) {
                mSexView.setHint("女");
            }
            mSexView.setHintColor(hadSet);
        } else {
            mSexView.setHintColor(noSet);
            mSexView.setHint("未设置");
        }
    }

    @Override
    public void updateBirthday(String birthday) {
        initBirthday(birthday);
    }

    private void initBirthday(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            mBirthdayView.setHint(birthday);
            mBirthdayView.setHintColor(hadSet);
        } else {
            mBirthdayView.setHint("未设置");
            mBirthdayView.setHintColor(noSet);
        }
    }

    @Override
    public void updateCity(String province, String city) {
        initCity(province, city);
    }

    private void initCity(String province, String city) {
        if (!TextUtils.isEmpty(province)) {
            // Province and city are joined by one space, so "A" and "B" show as "A B". An empty
            // province alone decides the not-set case.
            mAddressView.setHint(province + " " + city);
            mAddressView.setHintColor(hadSet);
        } else {
            mAddressView.setHintColor(noSet);
            mAddressView.setHint("未设置");
        }
    }

    /**
     * Returns to login with the same 1001 code used by start and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        LoginActivity.start(this, 1001);
        finish();
    }
}
