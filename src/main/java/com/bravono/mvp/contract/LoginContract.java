package com.bravono.mvp.contract;

import com.common.BaseView;
import com.wx.WeChatTokenBean;
import com.bravono.entity.LoginBean;
import com.bravono.entity.UserInfo;
import com.bravono.g.subscriber.GsonSubscriber;

/**
 * Contract for login via WeChat, phone, account or code.
 */
public interface LoginContract {
    interface Model {
        /**
         * The app key is needed before WeChat authorization.
         */
        String getAppKey();

        /**
         * Exchanges a WeChat authorization code for a token; a login call follows.
         */
        void loadWeChatToken(String code, GsonSubscriber<WeChatTokenBean> subscriber);

        /**
         * All login forms share this call: type selects the form, param carries the identifier and
         * pwd the secret.
         */
        void login(String type, String param, String pwd, GsonSubscriber<LoginBean> subscriber);
    }

    interface LoginView extends BaseView {
        /**
         * Shows the previously used account before logging in.
         */
        void showLastLoginDialog(UserInfo info);

        void skipAndFinish(UserInfo info);
    }

    interface Presenter {
        String getLoginChannel();

        void loginByWeChat(String code);

        void loginByPhone(String phone);

        void loginByAccount(String account, String pwd);

        /**
         * Arguments are passed positionally to the code login.
         */
        void loginByCode(String s, String s1);
    }
}
