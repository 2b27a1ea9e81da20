/*
 * The Presenter's submitInfo takes three strings and the Model's loadCompleteInfo takes three
 * strings plus a subscriber. The View hears the outcome only through setSuccess.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.CompleteInfoBean;
import com.bravono.g.subscriber.GsonSubscriber;

public interface CompleteInfoContract {
    interface Model {
        void loadCompleteInfo(String invitationCode, String skirtCode, String checked, GsonSubscriber<CompleteInfoBean> subscriber);
    }

    interface CompleteInfoView extends BaseView {
        void setSuccess();
    }

    interface Presenter {
        void submitInfo(String inviterCode, String invitationCode, String checked);
    }
}
