/*
 * Backs the settings screen with update checking, package installation, logout and file upload.
 * checkUpdate fetches update info when online and shows the update dialog only for a forced new
 * version. installApk reuses the cached updateInfo, or fetches it behind a loading dialog, and
 * shows the dialog for any new version. cancelDownload and onDownloadEvent use that cached info to
 * install a stored package that passes the MD5 check or to start UpdateService again. ignoreUpdate
 * logs the user out, and startDownload uploads the file at a path through reportUpdate once it
 * passes a size check.
 */
package com.bravono.mvp.presenter;

import com.common.util.FileUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.MyApp;
import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.UpdateBean;
import com.bravono.event.DownloadEvent;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.SettingsActivity;
import com.bravono.mvp.contract.AppUpdateContract;
import com.bravono.mvp.model.SettingsModel;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.service.UpdateService;
import com.bravono.utils.FileUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.HttpUrl;

public class SettingsPresenter extends BasePresenter implements AppUpdateContract.Presenter {

    private final AppUpdateContract.SettingsView view;
    private final AppUpdateContract.Model model;
    /**
     * Latest update info from either loader; cleared in onDestroy and read by installApk and
     * cancelDownload, and cancelDownload needs it non-null.
     */
    private UpdateBean.UpdateInfo updateInfo;

    @Inject
    SettingsPresenter(SettingsActivity view, SettingsModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached info makes the next installApk fetch it again.
        updateInfo = null;
    }

    @Override
    public void checkUpdate() {
        // Offline, this does nothing at all: no toast and no dialog.
        if (NetworkUtils.isConnected()) {
            model.loadUpdateInfo(new GsonSubscriber<UpdateBean>() {
                @Override
                public void onSuccess(UpdateBean updateBean) {
                    if (updateBean.isSuccess()) {
                        updateInfo = updateBean.getData();
                        // A non-forced new version is still stored in updateInfo but shows nothing
                        // here; a later installApk then shows it without a request.
                        if(updateInfo != null && updateInfo.hasNewVersion()){
                            if (updateInfo.isForce()) {
                                String url = updateInfo.getUrl();
                                // HttpUrl.parse returns null for text that is not a valid http or
                                // https URL, so a malformed package link only produces a toast
                                // with the URL.
                                if (HttpUrl.parse(url) == null) {
                                    ToastUtils.showToast("安装包url地址格式不正确:\n" + url);
                                } else {
                                    view.showUpdateDialog(updateInfo);
                                }
                            }
                        }
                    }else {
                        handleOtherStatus(updateBean);
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        }
    }

    @Override
    public void installApk() {
        // Cached info is used without a request; cached info with no new version is only logged,
        // with no toast.
        if (updateInfo != null) {
            if (updateInfo.hasNewVersion()) {
                String url = updateInfo.getUrl();
                if (HttpUrl.parse(url) == null) {
                    ToastUtils.showToast("安装包url地址格式不正确:\n" + url);
                } else {
                    view.showUpdateDialog(updateInfo);
                }
            }else {
                LogUtils.info(TAG, "checkUpdate: 已经是最新版本");
            }
        }else {
            // Reached only when nothing is cached, such as before any check has succeeded or after
            // onDestroy.
            view.showLoadingDialog("正在检查更新...");
            model.loadUpdateInfo(new GsonSubscriber<UpdateBean>() {
                @Override
                public void onSuccess(UpdateBean updateBean) {
                    view.cancelLoadingDialog();
                    if (updateBean.isSuccess()) {
                        updateInfo = updateBean.getData();
                        if(updateInfo != null && updateInfo.hasNewVersion()){
                            //APP需要更新
                            String url = updateInfo.getUrl();
                            if (HttpUrl.parse(url) == null) {
                                ToastUtils.showToast("安装包url地址格式不正确:\n"+ url);
                            } else {
                                view.showUpdateDialog(updateInfo);
                            }
                        }else {
                            LogUtils.info(TAG, "已经是最新版本，忽略......");
                            // With nothing to install, the server's message is shown as the toast.
                            ToastUtils.showToast(updateBean.getMsg());
                        }
                    }else {
                        handleOtherStatus(updateBean);
                    }
                }

                @Override
                public void onError2(Throwable e) {
                    view.cancelLoadingDialog();
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        }
    }

    @Override
    public void cancelDownload() {
        // The file name is the text after the last slash: a URL ending in /app.apk gives app.apk,
        // and a URL with no slash gives the whole string, since lastIndexOf returns -1 and the
        // substring starts at 0.
        String url = updateInfo.getUrl();
        String fileName = url.substring(url.lastIndexOf("/") + 1,
                url.length());
        //存在,检查文件的md5值是否相同  不相同直接删除，不做断点续传
        File file = new File(FileUtil.getCacheDirectory(MyApp.getContext()), fileName);
        if (file.exists() && FileUtil.checkApkMd5(file, updateInfo.getFile())) {
            LogUtils.info(TAG, "使用缓存安装包进行安装" + file.getPath());
            // The stored package is installed directly and no download starts.
            FileUtil.installApk(MyApp.getContext(),file);
        } else {
            //如果已经存在了 先删除
            if (file.exists()) {
                file.delete();
            }
            //手动调用下载
            UpdateService.start(MyApp.getContext(), url, true);
        }
    }

    @Override
    public void ignoreUpdate() {
        // Clears the login through UserInfoStore and toasts success; no server call is made.
        UserInfoStore.getInstance().logout();
        ToastUtils.showToast("退出登录成功");
    }

    @Override
    public void startDownload(String path) {
        // 检查文件大小
        if (FileUtils.getFileSize(new File(path)) > 10.0f) {
            // Any file above 10.0, as measured by FileUtils.getFileSize, is refused with a toast
            // and never uploaded.
            ToastUtils.showToast(R.string.log_size_overflow);
        } else {
            // The non-cancelable dialog stays until the upload answers, and both callbacks dismiss
            // it.
            view.showLoadingDialogNoCancel();
            model.reportUpdate(path, new GsonSubscriber<SimpleBean>() {
                @Override
                public void onSuccess(SimpleBean videoBean) {
                    view.cancelLoadingDialog();
                    // The server's message is shown whatever the status, with no handleOtherStatus
                    // call.
                    ToastUtils.showToast(videoBean.getMsg());
                }

                @Override
                public void onError2(Throwable e) {
                    view.cancelLoadingDialog();
                    ToastUtils.showToast(R.string.network_not_work);
                }
            });
        }
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        // Any download event runs the same install-or-download path, so updateInfo must already be
        // set.
        cancelDownload();
    }
}
