/*
 * Declares the update check for the main screen. checkUpdate sits beside the Model's loadUpdate,
 * and the View shows UpdateBean.UpdateInfo in a dialog. Download progress arrives as
 * DownloadEvent.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.UpdateBean;
import com.bravono.event.DownloadEvent;
import com.bravono.g.subscriber.GsonSubscriber;

public interface UpdateDownloadContract {
    interface Model {
        void loadUpdate(GsonSubscriber<UpdateBean> subscriber);
    }

    interface MainView extends BaseView {
        void showUpdateDialog(UpdateBean.UpdateInfo info);
    }

    interface Presenter {
        void checkUpdate();
        void onDownloadEvent(DownloadEvent bean);

        void install();
    }
}
