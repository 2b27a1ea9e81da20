/*
 * Checks that the old and new passwords were entered, then submits the change through the model
 * behind a loading dialog. The dialog is dismissed first in both the success and the error
 * callback.
 */
package com.bravono.mvp.presenter;

import android.text.TextUtils;

import com.bravono.R;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.mvp.activity.FixPasswordActivity;
import com.bravono.mvp.contract.ContactFixContract;
import com.bravono.mvp.model.FixPasswordModel;
import com.common.util.ToastUtils;

import javax.inject.Inject;

public class FixPasswordPresenter extends BasePresenter implements ContactFixContract.Presenter {

    private final ContactFixContract.FixPasswordView view;
    private final ContactFixContract.Model model;

    @Inject
    /*package*/ FixPasswordPresenter(FixPasswordActivity fragment, FixPasswordModel model) {
        super(fragment, model);
        this.view = fragment;
        this.model = model;
    }

    @Override
    public void init() {
        view.showContent();
    }

    @Override
    public void fix(String oldPwd, String newPwd) {
        // TextUtils.isEmpty is true for null or an empty string. The old password is checked
        // first, so with both fields empty only its prompt appears and nothing is sent.
        if(TextUtils.isEmpty(oldPwd)){
            ToastUtils.showToast("请输入旧密码");
        }else if(TextUtils.isEmpty(newPwd)){
            ToastUtils.showToast("请输入新密码");
        }else{
            view.showLoadingDialog();
            model.submitFix(oldPwd, newPwd, new GsonSubscriber<SimpleBean>() {
                @Override
                public void onSuccess(SimpleBean simpleBean) {
                    view.cancelLoadingDialog();
                    // Only a success status leads to fixFinish; any other status goes to the
                    // shared handleOtherStatus instead.
                    if(simpleBean.isSuccess()){
                        view.fixFinish();
                        ToastUtils.showToast(simpleBean.getMsg());
                    }else {
                        handleOtherStatus(simpleBean);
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

}
