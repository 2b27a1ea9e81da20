/*
 * Runs the splash-screen startup sequence. It loads a device id and refreshes the token when
 * needed. It then issues two requests whose results are written to preferences, with category
 * goods also copied into an in-memory cache. Finally it picks the next screen: the guide, the
 * guide in upgrade mode, or the main screen. The choice depends on a first-run flag and the
 * version code last stored in preferences. Navigation runs on a one-second timer and does not
 * depend on either request, so later screens must cope with the cached data being absent.
 */
package com.bravono.mvp.presenter;

import android.util.Log;

import com.common.util.DeviceUtils;
import com.common.util.JsonUtil;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.CateGoodsBean;
import com.bravono.entity.CateGoodsInfo;
import com.bravono.entity.InitBean;
import com.bravono.entity.InitInfo;
import com.bravono.entity.TaoBaoOrderSnatchInfo;
import com.bravono.manager.CategoryGoodsCache;
import com.bravono.manager.ReqHelper;
import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.contract.SplashContract;
import com.bravono.mvp.model.SplashModel;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {
    /**
     * Key for the first-run flag. It is read with default true, so a missing entry means this is
     * the first launch.
     */
    private static final String GUIDE_KEY = "key_play_guide";
    /**
     * Key for the version code recorded at the last first-run or upgrade launch. It is compared
     * with the current code to detect an upgrade.
     */
    private static final String UPGRADE_KEY = "key_play_upgrade";
    private final SplashContract.SplashView view;
    private final SplashContract.Model model;

    @Inject
    SplashPresenter(SplashActivity view, SplashModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void checkAndGo() {
        DeviceUtils.loadUniqueId();//获取唯一设备ID
        initHelpers();
        clearCaches();//检测是否需要更新token
        loadInitData();//检测是否需要跳过淘宝授权环节
        loadCategoryGoods();//加载分类下分组数据
        navigateNext();
    }

    private void clearCaches() {
        ReqHelper.refreshTokenIfNeeded();
    }

    private void initHelpers() {
    }


    /**
     * A successful response stores the int flag from the init data and, when present, the nested
     * info object as JSON under its own key. A null data object leaves both entries as they were.
     * A failed status shows the server message as a toast, while a transport error is only logged.
     */
    private void loadInitData() {
        model.loadInit(new GsonSubscriber<InitBean>() {
            @Override
            public void onSuccess(InitBean initBean) {
                if (initBean.isSuccess()){
                    //控制是否展示淘宝授权操作
                    InitInfo data = initBean.getData();
                    if (data != null){
                        int is_wakeup_shoutao = data.getIs_wakeup_shoutao();
                        PreferenceUtils.putDefaultInt("category_control_wakup_taobao",is_wakeup_shoutao);
                        TaoBaoOrderSnatchInfo taobaoNeed = data.getTaobao_need();
                        if (taobaoNeed != null){
                            PreferenceUtils.putDefaultString("cache_taobao_order_snatch",JsonUtil.toJson(taobaoNeed));
                        }
                    }
                }else {
                    ToastUtils.showToast(initBean.getMsg());
                }

            }

            @Override
            public void onError2(Throwable e) {
                LogUtils.error(TAG,"调用初始化接口失败:" + e.getMessage());
            }
        });
    }


    /**
     * A non-empty category list is written both to preferences as JSON and to the
     * CategoryGoodsCache singleton, so the two copies change together. A null or empty list skips
     * both writes and keeps earlier values. An unsuccessful status is ignored, and errors show a
     * network toast and are logged.
     */
    private void loadCategoryGoods() {
        model.loadCateGoods(new GsonSubscriber<CateGoodsBean>() {
            @Override
            public void onSuccess(CateGoodsBean cateGoodsBean) {
                if (cateGoodsBean.isSuccess()){
                    List<CateGoodsInfo> categoryGoods = cateGoodsBean.getData().getList();
                    if (!ListUtil.isEmpty(categoryGoods)){
                        PreferenceUtils.putDefaultString("category_goods_info",JsonUtil.toJson(categoryGoods));
                        CategoryGoodsCache.getInstance().saveCategoryGoods(categoryGoods);
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + e.getMessage() );
            }
        });

    }

    /**
     * On first launch the current version code is recorded and the flag cleared before the guide
     * opens with false. Later launches compare version codes. For example, stored 12 and current
     * 13 counts as an upgrade: 13 is stored and the guide opens with true. Equal codes go to main.
     * A missing stored code reads as 0, so any positive current code counts as an upgrade.
     */
    private void navigateNext() {
        //第一次打开app
        boolean isFirstTime = PreferenceUtils.getDefaultBoolean(GUIDE_KEY, true);
        LogUtils.info(TAG, "isFirstTime：" + isFirstTime);

        if (isFirstTime) {

            // Recording the version on the first launch stops the next launch from being treated
            // as an upgrade.
            PreferenceUtils.putDefaultInt(UPGRADE_KEY, DeviceUtils.getVersionCode());
            PreferenceUtils.putDefaultBoolean(GUIDE_KEY, false);

            // 小延迟
            Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            view.gotoGuide(false);
                        }
                    });
        } else {
            boolean isUpgrade = DeviceUtils.getVersionCode() > PreferenceUtils.getDefaultInt(UPGRADE_KEY, 0);
            LogUtils.info(TAG, "isUpgrade：" + isUpgrade + ",upgrade:" + PreferenceUtils.getDefaultInt(UPGRADE_KEY, 0));
            if (isUpgrade) {
                // Storing the new code before navigating means the upgrade guide shows once per
                // version increase.
                PreferenceUtils.putDefaultInt(UPGRADE_KEY, DeviceUtils.getVersionCode());

                // The timer result is moved to the main thread because the callback drives the
                // view.
                Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                view.gotoGuide(true);
                            }
                        });
            } else {
                Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                view.gotoMain();
                            }
                        });
            }
        }
    }

}
