/*
 * Declares a screen that loads the user's own info through init and the Model's loadMyInfo, then
 * tells the View, SecurityView, to show it through a call with no arguments.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.MyInfoBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface MyInfoContract {
    interface Model {
        void loadMyInfo(GsonSubscriber<MyInfoBean> subscriber);
    }

    interface SecurityView extends BaseView {
        void showUserInfo();
    }

    interface Presenter {
        void init();
    }
}
