/*
 * Wraps the user-facing server calls. Each method gets its URL from ApiUrls and the auth
 * parameters from UserInfoStore, adds its own fields, and subscribes the given GsonSubscriber to
 * ReserveRequestManager's request. The subscriber receives the parsed result or the error; these
 * methods return nothing and do not wait. fetchH5Url works differently: it probes a page URL and
 * reports through DataCallback either that URL, a reserve URL from ReserveRequestManager, or an
 * error.
 */
package com.bravono.manager;

import android.text.TextUtils;

import com.common.util.LogUtils;
import com.bravono.entity.AllUserInfoBean;
import com.bravono.entity.CommentBean;
import com.bravono.entity.MsgCountBean;
import com.bravono.entity.RefreshTokenBean;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.StampBean;
import com.bravono.g.callback.DataCallback;
import com.bravono.g.subscriber.GsonSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户服务
 */

public class UserService {
    private final String tag = getClass().getSimpleName();

    private UserService() {
    }

    /** 单例 */
    private static volatile UserService instance = null;

    /**
     * 创建单例
     *
     * @return 返回UserService
     */
    public static UserService getInstance() {
        // Double-checked locking: the volatile field and the second check inside the lock together
        // ensure only one instance is created.
        if (instance == null) {
            synchronized (UserService.class) {
                if (instance == null) {
                    instance = new UserService();
                }
            }
        }
        return instance;
    }

    /**
     * 关注用户
     *
     * @param authorId String
     */
    public void followUser(String authorId, GsonSubscriber<SimpleBean> subscriber) {
        String url = ApiUrls.getInstance().getFollowUsersUrl();
        // Every call starts from getAuthParams and adds its own fields to that map before sending.
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // String concatenation turns a null id into the text "null" instead of leaving the field
        // out.
        params.put("follow_uid", "" + authorId);
        // The request is built and subscribed at once, and the subscriber is called when it
        // completes.
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /**
     * 取消关注用户
     *
     * @param authorId String
     */
    public void unfollowUser(String authorId, GsonSubscriber<SimpleBean> subscriber) {
        String url = ApiUrls.getInstance().getCancelFollowUsersUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // Uses the same field name as followUser; only the URL differs, so the server tells follow
        // from unfollow by the endpoint.
        params.put("follow_uid", "" + authorId);
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /** 收藏话题 */
    public void collectTopic(String tid, GsonSubscriber<SimpleBean> subscriber) {
        String url = ApiUrls.getInstance().getCollectTopicUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // tid becomes the topic id field and follows the same null-to-text rule as the follow
        // calls.
        params.put("tid", "" + tid);
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /** 取消收藏话题 */
    public void cancelCollectTopic(String tid, GsonSubscriber<SimpleBean> subscriber) {
        String url = ApiUrls.getInstance().getCancelTopicUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", "" + tid);
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /** 点赞话题 */
    public void likeTopic(String tid, GsonSubscriber<SimpleBean> subscriber) {
        final String url = ApiUrls.getInstance().getLikeTopicUrl();
        final HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("tid", "" + tid);
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /** 回复评论,点赞 */
    public void likeReply(String replyId, GsonSubscriber<SimpleBean> subscriber) {
        final String url = ApiUrls.getInstance().getLikeReplyUrl();
        final HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // reply_id names the reply being liked; cancelLikeReply sends the same field to its own
        // endpoint.
        params.put("reply_id", "" + replyId);
        ReserveRequestManager.getInstance().requestWithReserve(url, params)
                .subscribe(subscriber);
    }

    /** 回复评论，取消点赞 */
    public void cancelLikeReply(String replyId, GsonSubscriber<SimpleBean> subscriber) {
        final String url = ApiUrls.getInstance().getCancelLikeReplyUrl();
        final HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("reply_id", "" + replyId);
        ReserveRequestManager.getInstance().requestWithReserve(url, params)
                .subscribe(subscriber);
    }

    /**
     * 获取二级评论接口
     *
     * @param replyId 一级评论的Id
     * @param offset 偏移
     * @param subscriber CommentBean的订阅者
     */
    public void loadReplies(String replyId, String offset,
            GsonSubscriber<CommentBean> subscriber) {
        final String url = ApiUrls.getInstance().getMoreCommentListUrl();
        final HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        params.put("reply_id", "" + replyId);
        // offset is sent exactly as given, so paging is decided by the caller's value.
        params.put("offset", "" + offset);
        ReserveRequestManager.getInstance().requestWithReserve(url, params)
                .subscribe(subscriber);
    }

    /** 拉取未读消息数 */
    public void loadMsgCount(GsonSubscriber<MsgCountBean> subscriber) {
        // Sends only the auth parameters; the unread counts come back in MsgCountBean.
        String url = ApiUrls.getInstance().getUnreadUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /** 未读消息提醒接口 */
    public void loadUnreadMsgCount(GsonSubscriber<MsgCountBean> subscriber) {
        // Uses the same parameters as loadMsgCount but a different endpoint, with the same result
        // type.
        String url = ApiUrls.getInstance().getReadMessageUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        ReserveRequestManager.getInstance()
                .requestWithReserve(url, params).subscribe(subscriber);
    }

    /**
     * 上传文件
     *
     * @param path String
     * @param subscriber GsonSubscriber<SimpleBean>
     */
    public void uploadFile(String path, GsonSubscriber<SimpleBean> subscriber) {
        String url = ApiUrls.getInstance().getUpAvatarUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        List<String> imgList = new ArrayList<>();
        // A null or empty path leaves the file list empty, and requestWithFiles is still called
        // with that empty list.
        if (!TextUtils.isEmpty(path)) {
            imgList.add(path);
        }
        ReserveRequestManager.getInstance()
                .requestWithFiles(url, params, imgList).subscribe(subscriber);
    }

    /**
     * 订单成交
     *
     * @param type 状态
     */
    public void reportOrder(int type, String orderId, GsonSubscriber<SimpleBean> subscriber) {
        String url = ApiUrls.getInstance().getOrderDealV1Url();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // Unlike the other calls, orderId is put as given, so a null stays null instead of
        // becoming text; type is sent as its decimal text.
        params.put("order_id", orderId);
        params.put("type", "" + type);
        ReserveRequestManager.getInstance().requestWithReserve(url, params)
                .subscribe(subscriber);
    }

    /** 获取印章列表 */
    public void loadStamps(GsonSubscriber<StampBean> subscriber) {
        String url = ApiUrls.getInstance().getStampUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        ReserveRequestManager.getInstance().requestWithReserve(url, params)
                .subscribe(subscriber);
    }

    /** 获取用户全部信息的接口 */
    public void loadAllUserInfo(GsonSubscriber<AllUserInfoBean> subscriber) {
        String url = ApiUrls.getInstance().getAllUserInfoUrl();
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        ReserveRequestManager.getInstance().requestWithReserve(url, params)
                .subscribe(subscriber);
    }

    /**
     * 删除话题
     *
     * @param tid 话题Id
     */
    public void deleteTopic(String tid, GsonSubscriber<SimpleBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // tid is put as given, without the text conversion that collectTopic applies.
        params.put("tid", tid);
        ReserveRequestManager.getInstance().requestWithReserve(ApiUrls.getInstance().getDelTopicUrl(), params).subscribe(subscriber);
    }

    /** 刷新token */
    public void refreshToken(GsonSubscriber<RefreshTokenBean> subscriber) {
        HashMap<String, String> params = UserInfoStore.getInstance().getAuthParams();
        // The stored refresh token is added on top of the usual auth parameters.
        params.put("refresh_token", UserInfoStore.getInstance().getRefreshToken());
        ReserveRequestManager.getInstance().requestWithReserve(ApiUrls.getInstance().getRefreshTokenUrl(), params).subscribe(subscriber);
    }

    /**
     * 方法描述：获取h5_url接口
     *
     * @param url url
     * @param callback 回调
     */
    public void fetchH5Url(final String url, final DataCallback<String> callback) {
        // A raw Retrofit call is used here. The body is never read; only the response status is
        // checked through ReserveRequestManager.
        final Call<ResponseBody> fetchUrlCall = ReserveRequestManager
                .getInstance().fetchCall(url);
        // enqueue runs the request asynchronously, so this method returns before any result
        // arrives.
        fetchUrlCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                    Response<ResponseBody> response) {
                // Logs the status code and url for every response before deciding what to do.
                LogUtils.debug(tag, "reserve getH5 onResponse e:" + response.code()
                        + ",url:" + url);
                boolean isSuccess = ReserveRequestManager.getInstance()
                        .isSuccess(response);
                if (isSuccess) {
                    // Every use of the callback is null-checked, so a null callback simply drops
                    // the result.
                    if (callback != null) {
                        // On success the original url is reported, so the caller loads the same
                        // address it asked about.
                        callback.onSuccess(url);
                    }
                } else {
                    // On an unsuccessful status, ReserveRequestManager decides from the url and
                    // the response whether to switch to the reserve address; if it does, that
                    // address is reported as a success.
                    boolean shouldUseH5Reserve = ReserveRequestManager
                            .getInstance().shouldUseH5Reserve(url, response);
                    if (shouldUseH5Reserve) {
                        String revertUrl = ReserveRequestManager.getInstance()
                                .toH5ReserveUrl(url);
                        if (callback != null) {
                            callback.onSuccess(revertUrl);
                        }
                    } else {
                        if (callback != null) {
                            // Otherwise the error carries only the status code, as text such as
                            // "code:500".
                            callback.onError2(new Throwable("code:"
                                    + response.code()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.debug(tag, "reserve getH5 onFailure e:" + t.getMessage()
                        + ",url:" + url);
                // A network failure switches to the reserve address only when isH5ReserveDomain
                // accepts url; otherwise the original Throwable is passed on.
                boolean isH5Reserve = ReserveRequestManager.getInstance()
                        .isH5ReserveDomain(url);
                if (isH5Reserve) {
                    String revertUrl = ReserveRequestManager.getInstance()
                            .toH5ReserveUrl(url);
                    if (callback != null) {
                        callback.onSuccess(revertUrl);
                    }
                } else {
                    if (callback != null) {
                        callback.onError2(t);
                    }
                }
            }
        });
    }
}
