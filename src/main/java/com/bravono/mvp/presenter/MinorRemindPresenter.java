/*
 * Loads reminder messages page by page and marks them read. refresh checks connectivity and
 * restarts from page 1, and loadMore continues from the current page. Both feed loadPage, whose
 * callback sets or appends items and advances the page only when more data follows. markRead
 * clears the unread tips in UserInfoStore and posts an event before calling an optional callback,
 * and markReadAndReload chains it with a reload from page 1.
 */
package com.bravono.mvp.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.common.util.ListUtil;
import com.common.util.NetworkUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.MinorRemindBean;
import com.bravono.entity.MinorRemindData;
import com.bravono.entity.SimpleBean;
import com.bravono.enumerate.MsgResumeEnum;
import com.bravono.event.MsgResumeEvent;
import com.bravono.g.callback.DataCallback;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.MinorRemindActivity;
import com.bravono.mvp.contract.MinorRemindContract;
import com.bravono.mvp.model.MinorRemindModel;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class MinorRemindPresenter extends BasePresenter implements MinorRemindContract.Presenter {
    private final MinorRemindContract.MinorRemindView view;
    private final MinorRemindContract.Model model;
    /**
     * Next page to request, starting at 1 and raised only after a page that reports more data.
     */
    private int page = 1;

    @Inject
    MinorRemindPresenter(@NonNull MinorRemindActivity view, @NonNull MinorRemindModel model) {
        super(view, model);
        this.view = view;
        this.model = model;
    }

    @Override
    public void refresh() {
        if (NetworkUtils.isConnected()) {
            view.showLoading();
            page = 1;
            loadPage();
        } else {
            view.showNoWifi();
            ToastUtils.showToast(R.string.network_not_work);
        }
    }

    @Override
    public void markReadAndReload() {
        // Called with an empty id string. The callback reloads from page 1 on both success and
        // error, so the list is refreshed even when marking fails.
        markRead("", new DataCallback() {
            @Override
            public void onSuccess(Object o) {
                page = 1;
                loadPage();
            }
            @Override
            public void onError2(Throwable e) {
                page = 1;
                loadPage();
            }
        });

    }

    @Override
    public void loadMore() {
        loadPage();
    }

    @Override
    public void markRead(String ids, DataCallback callback) {
        model.markRead(ids, new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                // Tips are reset only on success, and the event is posted before the caller's
                // callback runs.
                UserInfoStore.getInstance().setMsgCountTips(0);
                UserInfoStore.getInstance().setMsgContentTips("");
                EventBus.getDefault().post(new MsgResumeEvent(MsgResumeEnum.MINOR_REMIND));
                // The callback may be null; then only the store update and the event happen.
                if (callback != null) {
                    callback.onSuccess(new Object());
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                Log.e(TAG, "loadFailure: " + e.getMessage());
                // The toast above is already shown on failure, so a caller's onError2 runs after
                // it.
                if (callback != null) {
                    callback.onError2(e);
                }
            }
        });
    }

    private void loadPage() {
        model.loadRemind(page, new GsonSubscriber<MinorRemindBean>() {

            @Override
            public void onSuccess(MinorRemindBean bean) {
                view.showContent();
                view.stop();
                if (bean.isSuccess()) {
                    MinorRemindData data = bean.getData();
                    if (data == null) {
                        ToastUtils.showToast(R.string.server_response_null);
                        view.end();
                    } else {
                        // page is still the requested page here, so page 1 replaces the list and
                        // later pages append.
                        if (page == 1) {
                            view.setItems(data.getList());
                        } else {
                            view.addItems(data.getList());
                        }

                        if (data.hasNext()) {
                            page++;
                        } else {
                            view.end();
                        }
                    }
                } else {
                    handleOtherStatus(bean);
                    view.end();
                }

                // Checked after every successful response, so an empty first page or a failure
                // status with no items shows the empty view with its text and image.
                if (ListUtil.isEmpty(view.getItems())) {
                    view.showEmpty("暂无提醒哦~", R.mipmap.empty_dynamic_detail_comment);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
                view.fail();
                // The error page appears only when nothing is listed, and it is chosen by
                // connectivity; otherwise the loaded items stay visible.
                if (ListUtil.isEmpty(view.getItems())) {
                    if (NetworkUtils.isConnected()) {
                        view.showError(e.getMessage());
                    } else {
                        view.showNoWifi();
                    }
                } else {
                    view.showContent();
                }
            }
        });
    }


}
