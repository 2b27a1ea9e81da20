/*
 * Drives binding a phone number in two steps: request an SMS code, then submit the phone number
 * with that code. Each step first checks its input locally and reports a missing field with a
 * toast, without a network call or dialog. Otherwise a loading dialog stays up until the callback
 * arrives. On a successful bind, the returned mobile values are stored in UserInfoStore before the
 * view is told the bind has finished.
 */
package com.bravono.mvp.presenter;

import android.text.TextUtils;

import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.BindMobileBean;
import com.bravono.entity.BindMobileData;
import com.bravono.entity.SimpleBean;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.BindMobileActivity;
import com.bravono.mvp.contract.BindMobileContract;
import com.bravono.mvp.model.BindMobileModel;

import javax.inject.Inject;

public class BindMobilePresenter extends BasePresenter implements BindMobileContract.Presenter {

    private final BindMobileContract.BindMobileView view;
    private final BindMobileContract.Model model;

    @Inject
    BindMobilePresenter(BindMobileActivity view, BindMobileModel model) {
        super(view,model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void init() {
        view.showContent();
    }

    @Override
    public void sendVerifyCode(String phone) {
        // The check comes before showLoadingDialog, so empty input never opens a dialog that would
        // need dismissing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
        } else {
            view.showLoadingDialog();
            model.sendCode(phone, new GsonSubscriber<SimpleBean>() {
                @Override
                public void onSuccess(SimpleBean bean) {
                    // Every callback path dismisses the dialog first, so it cannot stay open on
                    // either outcome.
                    view.cancelLoadingDialog();
                    if (bean.isSuccess()) {
                        ToastUtils.showToast(bean.getMsg());
                        // The countdown starts only on a successful status, so after a failure the
                        // user can request a code again straight away.
                        view.startCountDownTimer();
                    } else {
                        handleOtherStatus(bean);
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
    public void bind(String phone, String code) {
        // Phone is checked before code, so when both are empty only the phone prompt is shown.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入短信验证码");
        } else {
            view.showLoadingDialog();
            model.bindMobile(phone, code, new GsonSubscriber<BindMobileBean>() {
                @Override
                public void onSuccess(BindMobileBean bean) {
                    view.cancelLoadingDialog();
                    if (bean.isSuccess()) {
                        BindMobileData data = bean.getData();
                        if (data != null) {
                            // Each stored value is overwritten only when the response gives a
                            // non-empty one, so a missing field keeps the mobile value stored
                            // earlier.
                            String rawMobile = data.getMobile();
                            if (!TextUtils.isEmpty(rawMobile)) {
                                UserInfoStore.getInstance().setMobile(rawMobile);
                            }
                            String mobile = data.getMobile_detail();
                            if (!TextUtils.isEmpty(mobile)) {
                                UserInfoStore.getInstance().setMobileDetail(mobile);
                            }
                        }
                        // Runs whenever the status is successful, even when data is null and
                        // nothing was stored.
                        view.bindFinish();
                        ToastUtils.showToast(bean.getMsg());
                    } else {
                        handleOtherStatus(bean);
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
