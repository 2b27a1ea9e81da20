/*
 * Four Presenter entry points each take what their sign-in method hands back. A single Model login
 * call then takes a type string, a param and a password. Only WeChat has an extra Model step,
 * trading its code for a WeChatTokenBean. The View either offers the last account from a UserInfo
 * or moves on with the signed-in user.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.wx.WeChatTokenBean;
import com.bravono.entity.LoginBean;
import com.bravono.entity.UserInfo;
import com.bravono.g.subscriber.GsonSubscriber;

/**
 * Contract for login via WeChat, phone, QQ or Weibo.
 */
public interface LoginContract {
    interface Model {
        /**
         * The URL of the login page.
         */
        String getLoginUrl();

        void loadWeChatToken(String code, GsonSubscriber<WeChatTokenBean> subscriber);

        /**
         * The same call serves every login method, with type telling them apart and param carrying
         * that method's data.
         */
        void login(String type, String param, String pwd, GsonSubscriber<LoginBean> subscriber);
    }

    interface LoginView extends BaseView {
        void showLastLoginDialog(UserInfo info);

        void skipAndFinish(UserInfo info);
    }

    interface Presenter {
        String getLoginUrl();

        void loginByWeChat(String code);

        void loginByPhone(String json);

        void loginByQQ(String openId, String accessToken);

        void loginByWeibo(String uid, String token);
    }
}
