/*
 * Declares a single-field change. submit passes one string to the Model's submitChange, and the
 * View, SetPasswordView, is told through setFinish.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface ModifyContract {
    interface Model {
        void submitChange(String param, GsonSubscriber<SimpleBean> subscriber);
    }

    interface SetPasswordView extends BaseView {
        void setFinish();
    }

    interface Presenter {
        void init();

        void submit(String param);
    }
}
