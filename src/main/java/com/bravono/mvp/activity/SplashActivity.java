/*
 * Launch screen without a toolbar that asks SplashPresenter to choose the first destination. It
 * finishes itself once the presenter calls gotoGuide or gotoMain, so back does not return here. It
 * also listens for the token-refresh finish event and sets the global
 * AppConstants.IS_TOKEN_REFRESHED flag.
 */
package com.bravono.mvp.activity;

import android.os.Bundle;

import com.common.util.LogUtils;
import com.bravono.AppConstants;
import com.bravono.R;
import com.bravono.event.RefreshTokenFinishEvent;
import com.bravono.mvp.contract.SplashContract;
import com.bravono.mvp.presenter.SplashPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseExtraActivity implements SplashContract.SplashView {
    @Inject SplashPresenter mPresenter;

    @Override protected boolean hasToolbar() {
        return false;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override protected void init(Bundle savedInstanceState) {
        mPresenter.checkAndGo();
    }

    @Override public void gotoGuide(boolean isFirst) {
        GuideActivity.start(self, isFirst);
        finish();
    }

    @Override public void gotoMain() {
        MainActivity.start(self);
        finish();
    }

    /**
     * Delivered on the posting thread; it only sets a flag and touches no views.
     */
    @Subscribe
    public void onEvent(RefreshTokenFinishEvent event) {
        LogUtils.debug(TAG,"RefreshTokenFinishEvent");

        AppConstants.IS_TOKEN_REFRESHED = true;
    }

}
