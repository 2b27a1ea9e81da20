/*
 * Binds a topic detail list in which each row is a post with its own nested list of reply
 * comments. convert fills the post's header, like control and reply label. It then attaches a
 * per-topic comment adapter kept in mAdapterMap under the topic id, reusing it on later binds and
 * exposing it through getAdapterMap. Taps on a post or a comment pass login and profile checks
 * before a ReplyCommentInfo goes to the ReplyCommentListener. The more text pages in further
 * comments through UserService.loadReplies, using the last non-empty sort value as the offset.
 */
package com.bravono.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.adapter.ItemViewHolder;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.ixlefen.widget.EmojiTextView;
import com.span.text.builder.ClickMovementMethod;
import com.span.text.builder.ClickableTextUnit;
import com.span.text.builder.SpanBuilder;
import com.bravono.R;
import com.bravono.entity.CommentBean;
import com.bravono.entity.CommentData;
import com.bravono.entity.CommentInfo;
import com.bravono.entity.ReplyCommentInfo;
import com.bravono.entity.TopicDetailInfo;
import com.bravono.enumerate.ReplyCommentEnum;
import com.bravono.interfaces.ReplyCommentListener;
import com.bravono.interfaces.ScrollListener;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.widget.LightView;
import com.bravono.widget.ReplyTipView;
import com.bravono.widget.UserView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 动态详情Adapter
 */

public class DynamicDetailAdapter extends BaseQuickAdapter<TopicDetailInfo, ItemViewHolder> {

    /**
     * Receives reply and delete requests built from taps; when it is null, taps that pass the
     * login and profile checks do nothing.
     */
    private ReplyCommentListener onReplyCommentListener;
    /**
     * One comment adapter per topic id, created on first bind and reused afterwards; the nested
     * click handlers and the load-more callback look their adapter up here again at run time.
     */
    private HashMap<String, BaseQuickAdapter>    mAdapterMap = new HashMap<>();
    /**
     * Total passed to every ReplyTipView on bind. The setter and the plus and minus helpers only
     * change the field, so the new value appears after the next convert, for example after
     * notifyDataSetChanged.
     */
    private long mReplyCommentCount;

    public DynamicDetailAdapter(DynamicDetailActivity activity, List<TopicDetailInfo> data)
    {
        super(R.layout.item_dynamic, data);
        mActivity = activity;
    }

    /**
     * Used only to show and cancel the loading dialog around paging; each use is null-checked.
     */
    private DynamicDetailActivity mActivity;

    public void setReplyCommentCount(long replyCommentCount)
    {
        mReplyCommentCount = replyCommentCount;
    }

    public void plusReplyCommentOne()
    {
        mReplyCommentCount++;
    }

    public void minusReplyCommentOne()
    {
        mReplyCommentCount--;
    }

    public void setOnReplyCommentListener(ReplyCommentListener onReplyCommentListener)
    {
        this.onReplyCommentListener = onReplyCommentListener;
    }

    public HashMap<String, BaseQuickAdapter> getAdapterMap()
    {
        return mAdapterMap;
    }

    @Override
    protected void convert(ItemViewHolder helper, final TopicDetailInfo topic)
    {
        // A null topic leaves the row as it was bound before.
        if (topic == null) {
            return;
        }
        LogUtils.debug(TAG, "convert position:" + getData().indexOf(topic));
        // The stored index is later copied into ReplyCommentInfo as the post's position. indexOf
        // goes by equals, so two equal topics both get the index of the first.
        topic.setPos(getData().indexOf(topic));

        ReplyTipView replyTipView = helper.getView(R.id.reply_tip_view);
        replyTipView.setData(getData(), topic, mReplyCommentCount);
        //评论的人
        UserView userView = helper.getView(R.id.user_view);
        userView.setData(topic.getHead_pic(), topic.getNickname(), topic.getTime(), topic.getUid());

        helper.setText(R.id.content_txt, topic.getContent());

        LightView lightView = (LightView) helper.getView(R.id.light_view);
        LogUtils.debug(TAG, "is_lie:" + topic.getIs_lie() + "content:" + topic.getContent());
        // The like control reports its new status and count here; they are written back into the
        // topic so the notifyDataSetChanged rebind, and any later one, shows them.
        lightView.setData(topic.getId(), topic.getIs_lie(), topic.getLie_num(), new ScrollListener() {
            @Override
            public void onScroll(int status, int num)
            {
                LogUtils.debug(TAG, "is_lie: status:" + status + "content:" + topic.getContent());
                topic.setIs_lie(status);
                topic.setLie_num(num);
                notifyDataSetChanged();
            }
        });
        TextView replyTxt = helper.getView(R.id.reply_txt);
        // The reply label is hidden on the current user's own post; getUid must not be null here,
        // since equals is called on it.
        if (topic.getUid().equals(UserInfoStore.getInstance().getUid())) {
            replyTxt.setVisibility(View.GONE);
        } else {
            replyTxt.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.dynamic_recycler_view);
        // A new LinearLayoutManager is set on every bind, even when the recycled view already has
        // one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A cached adapter is reused as the same instance for this topic; a new one starts with an
        // empty list and is filled from comment_list further down.
        BaseQuickAdapter adapter = mAdapterMap.get(topic.getId());
        if (adapter == null) {
            adapter = new BaseQuickAdapter<CommentInfo, ItemViewHolder>(R.layout.item_comment, new ArrayList<>()) {
                @Override
                protected void convert(ItemViewHolder helper, final CommentInfo info)
                {
                    if (topic == null) {
                        return;
                    }

                    // The adapter is fetched from the map rather than taken from the enclosing
                    // construction; if the topic's entry is missing, nothing in the row is set.
                    final BaseQuickAdapter parentAdapter = mAdapterMap.get(topic.getId());
                    if (parentAdapter == null) {
                        return;
                    }

                    String userName = "" + info.getUser_name();
                    String toUserName = info.getTo_user_name() + "：";
                    // The text is the commenter's name, the word for reply, the addressee with a
                    // full-width colon, then the body. s1 and s2 are built from the same name
                    // strings and open the home page of the commenter and of the addressee.
                    String content = userName + "回复" + toUserName + info.getContent();

                    final ClickableTextUnit s1 = new ClickableTextUnit(userName)
                            .setTextColor(Color.parseColor("#9da0a4"))
                            .setUnderline(false)
                            .setOnTextClickListener(new ClickableTextUnit.OnTextClickListener() {
                                @Override
                                public void onTextClick(String text)
                                {
                                    HomeActivity.start(mContext, info.getUid());
                                }
                            });

                    final ClickableTextUnit s2 = new ClickableTextUnit(toUserName)
                            .setTextColor(Color.parseColor("#9da0a4"))
                            .setUnderline(false)
                            .setOnTextClickListener(new ClickableTextUnit.OnTextClickListener() {
                                @Override
                                public void onTextClick(String text)
                                {
                                    LogUtils.debug(TAG, "to_uid:" + info.getTo_uid());
                                    HomeActivity.start(mContext, info.getTo_uid());
                                }
                            });

                    CharSequence sequence = SpanBuilder
                            .create(mContext, content)
                            .append(s1)
                            .append(s2)
                            .setClickable(true)
                            .build();

                    EmojiTextView contentTxt = (EmojiTextView) helper.getView(R.id.content_txt);
                    LogUtils.debug(TAG, "sequence:" + sequence);
                    contentTxt.setMovementMethod(ClickMovementMethod.getInstance());
                    contentTxt.setText(sequence);

                    // The comment's index is taken at bind time; with equal entries indexOf gives
                    // the first, and the value is not refreshed if the list changes before the
                    // tap.
                    final int secondPosition = parentAdapter.getData().indexOf(info);
                    contentTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // Checks run in order: a signed-out user goes to login, a user with an
                            // incomplete profile goes to CompleteInfoActivity, and only then is a
                            // request sent.
                            if (!UserInfoStore.getInstance().isLoggedIn()) {
                                LoginActivity.start(mContext);
                            } else if (UserInfoStore.getInstance().isProfileIncomplete()) {
                                CompleteInfoActivity.start(mContext);
                            } else {
                                if (onReplyCommentListener != null) {
                                    // The request carries an empty first argument and the comment
                                    // id, plus the post's position and the comment's index within
                                    // it; the action is DEL_COMMENT when the commenter is the
                                    // current user and COMMENT otherwise.
                                    ReplyCommentInfo replyCommentInfo = new ReplyCommentInfo("", info.getId());
                                    replyCommentInfo.setPosition(topic.getPos());
                                    replyCommentInfo.setSecond_position(secondPosition);
                                    replyCommentInfo.setNickname(info.getUser_name());
                                    replyCommentInfo.setUid(UserInfoStore.getInstance().getUid());
                                    replyCommentInfo.setTo_uid(info.getUid());
                                    if (info.getUid().equals(UserInfoStore.getInstance().getUid())) {
                                        onReplyCommentListener.onReplyCommentListener(ReplyCommentEnum.DEL_COMMENT,
                                                replyCommentInfo);
                                    } else {
                                        onReplyCommentListener.onReplyCommentListener(ReplyCommentEnum.COMMENT,
                                                replyCommentInfo);
                                    }
                                }
                            }
                        }
                    });
                }
            };
            mAdapterMap.put(topic.getId(), adapter);
        }
        recyclerView.setAdapter(adapter);

        List<CommentInfo> comment_list = topic.getComment_list();
        View commentLayout = helper.getView(R.id.comment_layout);
        int nextPage = topic.getNext_page();
        // With comments present, the cached adapter receives the topic's comment_list. With none,
        // its data is left alone, and the comment area shows only while more pages remain
        // (nextPage other than 0).
        if ((comment_list != null) && (comment_list.size() > 0)) {
            adapter.setNewData(comment_list);
            adapter.notifyDataSetChanged();

            commentLayout.setVisibility(View.VISIBLE);
        } else {
            if (nextPage == 0) {
                commentLayout.setVisibility(View.GONE);
            } else {
                commentLayout.setVisibility(View.VISIBLE);
            }
        }

        TextView moreTxt = helper.getView(R.id.more_txt);

        // nextPage 0 means no further comments, so the more text is hidden; any other value shows
        // it and arms the paging click.
        if (nextPage == 0) {
            moreTxt.setVisibility(View.GONE);
        } else {
            moreTxt.setVisibility(View.VISIBLE);
            moreTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View moreTxt)
                {
                    // A non-cancellable dialog covers the request; onSuccess and onError2 both
                    // cancel it before anything else.
                    if (mActivity != null) {
                        mActivity.showLoadingDialogNoCancel();
                    }
                    final BaseQuickAdapter parentAdapter = mAdapterMap.get(topic.getId());
                    if (parentAdapter != null) {
                        List<CommentInfo> list = parentAdapter.getData();
                        // The offset comes from the comments already in the topic's adapter, so
                        // each page continues after the last one held.
                        String off = getOffset(list);
                        UserService.getInstance().loadReplies(topic.getId(), off, new GsonSubscriber<CommentBean>() {
                            @Override
                            public void onSuccess(CommentBean commentBean)
                            {
                                if (mActivity != null) {
                                    mActivity.cancelLoadingDialog();
                                }
                                if (commentBean.isSuccess()) {
                                    CommentData data = commentBean.getData();
                                    if (data != null) {

                                        List<CommentInfo> list1 = parentAdapter.getData();
                                        int size = list1.size();
                                        // Before the new page is added, the last ten entries at
                                        // most are scanned from the end and those with is_append 1
                                        // are removed. Example: 25 comments give startPos 15, so
                                        // indices 24 down to 15 are checked; 6 comments check 5
                                        // down to 0. Going backwards keeps the lower indices valid
                                        // after each removal. A null entry returns from onSuccess
                                        // at once, so nothing is added.
                                        int startPos;
                                        if (size > 10) {
                                            startPos = size - 10;
                                        } else {
                                            startPos = 0;
                                        }

                                        // 移除本地追加的评论，再加入新加载的数据
                                        for (int i = size - 1; i >= startPos; i--) {
                                            CommentInfo info = list1.get(i);
                                            if (info == null) {
                                                return;
                                            } else {
                                                if (info.getIs_append() == 1) {
                                                    list1.remove(i);
                                                }
                                            }
                                        }

                                        List<CommentInfo> list = data.getList();
                                        if (list != null) {

                                            // New comments go to the end of the topic's adapter,
                                            // and both the nested list and the outer list are
                                            // refreshed.
                                            parentAdapter.addData(list);
                                            parentAdapter.notifyDataSetChanged();
                                            notifyDataSetChanged();
                                        }
                                        LogUtils.debug(TAG, "next_page:" + data.getNext_page());
                                        // When no further page is reported, the topic's next page
                                        // is set to 0 so later binds hide the more text, and the
                                        // tapped view is hidden now.
                                        if (data.getNext_page() == 0) {
                                            topic.setNext_page(0);
                                            moreTxt.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // A reply that is not a success shows the server's message as
                                    // a toast.
                                    ToastUtils.showToast(commentBean.getMsg());
                                }
                            }

                            @Override
                            public void onError2(Throwable e)
                            {
                                if (mActivity != null) {
                                    mActivity.cancelLoadingDialog();
                                }
                                ToastUtils.showToast(R.string.network_not_work);
                            }
                        });
                    }
                }
            });
        }

        // Tapping the post itself runs the same login and profile checks. The request carries the
        // topic id and an empty second argument, and the action is DEL_REPLY on the user's own
        // post and REPLY otherwise.
        helper.getView(R.id.item_dynamic_constraint_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (!UserInfoStore.getInstance().isLoggedIn()) {
                    LoginActivity.start(mContext);
                } else if (UserInfoStore.getInstance().isProfileIncomplete()) {
                    CompleteInfoActivity.start(mContext);
                } else {
                    if (onReplyCommentListener != null) {
                        ReplyCommentInfo replyCommentInfo = new ReplyCommentInfo(topic.getId(), "");
                        replyCommentInfo.setPosition(topic.getPos());
                        replyCommentInfo.setNickname(topic.getNickname());
                        replyCommentInfo.setUid(UserInfoStore.getInstance().getUid());
                        replyCommentInfo.setTo_uid(topic.getUid());
                        if (topic.getUid().equals(UserInfoStore.getInstance().getUid())) {
                            onReplyCommentListener.onReplyCommentListener(ReplyCommentEnum.DEL_REPLY,
                                    replyCommentInfo);
                        } else {
                            onReplyCommentListener.onReplyCommentListener(ReplyCommentEnum.REPLY,
                                    replyCommentInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Scans from the end and returns the first non-empty sort value it meets, or "0" for a null or
     * empty list or when no entry has one. Example: sort values a, b and empty give b.
     */
    private String getOffset(List<CommentInfo> list)
    {
        if (list != null && list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                String sort_value = list.get(i).getSort_value();
                LogUtils.debug(TAG, "i:" + i + ",off:" + sort_value);
                if (!TextUtils.isEmpty(sort_value)) {
                    return sort_value;
                }
            }
            return "0";
        } else {
            return "0";
        }
    }
}
