/*
 * Settings screen that shows a logout entry only when logged in, the cache size, the server id and
 * the app version, and routes taps to analytics, other screens, cache clearing and
 * SettingsPresenter. SettingsActivity_ViewBinding fills the view fields and connects the click
 * methods. The update flow runs from the presenter into showUpdateDialog, whose confirm branch may
 * pass through showNoWifiHintDialog before returning to the presenter. Login and logout events
 * over EventBus re-check logout visibility, download events are forwarded to the presenter, and
 * mClickCodeCount carries a tap count across taps on the server-id row.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dialog.SimpleDialog;
import com.common.manager.AnalyticsHelper;
import com.common.manager.CacheManager;
import com.common.util.ClickUtil;
import com.common.util.DeviceUtils;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.common.widget.MenuView;
import com.bravono.R;
import com.bravono.dialog.LogoutDialog;
import com.bravono.dialog.SimpleBottomDialog;
import com.bravono.dialog.UpdateDialog;
import com.bravono.entity.UpdateBean;
import com.bravono.event.DownloadEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.ServerIdManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.AppUpdateContract;
import com.bravono.mvp.presenter.SettingsPresenter;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseExtraActivity implements AppUpdateContract.SettingsView {
    @Inject SettingsPresenter mPresenter;

    @BindView(R.id.settings_logout_view) TextView mLogoutView;

    @BindView(R.id.settings_clear_cache_btn) MenuView mCleanView;

    @BindView(R.id.settings_unique_id_view) MenuView mServerIdView;

    @BindView(R.id.settings_environment_view) MenuView mEnvironmentView;

    @BindView(R.id.settings_update_view) MenuView mVersionView;

    /**
     * Taps on the server-id row counted so far; it is reset to 0 each time the hidden log action
     * fires.
     */
    private int mClickCodeCount = 0;

    /**
     * Opens settings unless ClickUtil.isFastClick reports a repeated tap, in which case the call
     * does nothing.
     */
    public static void start(Context context) {
        if (!ClickUtil.isFastClick()) {
            context.startActivity(new Intent(context, SettingsActivity.class));
        }
    }

    @Override
    protected boolean showToolbarShadow() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * Fills the screen from current state: the logout entry is visible only when logged in, and
     * the hints come from CacheManager, ServerIdManager and the version name prefixed with V, so
     * version name 2.3.1 shows V2.3.1.
     */
    @Override protected void init(Bundle savedInstanceState) {
        memoryRecycle();

        initEnvironmentMode();

        if(UserInfoStore.getInstance().isLoggedIn()) {
            mLogoutView.setVisibility(View.VISIBLE);
        } else {
            mLogoutView.setVisibility(View.GONE);
        }

        mCleanView.setHint(CacheManager.getInstance().getCacheSize(this));
        mServerIdView.setHint(ServerIdManager.getInstance().getServerId());
        mVersionView.setHint("V"+ DeviceUtils.getVersionName());
    }

    /**
     * The environment row is always hidden; nothing in this class shows it again.
     */
    private void initEnvironmentMode(){
        mEnvironmentView.setVisibility(View.GONE);
    }

    @OnClick(R.id.settings_security_view) void securityClick() {
        AnalyticsHelper.getInstance().onEvent("sz_zhaq");
        SecurityActivity.start(self);
    }

    /**
     * Logs the analytics event, then hands off to the presenter's installApk.
     */
    @OnClick(R.id.settings_update_view) void updateClick() {
        AnalyticsHelper.getInstance().onEvent("sz_jcgx");
        mPresenter.installApk();
    }

    /**
     * The toast shows before clearCache runs, and the hint is set to a fixed 0 KB rather than read
     * back from CacheManager.
     */
    @OnClick(R.id.settings_clear_cache_btn) void clearCacheClick() {
        AnalyticsHelper.getInstance().onEvent("sz_qlhc");
        ToastUtils.showToast("清理成功");
        CacheManager.getInstance().clearCache(this);
        mCleanView.setHint("0 KB");
    }

    @OnClick(R.id.settings_introduce_view) void introduceClick() {
        AnalyticsHelper.getInstance().onEvent("sz_gnjs");
        WebActivity.start(self, "功能介绍", ApiUrls.getInstance().getFunIntroUrl());
    }

    @OnClick(R.id.settings_about_view) void aboutClick() {
        WebActivity.start(self, "关于我们", ApiUrls.getInstance().getAboutUsUrl());
    }

    /**
     * Only confirm acts: it hides the logout entry, calls the presenter's ignoreUpdate, then
     * closes the screen. Cancel leaves everything as it is.
     */
    @OnClick(R.id.settings_logout_view) void logoutClicked() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setOnActionListener(new SimpleBottomDialog.OnActionListener() {
            @Override public void onConfirm() {
                mLogoutView.setVisibility(View.GONE);
                mPresenter.ignoreUpdate();
                finish();
            }

            @Override public void onCancel() {
            }
        });
        dialog.show();
    }

    // Hidden log upload, triggered after repeated taps on the id entry
    @OnClick(R.id.settings_unique_id_view) void uploadLogClicked() {
        // Worked count from 0: taps 1 through 11 raise the count to 11, and the 12th tap takes the
        // else branch and resets to 0, so the action fires on every 12th tap.
        if(mClickCodeCount <= 10){
            mClickCodeCount ++;
        }else{
            mClickCodeCount = 0;
            // Builds a log file name from the current time and prefixes the log directory; an
            // empty path shows a toast instead of reaching the presenter's startDownload.
            String fileName=LogUtils.createLogFileName(self,new Date());
            String path = LogUtils.logDirPath+ fileName;
            LogUtils.debug(TAG,"log name:"+fileName +",path:"+path);
            if(TextUtils.isEmpty(path)){
                ToastUtils.showToast("文件名称异常");
            }else{
                mPresenter.startDownload(path);
            }
        }

    }

    /**
     * Called by the presenter with update info; null info shows nothing. The update notes are
     * rendered as HTML, and the force flag is passed to the dialog as well as used in the confirm
     * branch below.
     */
    @Override public void showUpdateDialog(final UpdateBean.UpdateInfo info) {
        if (info == null) {
            return;
        }

        UpdateDialog dialog = new UpdateDialog();
        dialog.setTitle("发现新版本 V" + info.getVersion());
        dialog.setContent(Html.fromHtml(info.getUpdateInfo()));
        dialog.setForce(info.isForce());
        dialog.setOnUpdateDialogListener(new UpdateDialog.OnUpdateListener() {
            @Override public void onConfirm() {
                // Forced updates, and non-forced updates on Wi-Fi, go straight to the presenter's
                // cancelDownload. A non-forced update on any other network first asks through
                // showNoWifiHintDialog.
                if (info.isForce()) {//强制更新
                    mPresenter.cancelDownload();
                } else {//非强制更新
                    if (NetworkUtils.isWifiConnected()) {
                        mPresenter.cancelDownload();
                    } else {
                        showNoWifiHintDialog();
                    }
                }
            }
        });
        dialog.show(this);
    }

    /**
     * Warns that the update uses mobile data. It is set not cancelable and not closable by outside
     * taps, so the user leaves it through a button. The right button continues to the presenter's
     * cancelDownload; the left button's listener is empty.
     */
    private void showNoWifiHintDialog(){
        SimpleDialog dialog=new SimpleDialog();
        dialog.setTitle("温馨提示");
        dialog.setMessage("当前处于移动网络环境，将会消耗一定的移动流量，是否继续更新？");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightBtn("继续更新",new SimpleDialog.BtnListener() {

            @Override
            public void onClick() {
                mPresenter.cancelDownload();
            }
        });
        dialog.setLeftBtn("取消",new SimpleDialog.BtnListener() {

            @Override
            public void onClick() {

            }
        });
        dialog.show(this);
    }

    /**
     * Both the login and logout handlers re-check UserInfoStore rather than the event type, so
     * visibility follows the store. They run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        if(UserInfoStore.getInstance().isLoggedIn()) {
            mLogoutView.setVisibility(View.VISIBLE);
        } else {
            mLogoutView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if(UserInfoStore.getInstance().isLoggedIn()) {
            mLogoutView.setVisibility(View.VISIBLE);
        } else {
            mLogoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Closes settings when a launched activity returns with a request code and a result code that
     * are both 1001; other results are ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1001) {
            finish();
        }
    }

    /**
     * With no threadMode, EventBus delivers this on the posting thread; the event goes unchanged
     * to the presenter.
     */
    @Subscribe
    public void onEvent(DownloadEvent event) {
        mPresenter.onDownloadEvent(event);
    }

}
