/*
 * Turns third-party and phone sign-in results into a logged-in user. QQ and Weibo send their uid
 * and token straight to model.login. WeChat first trades its code for an access token and openid,
 * then logs in with those. Phone login arrives as a JSON string that is only parsed. Every path
 * ends in handleLoginResult, and each network call shows a loading dialog and cancels it in both
 * callbacks.
 */
package com.bravono.mvp.presenter;

import android.util.Log;

import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.common.util.JsonUtil;
import com.wx.WeChatTokenBean;
import com.bravono.R;
import com.bravono.entity.LoginBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.contract.LoginContract;
import com.bravono.mvp.model.LoginModel;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private final LoginContract.LoginView view;
    private final LoginContract.Model model;


    @Inject
    LoginPresenter(LoginActivity view, LoginModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public String getLoginUrl() {
        return model.getLoginUrl();
    }

    @Override
    public void loginByQQ(String uid, String token){
        Log.i(TAG, "QQ登录" + uid + " " + token);
        view.showLoadingDialog();
        // model.login takes the provider tag, then the credential, then the user id, so the QQ and
        // Weibo callers pass token before uid.
        model.login("qq", token, uid, new GsonSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                view.cancelLoadingDialog();
                handleLoginResult(bean);
            }

            @Override
            public void onError2(Throwable e) {
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + e.getMessage());
            }
        });
    }

    @Override
    public void loginByWeChat(String code) {
        LogUtils.info(TAG, "微信code：" + code);
        view.showLoadingDialog();
        // First of two requests: the dialog is cancelled when the token arrives and shown again by
        // the private loginByWeChat for the second request.
        model.loadWeChatToken(code, new GsonSubscriber<WeChatTokenBean>() {
            @Override
            public void onSuccess(WeChatTokenBean bean) {
                view.cancelLoadingDialog();
                // A null bean stops the flow here without any login request.
                if (bean != null) {
                    String accessToken = bean.getAccess_token();
                    String openId = bean.getOpenid();
                    LogUtils.info(TAG, "openId:" + openId);
                    loginByWeChat(accessToken, openId);
                } else {
                    ToastUtils.showToast("居然空的");
                }

            }

            @Override
            public void onError2(Throwable e) {
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + e.getMessage());
            }
        });
    }

    /**
     * Second WeChat step, reached only from the token callback above, with the same dialog and
     * result handling as the QQ and Weibo calls.
     */
    private void loginByWeChat(String accessToken, String openId){
        view.showLoadingDialog();
        model.login("wx", accessToken, openId, new GsonSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                view.cancelLoadingDialog();
                handleLoginResult(bean);
            }

            @Override
            public void onError2(Throwable e) {
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + e.getMessage());
            }
        });
    }

    @Override
    public void loginByWeibo(String uid, String token) {
        Log.i(TAG, "loginByWeibo: " + uid + " " + token);
        view.showLoadingDialog();
        model.login("sina", token, uid, new GsonSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                view.cancelLoadingDialog();
                handleLoginResult(bean);
            }

            @Override
            public void onError2(Throwable e) {
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + e.getMessage());
            }
        });
    }

    @Override
    public void loginByPhone(String result) {
        LogUtils.info(TAG, "loginResult:" + result);
        // No network call and no loading dialog here; the string is parsed in place, and a null
        // bean ends at the null-response toast in handleLoginResult.
        handleLoginResult(JsonUtil.fromJson(LoginBean.class, result));
    }

    /**
     * A null bean shows the empty-response toast, a failed status goes to the base class handler,
     * and a success saves the login data before choosing the next screen.
     */
    private void handleLoginResult(LoginBean bean) {
        if (bean == null) {
            ToastUtils.showToast(R.string.server_response_null);
        } else if (bean.isSuccess()) {
            // Saved before isUidChanged is asked, so the check runs against the store after this
            // login's data is in it.
            UserInfoStore.getInstance().saveLoginInfo(bean.getData());
            if (UserInfoStore.getInstance().isUidChanged()) {
                view.showLastLoginDialog(bean.getData().getUserinfo());
            } else {
                view.skipAndFinish(bean.getData().getUserinfo());
            }
        } else {
            handleOtherStatus(bean);
        }
    }




}
