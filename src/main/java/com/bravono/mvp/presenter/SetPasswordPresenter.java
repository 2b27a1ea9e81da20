/*
 * Submits a new password through the model behind a loading dialog. On success it marks the
 * password as set in UserInfoStore, finishes the screen and toasts the server's message. Failed
 * statuses go to the base class, and network errors give a toast and a log entry. init is empty,
 * so nothing loads before the user submits.
 */
package com.bravono.mvp.presenter;

import android.util.Log;

import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.SetPasswordActivity;
import com.bravono.mvp.contract.ModifyContract;
import com.bravono.mvp.model.SetPasswordModel;
import com.bravono.g.subscriber.GsonSubscriber;

import javax.inject.Inject;

public class SetPasswordPresenter extends BasePresenter implements ModifyContract.Presenter {

    private final ModifyContract.SetPasswordView view;
    private final ModifyContract.Model model;

    @Inject
    SetPasswordPresenter(SetPasswordActivity view, SetPasswordModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void init() {

    }

    @Override
    public void submit(String newPassword) {
        view.showLoadingDialog();
        // The password goes to the model exactly as given; this method checks neither length nor
        // format.
        model.submitChange(newPassword, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                view.cancelLoadingDialog();
                if (simpleBean.isSuccess()) {
                    // The store is updated before setFinish, so it already holds the new state
                    // when the screen closes.
                    UserInfoStore.getInstance().markPwdSet();
                    view.setFinish();
                    ToastUtils.showToast(simpleBean.getMsg());
                }else {
                    // A failed status leaves the screen open and the store unchanged.
                    handleOtherStatus(simpleBean);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // The dialog closes on both outcomes; since setFinish is not called, the screen
                // stays open for another attempt.
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: "+e.getMessage());
            }
        });
    }
}
