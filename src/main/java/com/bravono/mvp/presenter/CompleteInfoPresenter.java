/*
 * Submits the profile-completion form (avatar path, nickname, sex) through the model while a
 * non-cancellable loading dialog is shown. It then copies the profile returned by the server into
 * the UserInfoStore singleton and tells the view it succeeded. The dialog is dismissed in both the
 * success and error callbacks.
 */
package com.bravono.mvp.presenter;

import android.text.TextUtils;

import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.CompleteInfoBean;
import com.bravono.entity.CompleteInfoData;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.contract.CompleteInfoContract;
import com.bravono.mvp.model.CompleteInfoModel;

import javax.inject.Inject;

public class CompleteInfoPresenter extends BasePresenter implements CompleteInfoContract.Presenter {
    private final CompleteInfoContract.CompleteInfoView view;
    private final CompleteInfoContract.Model model;

    @Inject
    CompleteInfoPresenter(CompleteInfoActivity view, CompleteInfoModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void submitInfo(String oss_path, String nickname, String sex) {
        view.showLoadingDialogNoCancel();
        model.loadCompleteInfo(oss_path, nickname, sex, new GsonSubscriber<CompleteInfoBean>() {
            @Override
            public void onSuccess(CompleteInfoBean bean) {
                view.cancelLoadingDialog();
                if (bean.isSuccess()) {
                    CompleteInfoData data = bean.getData();
                    if (data != null) {

                        // Head path and nickname are filled from the reply only when the stored
                        // value is empty, while the avatar flag and sex below are always
                        // overwritten.
                        if (TextUtils.isEmpty(UserInfoStore.getInstance().getHeadPath())) {
                            UserInfoStore.getInstance().setHeadPath(data.getHead_pic());
                        }

                        UserInfoStore.getInstance().setHadUploadAvatar(data.getHad_upload_avatar());

                        if (TextUtils.isEmpty(UserInfoStore.getInstance().getNickname())) {
                            UserInfoStore.getInstance().setNickname(data.getNickname());
                        }

                        UserInfoStore.getInstance().setSex(data.getSex());
                        // setSuccess is reached only for a successful status with non-null data.
                        view.setSuccess();
                    }
                }
                // The server message is shown as a toast for every parsed reply, successful or
                // not.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError2(Throwable e) {
                view.cancelLoadingDialog();
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }
}
