/*
 * Main screen with a bottom bar over four fragments placed into main_content_view. Tab clicks are
 * recorded and tracked. Tab code 2 opens the photo picker for logged-in users not marked forbidden
 * and sends the chosen paths to EditPictureActivity; otherwise it opens LoginActivity. init also
 * asks the presenter for an update check, whose result comes back through showUpdateDialog.
 * EventBus events switch tabs, reopen the picker after editing, forward download events and
 * trigger order and user-info loads. Back must be pressed twice within three seconds, and
 * onCustomBackPressed ends the whole process unless an APK download flag is set.
 */
package com.bravono.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.common.dialog.SimpleDialog;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.DeviceUtils;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.NetworkUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bramerel.picker.RxPhotoPicker;
import com.bramerel.picker.bean.ImageItem;
import com.bravono.AppConstants;
import com.bravono.R;
import com.bravono.dialog.UpdateDialog;
import com.bravono.entity.UpdateBean;
import com.bravono.event.DownloadEvent;
import com.bravono.event.EditPicBackEvent;
import com.bravono.event.MainEvent;
import com.bravono.event.RefreshTokenFinishEvent;
import com.bravono.event.TaoBaoOrderInfoForBuyListEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.TradeManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.UpdateDownloadContract;
import com.bravono.mvp.fragment.AttentionFragment;
import com.bravono.mvp.fragment.BuyFragment;
import com.bravono.mvp.fragment.DiscoverFragment;
import com.bravono.mvp.fragment.MyFragment;
import com.bravono.mvp.presenter.MainPresenter;
import com.bravono.utils.EmptyUtil;
import com.bravono.widget.BottomBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class MainActivity extends BaseExtraActivity implements UpdateDownloadContract.MainView {

    @BindView(R.id.main_bottom_bar)
    BottomBar mBottomBar;

    @Inject
    MainPresenter mPresenter;

    /**
     * Code of the last clicked tab; mLastIndexTab keeps the one clicked before it.
     */
    public int mIndexTab = 0;
    public int mLastIndexTab = 0;

    public static void start(Context context) {
        if (!ClickUtil.isFastClick()) {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Because super is skipped, fragment manager state is not put into the bundle, so after
     * recreation init builds four new fragments and no restored ones sit beside them.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        //故意不调用 super，不保存状态
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // List order fixes positions 0 to 3, which the switchFragmentTab calls in the MainEvent
        // handler rely on: 0 is Discover, 2 is Buy and 3 is My.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DiscoverFragment.newInstance());
        fragmentList.add(AttentionFragment.newInstance());
        fragmentList.add(BuyFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());

        mBottomBar.setup(getSupportFragmentManager(), R.id.main_content_view, fragmentList);
        mBottomBar.setOnBottomBarListener(new BottomBar.OnBottomBarListener() {
            @Override
            public void onTabClicked(int tabIndex) {

                LogUtils.info(TAG, "tabIndex:" + tabIndex);

                // The previous tab is saved before the new code overwrites mIndexTab.
                mLastIndexTab = mIndexTab;
                mIndexTab = tabIndex;

                AnalyticsHelper.getInstance().trackTab(tabIndex);

                // A logged-out user is sent to login and a forbidden user only gets a toast.
                // Anyone else gets the picker for up to 6 images, with the camera allowed.
                if (tabIndex == 2) {
                    if (UserInfoStore.getInstance().isLoggedIn()) {
                        if (UserInfoStore.getInstance().isForbid()) {
                            ToastUtils.showToast("您已被禁言，请联系客服QQ:800000000");
                            return;
                        }
                        RxPhotoPicker.of().single(false).camera(true).limit(6).start(self).subscribe(new Subscriber<List<ImageItem>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(List<ImageItem> ImageList) {
                                onImagesSelected(ImageList);
                            }

                            // Each picked item is mapped to its file path; an empty selection
                            // starts nothing.
                            private void onImagesSelected(List<ImageItem> ImageList) {
                                ArrayList<String> pathList = new ArrayList<>();
                                for (int i = 0; i < ImageList.size(); i++) {
                                    pathList.add(ImageList.get(i).getPath());
                                }

                                if (!ListUtil.isEmpty(pathList)) {
                                    Log.i(TAG, "选取的原始图片地址信息: " + JsonUtil.toJson(pathList));
                                    EditPictureActivity.start(self, pathList);
                                }
                            }
                        });
                    } else {
                        LoginActivity.start(self);
                    }
                }
                // Code 4 is the Me tab (BottomBar's codes are not fragment positions).
                if (tabIndex == 4) {
                    // This activity's own subscriber below receives it and loads order info only
                    // when both logins are active.
                    EventBus.getDefault().post(new TaoBaoOrderInfoForBuyListEvent());
                }


            }
        });

        DeviceUtils.checkAlwaysFinishActivities(this);
        // The result comes back through showUpdateDialog.
        mPresenter.checkUpdate();

        // The user-info refresh runs only once the start's token refresh has finished; onDestroy
        // clears the flag.
        if (AppConstants.IS_TOKEN_REFRESHED) {
            //静默更新用户信息
            ReqHelper.loadUserInfo(null);
        }

        EmptyUtil.placeholder();
    }

    /**
     * Time of the last back press that showed the exit hint. Its starting value of 0 means the
     * first press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at time t shows the hint; a second press 2000 ms later is
            // within 3000 ms and falls through to super.onKeyDown, while one 3500 ms later shows
            // the hint again.
            if ((System.currentTimeMillis() - exitTime) > 3000) {
                ToastUtils.showToast("再按一次退出" + getString(R.string.app_name));
                exitTime = System.currentTimeMillis();
                // Returning false here skips super.onKeyDown for this press.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The is_downloading_apk preference, false by default, keeps the process alive while it is
     * set; otherwise the process is killed instead of only finishing the activity.
     */
    @Override
    public void onCustomBackPressed() {
        //正在下载升级包时不杀死进程
        if (PreferenceUtils.getDefaultBoolean("is_downloading_apk", false)) {
            Log.i(TAG, "升级包还没有完全下载完成，不杀死进程");
            super.onCustomBackPressed();
        } else {//app完全退出
            Log.i(TAG, "app完全退出");
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    public void showUpdateDialog(final UpdateBean.UpdateInfo info) {
        // A null update info shows nothing.
        if (info == null) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog();
        dialog.setTitle("发现新版本 V" + info.getVersion());
        // Update notes are HTML and are rendered through Html.fromHtml.
        dialog.setContent(Html.fromHtml(info.getUpdateInfo()));
        dialog.setForce(info.isForce());
        dialog.setOnUpdateDialogListener(new UpdateDialog.OnUpdateListener() {
            @Override
            public void onConfirm() {
                // Forced updates install on any network. Optional ones install directly only on
                // Wi-Fi; otherwise the mobile-data dialog asks first.
                if (info.isForce()) {//是强制更新
                    mPresenter.install();
                } else {//不是强制更新
                    if (NetworkUtils.isWifiConnected()) {
                        mPresenter.install();
                    } else {
                        showNoWifiHintDialog();
                    }
                }
            }
        });
        dialog.show(this);
    }

    private void showNoWifiHintDialog() {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setTitle("温馨提示");
        dialog.setMessage("当前处于移动网络环境，将会消耗一定的移动流量，是否继续更新？");
        // The dialog must be answered with a button: cancel does nothing and continue installs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightBtn("继续更新", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {
                mPresenter.install();
            }
        });
        dialog.setLeftBtn("取消", new SimpleDialog.BtnListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.show(this);
    }

    /**
     * With the default thread mode, this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onEvent(MainEvent event) {
        if (event != null) {
            LogUtils.info(TAG, "mainEnum:" + event.mainEnum);
            // Any value other than DISCOVER, BUY or MY falls back to tab 0.
            switch (event.mainEnum) {
                case DISCOVER:
                    mBottomBar.switchFragmentTab(0);
                    break;
                case BUY:
                    mBottomBar.switchFragmentTab(2);
                    break;
                case MY:
                    mBottomBar.switchFragmentTab(3);
                    break;
                default:
                    mBottomBar.switchFragmentTab(0);
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(final EditPicBackEvent editPicBackEvent) {
        // Only index 0 reopens the picker, with the same login and forbidden checks as tab 2; the
        // picker is seeded with the event's photos and shows an exit dialog.
        if (editPicBackEvent != null && editPicBackEvent.getIndex() == 0) {

            if (UserInfoStore.getInstance().isLoggedIn()) {

                if (UserInfoStore.getInstance().isForbid()) {
                    ToastUtils.showToast("您已被禁言，请联系客服QQ:800000000");
                    return;
                }

                RxPhotoPicker.of().single(false).camera(true).limit(6).showExitDialog(true).setSelectedImages(editPicBackEvent.getPhotos()).start(self).subscribe(new Subscriber<List<ImageItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ImageItem> imageList) {
                        onImagesSelected(imageList);
                    }

                    private void onImagesSelected(List<ImageItem> imageList) {
                        ArrayList<String> pathList = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            pathList.add(imageList.get(i).getPath());
                        }
                        if (!ListUtil.isEmpty(pathList)) {
                            Log.i(TAG, "选取的原始图片地址信息: " + JsonUtil.toJson(pathList));
                            EditPictureActivity.start(self, pathList);
                        }
                    }
                });
            } else {
                LoginActivity.start(self);
            }
        }
    }

    @Subscribe
    public void onEvent(DownloadEvent downloadEvent) {
        // All download handling is left to the presenter.
        mPresenter.onDownloadEvent(downloadEvent);
    }

    @Subscribe
    public void onEvent(TaoBaoOrderInfoForBuyListEvent taoBaoOrderInfoForBuyListEvent) {
        LogUtils.info(TAG, "TaoBaoOrderInfoForBuyListEvent");
        // Both the trade session and the app login must be active; otherwise the event is only
        // logged.
        if (TradeManager.getInstance().isLoggedIn() && UserInfoStore.getInstance().isLoggedIn()) {
            LogUtils.info(TAG, "TaoBaoOrderInfoForBuyListEvent baichuan login");
            loadTaoBaoOrderInfoForBuyList();
        } else {
            LogUtils.info(TAG, "TaoBaoOrderInfoForBuyListEvent baichuan logout");
        }
    }

    @Subscribe
    public void onEvent(RefreshTokenFinishEvent refreshTokenFinishEvent) {
        LogUtils.info(TAG, "RefreshTokenFinishEvent");
        // Reloads user info each time a token refresh finishes, alongside the flag check in init.
        ReqHelper.loadUserInfo(null);
    }

    @Override
    protected void onDestroy() {
        // Clears the static token-refreshed flag so a later MainActivity does not refresh user info in init
        // again.
        AppConstants.IS_TOKEN_REFRESHED = false;
        super.onDestroy();
    }
}
