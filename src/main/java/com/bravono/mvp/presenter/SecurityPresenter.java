/*
 * Loads the current user's profile for the security screen behind a loading dialog. A successful
 * result is saved into the shared UserInfoStore before showUserInfo is called, and that call
 * receives no data itself. Failed statuses go to the base class, and network errors end in a toast
 * and a log entry. The dialog is dismissed on both the success and the error callback.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.MyInfoBean;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.SecurityActivity;
import com.bravono.mvp.contract.MyInfoContract;
import com.bravono.mvp.model.SecurityModel;
import com.bravono.g.subscriber.GsonSubscriber;

import javax.inject.Inject;

public class SecurityPresenter extends BasePresenter implements MyInfoContract.Presenter {

    private final MyInfoContract.SecurityView view;
    private final MyInfoContract.Model model;

    @Inject
    SecurityPresenter(@NonNull SecurityActivity view,@NonNull SecurityModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void init() {
        view.showLoadingDialog();
        model.loadMyInfo(new GsonSubscriber<MyInfoBean>() {

            @Override
            public void onSuccess(MyInfoBean myInfoBean) {
                // Dismissed first, so both a success and a failed status close the dialog.
                view.cancelLoadingDialog();
                if (myInfoBean.isSuccess()) {
                    //保持用户最新的信息
                    UserInfoStore.getInstance().saveMyInfo(myInfoBean.getData());
                    // Called only after the save, so the stored profile is already current when
                    // the view shows it.
                    view.showUserInfo();
                }else {
                    handleOtherStatus(myInfoBean);
                }
            }

            @Override
            public void onError2(Throwable e) {
                // On error the store is left unchanged and the view is not refreshed.
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: "+e.getMessage());
            }
        });
    }

}
