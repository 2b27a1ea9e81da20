/*
 * Declares phone binding in two steps. sendVerifyCode and sendCode carry the phone number, and
 * bind and bindMobile carry the phone with the received code. The View exposes a countdown start
 * and a finish hook.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.BindMobileBean;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface BindMobileContract {
    interface Model {
        void sendCode(String phone, GsonSubscriber<SimpleBean> subscriber);

        void bindMobile(String phone, String code, GsonSubscriber<BindMobileBean> subscriber);
    }

    interface BindMobileView extends BaseView {
        void startCountDownTimer();

        void bindFinish();
    }

    interface Presenter {
        void init();

        void sendVerifyCode(String phone);

        void bind(String phone, String code);
    }
}
