/*
 * Keeps the signed-in user's session tokens, profile fields and message-center counters in one
 * named preference file, plus a separate set of last-login keys that logout does not clear. Login
 * responses enter through saveLoginInfo or saveUserSession, which write token fields and then hand
 * the profile to saveUserInfo; saveTokenInfo refreshes tokens alone. saveUserInfo also snapshots
 * the previous account into lastLoginDisplay and sets uidChanged, both held only in memory.
 * Getters read preferences on every call with empty, zero or "0" defaults, and logout clears the
 * named file and posts an event on the default EventBus.
 */
package com.bravono.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.util.DeviceUtils;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.bravono.entity.LoginInfo;
import com.bravono.entity.MyInfo;
import com.bravono.entity.TokenInfo;
import com.bravono.entity.UserInfo;
import com.bravono.event.LogoutEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明: 用户信息
 */
public class UserInfoStore {

    //单独登录的key
    private final String spName = "user_info_sp_name";
    /**
     * Keys from here down to keyCity live in the spName file, so logout's clearPreferences erases
     * every one of them together.
     */
    private final String keyUser = "key_u";
    private final String keyToken = "key_token";
    private final String keyRefreshToken = "key_refresh_token";
    private final String keyTokenExpiresIn = "key_token_expires_in";
    private final String keyTimestamp = "key_timestamp";
    private final String keyMobile = "key_mobile";
    private final String keyMobileDetail = "key_mobile_detail";
    private final String keyUserSource = "key_user_source";
    private final String keyThirdNickname = "key_third_nickname";
    private final String keyNickname = "key_nickname";
    private final String keyHeadPath = "key_head_path";
    private final String keyAlipay = "key_alipay";
    private final String keyIsSetPwd = "key_is_set_pwd";
    private final String keyUid = "key_uid";
    private final String keyFollowCount = "key_follow_count";
    private final String keyFansCount = "key_fans_count";
    private final String keyIsForbid = "key_is_forbid";

    private final String keySex = "key_sex";
    private final String keyBirthday = "key_birthday";
    private final String keyHadUploadAvatar = "key_had_upload_avatar";
    private final String keyProvince = "key_province";
    private final String keyCity = "key_city";

    //上次登录类型
    private final String lastLoginType = "last_login_type";
    /**
     * These last-login keys are written with the putDefault/getDefault helpers instead of the
     * spName file, so clearing spName on logout leaves them in place and the previous account can
     * still be described afterwards.
     */
    private final String lastLoginNickname = "last_login_nickname";
    private final String lastLoginMobile = "last_login_mobile";
    private final String lastLoginMobileDetail = "last_login_mobile_detail";
    private final String lastLoginUid = "last_login_uid";


    /**
     * Computed in saveUserInfo from the last-login keys before they are overwritten, so it
     * describes the account stored before that save; it is null until saveUserInfo first runs in
     * this process and is not persisted.
     */
    private String lastLoginDisplay;

    /**
     * Set only by saveUserInfo and held only in memory, so it reads false again after a process
     * restart.
     */
    private boolean uidChanged = false;

    private final String tag = this.getClass().getSimpleName();

    private static volatile UserInfoStore instance = null;

    private UserInfoStore() {
    }

    /**
     * The outer null check skips locking once created; the inner one keeps two racing threads from
     * building two instances.
     */
    public static UserInfoStore getInstance() {

        if (instance == null) {
            synchronized (UserInfoStore.class) {
                if (instance == null) {
                    instance = new UserInfoStore();
                }
            }
        }

        return instance;

    }

    /**
     * keyUser is written only here, so isLoggedIn turns true only after this method runs; a null
     * argument is logged and nothing is stored.
     */
    public void saveLoginInfo(LoginInfo loginInfo) {

        if (loginInfo != null) {
            PreferenceUtils.putString2(spName, keyUser, loginInfo.getU());
            PreferenceUtils.putString2(spName, keyToken, loginInfo.getToken());
            PreferenceUtils.putString2(spName, keyRefreshToken, loginInfo.getRefresh_token());
            PreferenceUtils.putLong2(spName, keyTokenExpiresIn, loginInfo.getExpires_in());
            PreferenceUtils.putLong2(spName, keyTimestamp, loginInfo.getTimestamp());

            // The nested user info may be null, in which case saveUserInfo stores nothing and
            // leaves lastLoginDisplay and uidChanged as they were.
            saveUserInfo(loginInfo.getUserinfo());
        } else {
            Log.i(tag, "saveLoginInfo: LoginInfo==null");
        }
    }

    /**
     * Replaces only the four token fields, leaving the user code and all profile fields untouched;
     * null is logged and ignored.
     */
    public void saveTokenInfo(TokenInfo tokenInfo) {

        if (tokenInfo != null) {
            PreferenceUtils.putString2(spName, keyToken, tokenInfo.getToken());
            PreferenceUtils.putString2(spName, keyRefreshToken, tokenInfo.getRefresh_token());
            PreferenceUtils.putLong2(spName, keyTokenExpiresIn, tokenInfo.getExpires_in());
            PreferenceUtils.putLong2(spName, keyTimestamp, tokenInfo.getTimestamp());
        } else {
            Log.i(tag, "saveTokenInfo: TokenInfo==null");
        }
    }

    /**
     * Overwrites six profile fields without touching the last-login keys or uidChanged; null is
     * ignored without logging.
     */
    public void saveMyInfo(MyInfo myInfo) {
        if (myInfo != null) {
            PreferenceUtils.putString2(spName, keySex, myInfo.getSex());
            PreferenceUtils.putString2(spName, keyNickname, myInfo.getNickname());
            PreferenceUtils.putString2(spName, keyBirthday, myInfo.getBirthday());
            PreferenceUtils.putString2(spName, keyHeadPath, myInfo.getHead_path());
            PreferenceUtils.putString2(spName, keyProvince, myInfo.getProvince());
            PreferenceUtils.putString2(spName, keyCity, myInfo.getCity());
        }
    }

    public String getProvince() {

        return PreferenceUtils.getString2(spName, keyProvince, "");
    }

    public String getCity() {

        return PreferenceUtils.getString2(spName, keyCity, "");
    }

    public void setProvince(String province) {
        PreferenceUtils.putString2(spName, keyProvince, province);
    }

    public void setCity(String city) {
        PreferenceUtils.putString2(spName, keyCity, city);
    }

    /**
     * Writes refresh token, expiry and timestamp but neither the access token nor the user code,
     * so it cannot by itself make isLoggedIn true.
     */
    public void saveUserSession(UserInfo userInfo) {

        if (userInfo != null) {

            PreferenceUtils.putString2(spName, keyRefreshToken, userInfo.getRefresh_token());
            PreferenceUtils.putLong2(spName, keyTokenExpiresIn, userInfo.getExpires_in());
            PreferenceUtils.putLong2(spName, keyTimestamp, userInfo.getTimestamp());
            saveUserInfo(userInfo);
        }
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {

            // Read before the last-login keys are overwritten below, so the comparison is against
            // the previously saved account.
            String lastUid = PreferenceUtils.getDefaultStringOrEmpty(lastLoginUid);

            // Must run before the putDefaultString calls; moving it after them would make the
            // display describe the new account instead of the previous one.
            lastLoginDisplay = buildLastLoginDisplay();

            //保存上次本地登录的情况
            PreferenceUtils.putDefaultString(lastLoginNickname, userInfo.getThird_nickname());
            PreferenceUtils.putDefaultString(lastLoginMobile, userInfo.getMobile_detail());
            PreferenceUtils.putDefaultString(lastLoginMobileDetail, userInfo.getMobile());
            PreferenceUtils.putDefaultString(lastLoginUid, userInfo.getUid());
            Log.i(tag, "lastLoginUid==" + lastUid + "  uid==" + userInfo.getUid());

            PreferenceUtils.putDefaultString(lastLoginType, userInfo.getUser_source());

            //判断用户是否相同
            if (!TextUtils.isEmpty(lastUid)) {
                uidChanged = !lastUid.equals(userInfo.getUid());
            } else {
                uidChanged = false;
            }

            // Profile fields for the current account go into the spName file, where logout will
            // clear them.
            PreferenceUtils.putString2(spName, keyMobile, userInfo.getMobile());
            PreferenceUtils.putString2(spName, keyMobileDetail, userInfo.getMobile_detail());
            PreferenceUtils.putString2(spName, keyUserSource, userInfo.getUser_source());
            PreferenceUtils.putString2(spName, keyNickname, userInfo.getNickname());
            PreferenceUtils.putString2(spName, keyThirdNickname, userInfo.getThird_nickname());
            PreferenceUtils.putString2(spName, keyHeadPath, userInfo.getHead_path());
            PreferenceUtils.putString2(spName, keySex, userInfo.getSex());
            PreferenceUtils.putString2(spName, keyAlipay, userInfo.getAlipay());
            // Stored as an int; isSetPwd and markPwdSet treat exactly 1 as set.
            PreferenceUtils.putInt2(spName, keyIsSetPwd, userInfo.getIs_set_pwd());
            PreferenceUtils.putString2(spName, keyUid, userInfo.getUid());
            PreferenceUtils.putInt2(spName, keyFollowCount, userInfo.getFollow_count());
            PreferenceUtils.putInt2(spName, keyFansCount, userInfo.getFans_count());
            PreferenceUtils.putString2(spName, keyHadUploadAvatar, userInfo.getHad_upload_avatar());
            PreferenceUtils.putInt2(spName, keyIsForbid, userInfo.getIs_forbid());
        }
    }

    public void logout() {
        // Clears the whole spName file, including tokens, profile, unread counts and message
        // texts, but not the last-login keys; the event is posted after clearing, so subscribers
        // already see the logged-out state.
        PreferenceUtils.clearPreferences(spName);

        EventBus.getDefault().post(new LogoutEvent());
    }

    public boolean isLoggedIn() {
        // Depends only on a non-empty user code; token presence and expiry are not checked here.
        return !TextUtils.isEmpty(getUserCode());
    }

    public String getUserCode() {
        return PreferenceUtils.getString2(spName, keyUser, "");
    }

    public String getToken() {
        return PreferenceUtils.getString2(spName, keyToken, "");
    }

    public String getRefreshToken() {
        return PreferenceUtils.getString2(spName, keyRefreshToken, "");
    }

    /**
     * Returns 0 when nothing is stored; this class does not compare expiry with the timestamp.
     */
    public long getTokenExpiresIn() {
        return PreferenceUtils.getLong2(spName, keyTokenExpiresIn, 0L);
    }

    public long getTimestamp() {
        return PreferenceUtils.getLong2(spName, keyTimestamp, 0L);
    }

    public String getMobile() {
        return PreferenceUtils.getString2(spName, keyMobile, "");
    }

    public String getMobileDetail() {
        return PreferenceUtils.getString2(spName, keyMobileDetail, "");
    }

    public String getNickname() {
        return PreferenceUtils.getString2(spName, keyNickname, "");
    }

    public String getHeadPath() {
        return PreferenceUtils.getString2(spName, keyHeadPath, "");
    }

    public void setHeadPath(String headPath) {
        PreferenceUtils.putString2(spName, keyHeadPath, headPath);
    }

    public boolean hasUploadedAvatar() {
        // True only for the exact string "1"; an empty or any other value counts as not uploaded.
        return "1".equals(PreferenceUtils.getString2(spName, keyHadUploadAvatar, ""));
    }

    public void setNickname(String nickname) {

        PreferenceUtils.putString2(spName, keyNickname, nickname);
    }

    public String getAlipay() {
        return PreferenceUtils.getString2(spName, keyAlipay, "");
    }

    public void setMobile(String mobile) {
        PreferenceUtils.putString2(spName, keyMobile, mobile);
    }

    public void setMobileDetail(String mobileDetail) {
        PreferenceUtils.putString2(spName, keyMobileDetail, mobileDetail);
    }

    /*
     *获取本地UID
     */
    public String getUid() {
        return PreferenceUtils.getString2(spName, keyUid, "");
    }

    public int getFollowCount() {
        return PreferenceUtils.getInt2(spName, keyFollowCount, 0);
    }

    public int getFansCount() {
        return PreferenceUtils.getInt2(spName, keyFansCount, 0);
    }

    public boolean isSetPwd() {
        return PreferenceUtils.getInt2(spName, keyIsSetPwd, 0) == 1;
    }

    public boolean isForbid() {
        return PreferenceUtils.getInt2(spName, keyIsForbid, 0) == 1;
    }

    /**
     * Sets the flag locally to 1 so isSetPwd returns true without a fresh saveUserInfo.
     */
    public void markPwdSet() {
        PreferenceUtils.putInt2(spName, keyIsSetPwd, 1);
    }

    /**
     * 获取用户验证参数接口
     */
    public HashMap<String, String> getAuthParams() {
        // A new map on every call; the keys u and token match those in ApiUrls.getUserParams, and
        // both values are empty strings when no user is stored.
        HashMap<String, String> params = new HashMap<>();
        params.put("u", getUserCode());
        params.put("token", getToken());
        return params;
    }

    //性别

    public String getSex() {
        // Defaults to "0" when nothing is stored, a value isSexSet treats as not filled in.
        return PreferenceUtils.getString2(spName, keySex, "0");
    }

    public void setSex(String sex) {
        PreferenceUtils.putString2(spName, keySex, sex);
    }

    /*
     *性别是否已经填写过
     */
    public boolean isSexSet() {
        String sex = getSex();

        // Only "-1" and "1" count as set; "0", empty or any other value such as "2" returns false.
        return "-1".equals(sex) || "1".equals(sex);
    }

    /*
     *是否上传过头像
     */
    public void setHadUploadAvatar(String hasUploadAvatar) {
        PreferenceUtils.putString2(spName, keyHadUploadAvatar, hasUploadAvatar);
    }

    //生日
    public String getBirthday() {
        return PreferenceUtils.getString2(spName, keyBirthday, "");
    }

    public void setBirthday(String birthday) {
        PreferenceUtils.putString2(spName, keyBirthday, birthday);
    }


    //上次本地登录uid
    public String getLastLoginUid() {
        return PreferenceUtils.getDefaultStringOrEmpty(lastLoginUid);
    }

    //上次本地登录昵称
    public String getLastLoginNickname() {
        return PreferenceUtils.getDefaultStringOrEmpty(lastLoginNickname);
    }

    //上次本地登录手机号
    public String getLastLoginMobile() {
        return PreferenceUtils.getDefaultStringOrEmpty(lastLoginMobile);
    }

    //上次本地登录类型
    public String getLastLoginType() {
        return PreferenceUtils.getDefaultStringOrEmpty(lastLoginType);
    }

    //上次本地登录的信息
    public String getLastLoginDisplay() {
        // Returns null until saveUserInfo has run at least once in this process.
        return lastLoginDisplay;
    }

    //根据上次登录的方式，展示上次登录情况
    private String buildLastLoginDisplay() {

        // Maps the stored type: "1" shows the value saved under lastLoginMobileDetail, "2" to "5"
        // show the stored nickname under their labels, and anything else, including empty before
        // any login, gives "未知账号". Example: type "3" with nickname "abc" gives "QQ:abc".
        String loginType = PreferenceUtils.getDefaultStringOrEmpty(lastLoginType);
        LogUtils.debug(tag, "上次登录类型：" + loginType);
        String lastLoginInfo = "";

        if (loginType.equals("1")) {
            lastLoginInfo = "手机:" + PreferenceUtils.getDefaultString(lastLoginMobileDetail, "");
        } else if (loginType.equals("2")) {
            lastLoginInfo = "淘宝:" + PreferenceUtils.getDefaultString(lastLoginNickname, "");
        } else if (loginType.equals("3")) {
            lastLoginInfo = "QQ:" + PreferenceUtils.getDefaultString(lastLoginNickname, "");
        } else if (loginType.equals("4")) {
            lastLoginInfo = "微博:" + PreferenceUtils.getDefaultString(lastLoginNickname, "");
        } else if (loginType.equals("5")) {
            lastLoginInfo = "微信:" + PreferenceUtils.getDefaultString(lastLoginNickname, "");
        } else {
            lastLoginInfo = "未知账号";
        }

        return lastLoginInfo;
    }

    //根据登录的方式，展现当前登录情况
    public String getCurrentLoginDisplay() {
        // Same mapping as buildLastLoginDisplay but read from the current spName keys, with type
        // "1" using keyMobile; after logout the cleared type falls through to "未知账号".
        String loginType = PreferenceUtils.getString2(spName, keyUserSource, "");
        LogUtils.debug(tag, "当前登录类型：" + loginType);

        String currentLoginInfo = "";

        if (loginType.equals("1")) {
            currentLoginInfo = "手机:" + PreferenceUtils.getString2(spName, keyMobile, "");
        } else if (loginType.equals("2")) {
            currentLoginInfo = "淘宝:" + PreferenceUtils.getString2(spName, keyThirdNickname, "");
        } else if (loginType.equals("3")) {
            currentLoginInfo = "QQ:" + PreferenceUtils.getString2(spName, keyThirdNickname, "");
        } else if (loginType.equals("4")) {
            currentLoginInfo = "微博:" + PreferenceUtils.getString2(spName, keyThirdNickname, "");
        } else if (loginType.equals("5")) {
            currentLoginInfo = "微信:" + PreferenceUtils.getString2(spName, keyThirdNickname, "");
        } else {
            currentLoginInfo = "未知账号";
        }

        return currentLoginInfo;
    }

    public String getNicknameOrDefault() {
        String nickname = PreferenceUtils.getString2(spName, keyNickname, "");
        // Falls back to a fixed placeholder text when no nickname is stored, including after
        // logout.
        return TextUtils.isEmpty(nickname) ? "还未设置昵称" : nickname;
    }

    //获取uid是否变化
    public boolean isUidChanged() {
        return uidChanged;
    }

    /*
     *判断个人信息是否未填写完整（头像，昵称，性别）
     */
    public boolean isProfileIncomplete() {
        // True if any of avatar, nickname or sex is missing; getInstance() here returns this same
        // singleton.
        return !hasUploadedAvatar() || TextUtils.isEmpty(getNickname()) || !getInstance().isSexSet();
    }


    /*
     *判断淘宝App是否唤醒
     */
    public boolean isTaobaoWakeupEnabled(Context context) {
        // All four conditions must hold: the flag in the default preferences must equal exactly 1,
        // Taobao must be installed, a user code must be stored, and TradeManager must report a
        // login; the values are logged first for diagnosis.
        int eventTaobaoWakeup = PreferenceUtils.getDefaultIntOrZero("category_control_wakup_taobao");
        boolean taobaoInstalled = DeviceUtils.isTaobaoInstalled(context);
        boolean localLogin = this.isLoggedIn();
        boolean bcLogin = TradeManager.getInstance().isLoggedIn();

        LogUtils.debug(tag, eventTaobaoWakeup + ",taobaoApp：" + taobaoInstalled + ",localLogin:" + localLogin + ",bcLogin:" + bcLogin);

        return taobaoInstalled && localLogin && bcLogin && eventTaobaoWakeup == 1;
    }

    /*
     *未读提示信息
     */
    public int getMsgCountTopic() {
        // Unread counters use literal keys in the spName file, default to 0 and are wiped by
        // logout.
        return PreferenceUtils.getInt2(spName, "msg_count_topic", 0);
    }

    public void setMsgCountTopic(int count) {
        PreferenceUtils.putInt2(spName, "msg_count_topic", count);
    }

    public int getMsgCountLike() {
        return PreferenceUtils.getInt2(spName, "msg_count_like", 0);
    }

    public void setMsgCountLike(int count) {
        PreferenceUtils.putInt2(spName, "msg_count_like", count);
    }

    public int getMsgCountFollow() {
        return PreferenceUtils.getInt2(spName, "msg_count_follow", 0);
    }

    public void setMsgCountFollow(int count) {
        PreferenceUtils.putInt2(spName, "msg_count_follow", count);
    }

    public int getMsgCountTips() {
        return PreferenceUtils.getInt2(spName, "msg_count_tips", 0);
    }

    public void setMsgCountTips(int count) {
        PreferenceUtils.putInt2(spName, "msg_count_tips", count);
    }

    /*
     *消息中心，评论文案
     */
    public String getMsgContentTopic() {
        // Message texts default to empty strings and are stored in the spName file, so logout
        // clears them too.
        return PreferenceUtils.getString2(spName, "msg_content_topic", "");
    }

    public void setMsgContentTopic(String content) {
        PreferenceUtils.putString2(spName, "msg_content_topic", content);
    }

    /*
     *消息中心，赞文案
     */
    public String getMsgContentLike() {
        return PreferenceUtils.getString2(spName, "msg_content_like", "");
    }

    public void setMsgContentLike(String content) {
        PreferenceUtils.putString2(spName, "msg_content_like", content);
    }

    /*
     *消息中心，粉丝文案
     */
    public String getMsgContentFollow() {
        return PreferenceUtils.getString2(spName, "msg_content_follow", "");
    }

    public void setMsgContentFollow(String content) {
        PreferenceUtils.putString2(spName, "msg_content_follow", content);
    }

    /*
     *小助手，小提示文案
     */
    public String getMsgContentTips() {
        return PreferenceUtils.getString2(spName, "msg_content_tips", "");
    }

    public void setMsgContentTips(String content) {
        PreferenceUtils.putString2(spName, "msg_content_tips", content);
    }

    /*
     *消息中心，时间
     */
    public long getMsgContentTimeControl() {
        // Defaults to 0L when no time has been stored, and logout resets it by clearing the spName
        // file.
        return PreferenceUtils.getLong2(spName, "msg_content_time_control", 0L);
    }

    public void setMsgContentTimeControl(long timeControl) {
        PreferenceUtils.putLong2(spName, "msg_content_time_control", timeControl);
    }
}
