package com.bravono.manager;

import android.text.TextUtils;

import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.bravono.R;
import com.bravono.entity.AllUserInfoBean;
import com.bravono.entity.MsgCountBean;
import com.bravono.entity.MsgCountData;
import com.bravono.entity.RefreshTokenBean;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.StampBean;
import com.bravono.entity.StampData;
import com.bravono.entity.UserInfo;
import com.bravono.event.RefreshTokenFinishEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.interfaces.StringListener;
import com.bravono.utils.DateUtil;
import com.bravono.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Static helpers that start user, message and token requests. Results go to UserInfoStore,
 * listeners or EventBus, and most failures are dropped without notice.
 */
public class ReqHelper {

    private static String TAG = "ReqHelper";

    public static void refreshUserInfo() {
        UserService.getInstance().loadAllUserInfo(new GsonSubscriber<AllUserInfoBean>() {
            @Override public void onSuccess(AllUserInfoBean allUserInfoBean) {
                // A well-formed response that reports failure goes to ResultUtil for a message.
                // Only transport errors reach onError2 and show the network toast.
                if (allUserInfoBean.isSuccess()) {
                    UserInfoStore.getInstance().saveUserInfo(allUserInfoBean.getData());
                } else {
                    ResultUtil.showMessageAndHandle(allUserInfoBean);
                }
            }

            @Override public void onError2(Throwable e) {
                ToastUtils.showToast(R.string.network_not_work);
            }
        });
    }

    /** 获取未读信息 */
    public static void loadMsgCount(final StringListener listener) {
        /** 如果未登录了就不用去获取了 */
        if (!UserInfoStore.getInstance().isLoggedIn() || DateUtil.getCurrentMillis() < UserInfoStore.getInstance().getMsgContentTimeControl() + 3000L) {
            // Skips the request when logged out, or when a successful load happened less than 3000
            // ms ago. The timestamp is set only on success, so failed loads may be retried at
            // once.
            return;
        }

        UserService.getInstance().loadMsgCount(new GsonSubscriber<MsgCountBean>() {
            @Override public void onSuccess(MsgCountBean msgCountBean) {
                if (msgCountBean.isSuccess()) {
                    UserInfoStore.getInstance().setMsgContentTimeControl(DateUtil.getCurrentMillis());
                    MsgCountData msgCountData = msgCountBean.getData();
                    if (msgCountData != null) {
                        UserInfoStore.getInstance().setMsgCountTopic(msgCountData.getTopic());
                        UserInfoStore.getInstance().setMsgCountLike(msgCountData.getLike());
                        UserInfoStore.getInstance().setMsgCountFollow(msgCountData.getFollow());
                        UserInfoStore.getInstance().setMsgCountTips(msgCountData.getTips());
                        UserInfoStore.getInstance().setMsgContentTopic(msgCountData.getTopic_content());
                        UserInfoStore.getInstance().setMsgContentLike(msgCountData.getLike_content());
                        UserInfoStore.getInstance().setMsgContentFollow(msgCountData.getFollow_content());
                        UserInfoStore.getInstance().setMsgContentTips(msgCountData.getTips_content());
                        // The listener fires only on success with non-null data. When it is
                        // skipped, callers get no callback at all.
                        if (listener != null) {
                            listener.onResult(msgCountBean.getMsg());
                        }
                    }
                } else {
                    ResultUtil.showMessageAndHandle(msgCountBean);
                }
            }

            @Override public void onError2(Throwable e) {

            }
        });
    }

    /** 标记多条消息已读 */
    public static void markManyRead(List<String> msgIDS) {
        if (msgIDS != null) {
            String msgIDSString = "";
            // Joins the ids with ";", for example [a, b, c] gives "a;b;c". An empty list sends the
            // empty string.
            for (int i = 0; i < msgIDS.size(); i++) {
                if (msgIDSString != null && msgIDSString.length() > 0) {
                    msgIDSString += ";" + msgIDS.get(i).toString();
                } else {
                    msgIDSString = msgIDS.get(i).toString();
                }
            }

            // Mode 1 marks many messages read, 0 marks one read, and 2 clears. Results and errors
            // are ignored.
            UserService.getInstance().reportOrder(1, msgIDSString, new GsonSubscriber<SimpleBean>() {
                @Override public void onSuccess(SimpleBean respData) {

                }

                @Override public void onError2(Throwable e) {

                }
            });
        }
    }

    /** 标记某个消息已读 */
    public static void markOneRead(String id) {
        UserService.getInstance().reportOrder(0, id, new GsonSubscriber<SimpleBean>() {
            @Override public void onSuccess(SimpleBean respData) {

            }

            @Override public void onError2(Throwable e) {

            }
        });
    }

    public static void clearMessage(String id) {
        UserService.getInstance().reportOrder(2, id, new GsonSubscriber<SimpleBean>() {
            @Override public void onSuccess(SimpleBean respData) {

            }

            @Override public void onError2(Throwable e) {

            }
        });
    }

    public static void loadUserInfo(final StringListener listener) {
        UserService.getInstance().loadAllUserInfo(new GsonSubscriber<AllUserInfoBean>() {
            @Override public void onSuccess(AllUserInfoBean allUserInfoBean) {
                if (allUserInfoBean.isSuccess()) {
                    UserInfo userInfo = allUserInfoBean.getData();
                    if (userInfo != null) {
                        // Unlike refreshUserInfo, this saves only through saveUserSession. The
                        // listener fires on both success and failure, with the server message.
                        UserInfoStore.getInstance().saveUserSession(userInfo);
                    }
                }

                if (listener != null) {
                    listener.onResult(allUserInfoBean.getMsg());
                }
            }

            @Override public void onError2(Throwable e) {

            }
        });
    }

    /** 首先获取服务器当前的时间戳 */
    public static void refreshTokenIfNeeded() {
        try {
            LogUtils.debug(TAG, "loadBeforeRefreshToken start");
            if (!UserInfoStore.getInstance().isLoggedIn()) {
                /** 没有登陆 */
                LogUtils.debug(TAG, "no login");
                EventBus.getDefault().post(new RefreshTokenFinishEvent());
            } else if (TextUtils.isEmpty(UserInfoStore.getInstance().getRefreshToken())) {
                /** 没有refreshToken */
                LogUtils.debug(TAG, "no refreshtoken");
                EventBus.getDefault().post(new RefreshTokenFinishEvent());
            } else {
                UserService.getInstance().loadStamps(
                    new GsonSubscriber<StampBean>() {
                        @Override public void onSuccess(StampBean beans) {
                            LogUtils.debug(TAG, "loadBeforeRefreshToken loadSuccess");
                            if (beans == null) {
                                EventBus.getDefault().post(new RefreshTokenFinishEvent());
                            } else {
                                StampData stampData = beans.getData();
                                if (stampData == null) {
                                    EventBus.getDefault().post(new RefreshTokenFinishEvent());
                                } else {
                                    /** 服务器的时间 */
                                    long time = stampData.getTime();
                                    LogUtils.debug(TAG, "time:" + time);
                                    /** 获取过期时间 */
                                    long expiresIn = UserInfoStore.getInstance().getTokenExpiresIn();
                                    long referTime = UserInfoStore.getInstance().getTimestamp();
                                    /* 如果时间即将到期才需要更新refreshToken */
                                    LogUtils.debug(TAG, "time:" + time + ",expiresIn:" + expiresIn + ",referTime:" + referTime);
                                    // Refreshes when the token's age plus one day (86400) is more
                                    // than its lifetime. For example, referTime 1000, expiresIn
                                    // 604800 and server time 520000 give 605000, which is over the
                                    // lifetime, so it refreshes. Server time is used so the device
                                    // clock cannot skew the result. All values are taken to be in
                                    // seconds.
                                    if ((time - referTime + 86400L) > expiresIn) {
                                        /* 即将到期了 */
                                        LogUtils.debug(TAG, "loadBeforeRefreshToken loadRefreshToken");
                                        // refreshToken posts the finish event itself, so this
                                        // branch does not post one.
                                        refreshToken();
                                    } else {
                                        EventBus.getDefault().post(new RefreshTokenFinishEvent());
                                    }
                                }

                            }

                        }

                        @Override public void onError2(Throwable error) {
                            LogUtils.debug(TAG, "loadBeforeRefreshToken loadFailure");
                            EventBus.getDefault().post(new RefreshTokenFinishEvent());
                        }
                    });
            }
        } catch (Exception e) {

        }

    }

    public static void refreshToken() {
        UserService.getInstance().refreshToken(
            new GsonSubscriber<RefreshTokenBean>() {
                @Override public void onSuccess(RefreshTokenBean bean) {
                    if (bean != null) {
                        LogUtils.debug(TAG, "loadRefreshToken loadSuccess");
                        if (bean.isSuccess()) {
                            UserInfoStore.getInstance().saveTokenInfo(bean.getData());
                            LogUtils.debug(TAG, "loadRefreshToken update token success");

                        } else {
                            // token失效了要登出
                            UserInfoStore.getInstance().logout();
                        }
                    } else {
                        LogUtils.debug(TAG, "loadRefreshToken update token failure");
                    }
                    // Posted on every outcome so that waiters on RefreshTokenFinishEvent are never
                    // left hanging.
                    EventBus.getDefault().post(new RefreshTokenFinishEvent());
                }

                @Override public void onError2(Throwable error) {

                    LogUtils.debug(TAG, "loadRefreshToken loadFailure");
                    EventBus.getDefault().post(new RefreshTokenFinishEvent());
                }
            });
    }


}
