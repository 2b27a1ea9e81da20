/*
 * Declares the in-app update flow. The Model fetches update info and reports an update action by a
 * type string. The SettingsView shows the update dialog, and the Presenter drives checking,
 * downloading from a URL, installing, cancelling, ignoring and handling DownloadEvent progress.
 */
package com.bravono.mvp.contract;

import com.common.BaseView;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.UpdateBean;
import com.bravono.event.DownloadEvent;
import com.bravono.g.subscriber.GsonSubscriber;

public interface AppUpdateContract {

    interface Model {
        void loadUpdateInfo(GsonSubscriber<UpdateBean> subscriber);

        void reportUpdate(String type, GsonSubscriber<SimpleBean> subscriber);
    }

    interface SettingsView extends BaseView {
        void showUpdateDialog(UpdateBean.UpdateInfo info);
    }

    interface Presenter {
        void checkUpdate();

        void startDownload(String url);

        void installApk();

        void cancelDownload();

        void ignoreUpdate();

        void onDownloadEvent(DownloadEvent event);
    }
}
