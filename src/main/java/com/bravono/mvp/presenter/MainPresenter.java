/*
 * Checks for app updates and drives download and install of the package. checkUpdate stores the
 * server's update info in a field. For a new version that is forced or important, it reuses a
 * cached package whose MD5 matches, or deletes that file and starts UpdateService. install repeats
 * the cache check, onDownloadEvent reacts to a download event, and onResume reshows the dialog for
 * forced updates; all of them read the stored info, which onDestroy clears.
 */
package com.bravono.mvp.presenter;

import android.util.Log;

import com.common.util.FileUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bravono.MyApp;
import com.bravono.R;
import com.bravono.entity.UpdateBean;
import com.bravono.event.DownloadEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.contract.UpdateDownloadContract;
import com.bravono.mvp.model.MainModel;
import com.bravono.service.UpdateService;

import java.io.File;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class MainPresenter extends BasePresenter implements UpdateDownloadContract.Presenter {
    private final UpdateDownloadContract.MainView view;
    private final UpdateDownloadContract.Model model;
    /**
     * Set by checkUpdate on any successful response, even when no dialog follows; cleared in
     * onDestroy.
     */
    private UpdateBean.UpdateInfo updateInfo;

    @Inject
    MainPresenter(MainActivity view, MainModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }


    @Override
    public void onResume() {
        // A forced update brings the dialog back on every resume, unless the downloading flag in
        // default preferences is set.
        if (updateInfo != null && updateInfo.isForce()) {
            if (PreferenceUtils.getDefaultBoolean("is_downloading_apk", false)) {
                Log.i(TAG, "onResume: 正在下载，不弹窗");
            } else {
                view.showUpdateDialog(updateInfo);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updateInfo = null;
    }

    @Override
    public void checkUpdate() {
        model.loadUpdate(new GsonSubscriber<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                if (bean.isSuccess()) {
                    updateInfo = bean.getData();
                    if (updateInfo != null && updateInfo.hasNewVersion() && (updateInfo.isForce() || updateInfo.isImportant())) {
                        String url = updateInfo.getUrl();
                        // Only a URL that okhttp can parse is used; otherwise a toast shows it and
                        // nothing is downloaded.
                        if (HttpUrl.parse(url) != null) {
                            // The cache file name is the text after the last slash, so a URL
                            // ending in /pkg/app.apk gives app.apk in the cache directory.
                            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                            File file = new File(FileUtil.getCacheDirectory(MyApp.getContext()), fileName);
                            if (file.exists() && FileUtil.checkApkMd5(file, updateInfo.getFile())) {
                                Log.i(TAG, "本地存在，校验通过");
                                view.showUpdateDialog(updateInfo);

                            } else {

                                Log.i(TAG, "本地不存在或者校验不通过");
                                if (file.exists()) {
                                    file.delete();
                                }

                                //下载Apk文件并展示安装提示
                                if (NetworkUtils.isConnected()) {
                                    // Online, the package downloads in the background with the
                                    // flag false; offline, the dialog is shown at once instead.
                                    UpdateService.start(MyApp.getContext(), url, false);
                                } else {
                                    view.showUpdateDialog(updateInfo);
                                }
                            }
                        } else {
                            ToastUtils.showToast("安装包url地址格式不正确:\n" + url);
                        }
                    } else {
                        LogUtils.info(TAG, "已经是最新版本，忽略......");
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }


    @Override
    public void install() {
        // Expects update info already stored by checkUpdate. The same file name and MD5 check
        // decide between installing the cached package and downloading again with the flag true.
        String url = updateInfo.getUrl();
        String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        File file = new File(FileUtil.getCacheDirectory(MyApp.getContext()), fileName);
        if (file.exists() && FileUtil.checkApkMd5(file, updateInfo.getFile())) {
            Log.i(TAG, "本地存在，校验通过");
            LogUtils.info(TAG, "使用缓存安装包进行安装" + file.getPath());
            FileUtil.installApk(MyApp.getContext(), file);

        } else {

            Log.i(TAG, "本地不存在或者校验不通过");
            if (file.exists()) {
                file.delete();
            }
            //下载Apk文件并展示安装提示
            UpdateService.start(MyApp.getContext(), url, true);
        }
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        // A download event either installs the file at the event's path or brings back the update
        // dialog for the stored info.
        if (event.isNeedInstall()) {
            FileUtil.installApk(MyApp.getContext(), new File(event.getFilePath()));
        } else {
            view.showUpdateDialog(updateInfo);
        }
    }

}
