/*
 * Loads the user's profile and sends single-field edits to the model. init shows a loading dialog
 * that cannot be cancelled, saves the fetched MyInfo to UserInfoStore and then asks the view to
 * show it. Each edit method sends its value to the server first, and only after a successful reply
 * does it update UserInfoStore and the view, post an EditUserInfoEvent through backHint and toast
 * the server message. A reply with an error status goes to handleOtherStatus, and a network
 * failure is toasted and logged, leaving the stored values unchanged.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.AddressBean;
import com.bravono.entity.MyInfo;
import com.bravono.entity.MyInfoBean;
import com.bravono.entity.SimpleBean;
import com.bravono.event.EditUserInfoEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.contract.UserInfoEditContract;
import com.bravono.mvp.model.MyInfoModel;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import javax.inject.Inject;

public class MyInfoPresenter extends BasePresenter implements UserInfoEditContract.Presenter {

    private final UserInfoEditContract.MyInfoView view;
    private final UserInfoEditContract.Model model;

    @Inject
    MyInfoPresenter(@NonNull MyInfoActivity view, @NonNull MyInfoModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void init() {
        view.showLoadingDialogNoCancel();
        model.loadUserInfo(new GsonSubscriber<MyInfoBean>() {
            @Override
            public void onSuccess(MyInfoBean myInfoBean) {
                view.cancelLoadingDialog();
                if (myInfoBean.isSuccess()) {
                    MyInfo data = myInfoBean.getData();
                    if (data != null) {
                        // The profile is stored before showUserInfo is called, and only when the
                        // reply is successful and has data.
                        UserInfoStore.getInstance().saveMyInfo(data);
                        view.showUserInfo();
                    } else {
                        ToastUtils.showToast(R.string.server_response_null);
                    }
                } else {
                    handleOtherStatus(myInfoBean);
                }
            }

            @Override
            public void onError2(Throwable t) {
                view.cancelLoadingDialog();
                // showUserInfo is still called after a network failure, with nothing newly saved,
                // whereas null data or an error status in a reply leave it uncalled.
                view.showUserInfo();
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void setSex(final String sex) {
        model.updateSex2(sex, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (simpleBean.isSuccess()) {
                    // The view and the store change only inside the success branch, so a rejected
                    // edit leaves both showing the old value.
                    view.updateSex(sex);
                    UserInfoStore.getInstance().setSex(sex);
                    backHint();
                    ToastUtils.showToast(simpleBean.getMsg());
                } else {
                    handleOtherStatus(simpleBean);
                }
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void setSignature(final String signature) {
        // The signature argument is sent through updateNickName2 and, on success, saved as the
        // nickname and shown via updateNickName.
        model.updateNickName2(signature, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (simpleBean.isSuccess()) {
                    UserInfoStore.getInstance().setNickname(signature);
                    view.updateNickName(signature);
                    backHint();
                    ToastUtils.showToast(simpleBean.getMsg());
                } else {
                    handleOtherStatus(simpleBean);
                }
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void selectBirthday(final int year, final int month, final int day) {
        model.updateBirthday2(year, month, day, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (simpleBean.isSuccess()) {
                    // Month and day below 10 get a leading zero and larger values are used as they
                    // are; for example year y, month 3, day 15 gives y-03-15. The numbers are not
                    // range-checked here.
                    String birthday = year + "-" + (month >= 10 ? month : "0" + month) + "-" + (day >= 10 ? day : "0" + day);
                    UserInfoStore.getInstance().setBirthday(birthday);
                    view.updateBirthday(birthday);
                    backHint();
                    ToastUtils.showToast(simpleBean.getMsg());
                } else {
                    handleOtherStatus(simpleBean);
                }
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void selectCity(final AddressBean.ProvinceInfo province, final AddressBean.CityInfo city, final AddressBean.AreaInfo area) {
        // Province and city go to the server and the store as their ids (getPid, getNid), while
        // the view gets their display names (getP, getN). A null province or city throws before
        // any request is made.
        model.updateCity2(province.getPid(), city.getNid(), new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (simpleBean.isSuccess()) {
                    UserInfoStore.getInstance().setProvince(province.getPid());
                    UserInfoStore.getInstance().setCity(city.getNid());
                    view.updateCity(province.getP(), city.getN());
                    backHint();
                    ToastUtils.showToast(simpleBean.getMsg());
                } else {
                    handleOtherStatus(simpleBean);
                }
            }

            @Override
            public void onError2(Throwable t) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void uploadAvatar(final File file) {
        // A null file returns at once, with no dialog, request or message.
        if (file != null) {
            String path = file.getAbsolutePath();
            view.showLoadingDialog();
            // The file's absolute path is sent through updateSignature. On success neither
            // UserInfoStore nor the view is updated here; only the edit event is posted and the
            // message toasted.
            model.updateSignature(path, new GsonSubscriber<SimpleBean>() {
                @Override
                public void onSuccess(SimpleBean simpleBean) {
                    // The dialog is closed in both callbacks, so it never stays open once the
                    // request has ended.
                    view.cancelLoadingDialog();
                    if (simpleBean.isSuccess()) {
                        backHint();
                        ToastUtils.showToast(simpleBean.getMsg());
                    } else {
                        handleOtherStatus(simpleBean);
                    }
                }

                @Override
                public void onError2(Throwable t) {
                    view.cancelLoadingDialog();
                    ToastUtils.showToast(R.string.network_not_work);
                    Log.e(TAG, "loadFailure: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Posts a fresh EditUserInfoEvent on the default EventBus after each successful edit.
     */
    private void backHint() {
        EventBus.getDefault().post(new EditUserInfoEvent());
    }
}
