/*
 * Declares a contact change. The Presenter's fix takes a phone and a code, the Model's submitFix
 * takes the same two values, and the View has a single fixFinish hook.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface ContactFixContract {
    interface Model {
        void submitFix(String phone, String code, GsonSubscriber<SimpleBean> subscriber);
    }

    interface FixPasswordView extends BaseView {
        void fixFinish();
    }

    interface Presenter {
        void init();

        void fix(String phone, String code);
    }
}
