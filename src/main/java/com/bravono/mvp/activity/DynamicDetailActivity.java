/*
 * Shows the detail screen of one community post, loaded by id through the injected presenter, with
 * a header view, a list of replies (each with its own nested comment list), and a footer that
 * appears when there are no replies. The activity is the presenter's view: the presenter pushes
 * data in through setItems, addItems and updateHead, and reports finished writes through
 * addComment, addReply, deleteReply and deleteComment. Two fields hold shared state:
 * mReplyCommentInfo and mReplyCommentEnum record which reply or comment the bottom input is aimed
 * at. The adapter's click callback sets them, sendClick reads them, and each write callback uses
 * the stored positions before resetReplyComment returns the input to a plain comment. As the
 * header picture scrolls away, the toolbar blends from transparent to white. Actions that need an
 * account send a logged-out user to LoginActivity.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.dialog.SimpleDialog;
import com.common.listener.DebounceTouchListener;
import com.common.listener.RefreshMoreListener;
import com.common.listener.SoftInputOpenListener;
import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.common.util.ColorUtil;
import com.common.util.DeviceUtils;
import com.common.util.JsonUtil;
import com.common.util.KeyboardUtils;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.StatusBarUtils;
import com.common.util.ToastUtils;
import com.common.widget.ShowView;
import com.ixlefen.EmojiEvent;
import com.ixlefen.fragments.EmojiFragment;
import com.ixlefen.widget.EmojiEditText;
import com.bravono.R;
import com.bravono.adapter.DynamicDetailAdapter;
import com.bravono.dialog.DeleteReplyCommentDialog;
import com.bravono.entity.CommentInfo;
import com.bravono.entity.HeadInfo;
import com.bravono.entity.ReplyCommentInfo;
import com.bravono.entity.ReplyCommentRespData;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicDetailInfo;
import com.bravono.entity.TopicInfo;
import com.bravono.enumerate.ReplyCommentEnum;
import com.bravono.event.AddFavoriteDynamicEvent;
import com.bravono.event.CancelFavoriteDynamicEvent;
import com.bravono.event.LoginSuccessEvent;
import com.bravono.event.LogoutEvent;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.interfaces.ReplyCommentListener;
import com.bravono.interfaces.RangeListener;
import com.bravono.interfaces.StartStopListener;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.manager.UserService;
import com.bravono.mvp.contract.TopicDetailContract;
import com.bravono.mvp.presenter.DynamicDetailPresenter;
import com.bravono.widget.CommentView;
import com.bravono.widget.DynamicDetailFootView;
import com.bravono.widget.DynamicDetailHeadView;
import com.bravono.widget.DynamicDetailTitleView;
import com.bravono.widget.EmptyContentView;
import com.bravono.widget.FavoriteView;
import com.bravono.widget.MoreView;
import com.bravono.widget.StarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 社区-动态详情
 */

public class DynamicDetailActivity extends BaseExtraActivity implements RefreshMoreListener, ReplyCommentListener, TopicDetailContract.DynamicDetailView{
    /**
     * Intent extra that carries the post id from start to init.
     */
    private static final String KEY_ID = "key_id";

    @butterknife.BindView(R.id.dynamic_detail_toolbar_view)
    View mToolBar;

    @butterknife.BindView(R.id.dynamic_detail_toolbar_back_view)
    ImageView mBackImg;

    @butterknife.BindView(R.id.dynamic_detail_toolbar_more_view)
    MoreView mMoreView;

    @butterknife.BindView(R.id.dynamic_detail_title_view)
    DynamicDetailTitleView mTitleView;

    @butterknife.BindView(R.id.show_view)
    ShowView mShowView;

    @butterknife.BindView(R.id.bottom_pre_reply_comment_layout)
    View mPreLayout;

    @butterknife.BindView(R.id.reply_comment_layout)
    View mReplyCommentLayout;

    @butterknife.BindView(R.id.dynamic_detail_empty_content_view)
    EmptyContentView mEmptyContentView;//已被删除的动态，空布局

    @BindView(R.id.favorite_view)
    FavoriteView mFavoriteView;
    @BindView(R.id.star_view)
    StarView mStarView;
    @BindView(R.id.comment_view)
    CommentView mCommentView;

    @BindView(R.id.dynamic_detail_emoji_img)
    ImageView mEmojiImg;

    @BindView(R.id.dynamic_detail_emoji_view)
    View mEmojiView;

    @BindView(R.id.content_edit)
    EmojiEditText mContentEdit;

    @BindView(R.id.dynamic_send_txt)
    TextView mSendTxt;

    @BindView(R.id.dynamic_detail_content_layout)
    View mContentLayout;//除空布局之外的布局

    @Inject
    DynamicDetailPresenter mPresenter;

    /**
     * Target of the next send or delete. It holds reply and comment ids, the nickname for the
     * hint, and positions in the adapter data and in the nested list. resetReplyComment leaves it
     * in place, so a delete confirmed later still reads it.
     */
    private ReplyCommentInfo mReplyCommentInfo;
    private String mId;
    private DynamicDetailAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private DynamicDetailHeadView mHeadView;
    private DynamicDetailFootView mFootView;
    /**
     * Chooses which presenter call sendClick makes. It goes back to NONE after every successful
     * write and whenever the input tools are hidden.
     */
    private ReplyCommentEnum mReplyCommentEnum = ReplyCommentEnum.NONE;

    /**
     * Does nothing when the id is empty or when ClickUtil reports a fast repeated click, so double
     * taps do not open two copies.
     */
    public static void start(Context context, String id) {
        if (!ClickUtil.isFastClick() && !TextUtils.isEmpty(id)) {
            Intent intent = new Intent(context, DynamicDetailActivity.class);
            intent.putExtra(KEY_ID, id);
            context.startActivity(intent);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order here matters. mId must be read before onRetry loads it. The empty
        // ReplyCommentInfo exists before any send, so the null checks in sendClick and the
        // callbacks pass for a plain comment. The list, with its header and adapter, must be built
        // before data arrives.
        memoryRecycle();
        mId = getIntent().getStringExtra(KEY_ID);
        mReplyCommentInfo = new ReplyCommentInfo("", "");
        initListView();
        initBottom();
        initToolbar();
        onRetry();
    }

    private void initToolbar() {
        // Tapping the title resets the toolbar to fully transparent, jumps back to the top and
        // reloads. Setting the toolbar first keeps it in step with the scroll position it is about
        // to show.
        mTitleView.setOnTouchListener(new DebounceTouchListener(new DebounceTouchListener.ClickCallback() {
            @Override
            public void onClick(View v) {
                setToolBar(0);
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                onRefresh();
            }
        }));
    }

    private void initBottom() {
        mContentEdit.setOnClickListener(new View.OnClickListener() {
            // Logged-out users are sent to login instead. Otherwise the emoji panel is closed and
            // its icon restored, so the keyboard and the panel are never shown together.
            @Override
            public void onClick(View v) {
                if(!UserInfoStore.getInstance().isLoggedIn()){
                    LoginActivity.start(self);
                }else{
                    mEmojiView.setVisibility(View.GONE);
                    mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
                }
            }
        });
    }

    private void initListView() {
        StatusBarUtils.applyStatusBarPadding(mToolBar);

        mLinearLayoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL,false);
        mShowView.setLayoutManager(mLinearLayoutManager);
        mShowView.setOnScrollListener(new ShowView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            // The toolbar fades only while a header row is still the first visible item. Once the
            // replies reach the top, the toolbar stays solid white with the dark back icon and the
            // title.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mLinearLayoutManager.findFirstVisibleItemPosition() < mAdapter.getHeaderLayoutCount()) {
                    // The fade spans the picture height minus the toolbar height. If that is zero
                    // or negative, half the screen height is used so the division below never uses
                    // a zero range.
                    int range = mHeadView.getPicDisplayHeight() - mToolBar.getHeight();
                    if (range <= 0) range = DeviceUtils.getScreenHeight() / 2;
                    // The negated top of the first child is how far the header has scrolled up.
                    // For example, with a picture height of 600 and a toolbar height of 150, the
                    // range is 450; scrolling 225 gives a ratio of 0.5 (half blended, white icon,
                    // no title), and scrolling 400 gives about 0.89, which switches to the dark
                    // icon and the title.
                    float offset = -recyclerView.getChildAt(0).getTop();
                    if (offset <= range) {
                        float ratio = 1.0f * offset / range;
                        if ( ratio >= 0 && ratio <= 1) {
                            setToolBar(ratio);
                        }
                    } else {
                        mToolBar.setBackgroundResource(R.color.white);
                        mBackImg.setImageResource(R.mipmap.back_black);
                        mTitleView.setVisibility(View.VISIBLE);
                        mMoreView.showMoreIconImg(false);
                    }
                } else {
                    mToolBar.setBackgroundResource(R.color.white);
                    mBackImg.setImageResource(R.mipmap.back_black);
                    mTitleView.setVisibility(View.VISIBLE);
                    mMoreView.showMoreIconImg(false);
                }

                // Any scroll of more than 10 pixels closes the keyboard and the input row. That
                // also clears the pending reply target through resetReplyComment.
                if(Math.abs(dy) > 10) {
                    showInputTools(false);
                }
            }
        });
        mShowView.setOnRefreshMoreListener(this);

        // The adapter starts with an empty list. Its header is the post body and its footer is the
        // "no replies" view, which stays hidden until setItems receives an empty list.
        mAdapter = new DynamicDetailAdapter(this, new ArrayList<TopicDetailInfo>());
        mAdapter.setOnReplyCommentListener(this);
        mHeadView = new DynamicDetailHeadView(self);
        mAdapter.addHeaderView(mHeadView);
        mFootView = new DynamicDetailFootView(self);
        mAdapter.addFooterView(mFootView);
        mFootView.setVisibility(View.GONE);
        mShowView.setAdapter(mAdapter);

        // Asks for confirmation first. Only the right button passes the post id to the presenter,
        // and the left button just closes the dialog.
        mHeadView.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDialog simpleDialog = new SimpleDialog();
                simpleDialog.setMessage("你确定要删除该动态吗？");
                simpleDialog.setRightBtn("确定", new SimpleDialog.BtnListener() {
                    @Override
                    public void onClick() {
                        mPresenter.onDeleteComment(mId);
                    }
                });
                simpleDialog.setLeftBtn("取消", new SimpleDialog.BtnListener() {
                    @Override
                    public void onClick() {
                    }
                });
                simpleDialog.show(self);
            }
        });
    }

    //percent是与顶部大图的比例
    private void setToolBar(float percent) {
        // Blends from transparent at 0 to white at 1. Above 0.8 the background is light enough for
        // the black back icon and the title; at or below that, the white icon stays and the title
        // is hidden.
        mToolBar.setBackgroundColor(ColorUtil.blendColor(self, percent, android.R.color.transparent, R.color.white));
        if (percent > 0.8) {
            mMoreView.showMoreIconImg(false);
            mBackImg.setImageResource(R.mipmap.back_black);
            mTitleView.setVisibility(View.VISIBLE);
        } else {
            mMoreView.showMoreIconImg(true);
            mBackImg.setImageResource(R.mipmap.back_white);
            mTitleView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRetry() {
        // Loads the post itself. It also runs again after login or logout, because favorite and
        // like state depend on the user.
        mPresenter.load(mId);
    }

    @Override
    public void addItems(List<TopicDetailInfo> list) {
        // A null or empty page is ignored, so loading more with no new replies changes nothing.
        if (!ListUtil.isEmpty(list)) {
            mAdapter.addData(list);
        }
    }

    @Override
    public void setItems(List<TopicDetailInfo> list) {
        // The nested comment adapters are stored by reply id, so the map is cleared along with the
        // data. Otherwise stale adapters would match reply ids in the new list.
        mAdapter.getAdapterMap().clear();
        mAdapter.getData().clear();
        if (!ListUtil.isEmpty(list)) {
            LogUtils.info(TAG, "setItems " + list.size());
            mAdapter.setNewData(list);
            mFootView.setVisibility(View.GONE);
        }else{
            LogUtils.info(TAG, "setItems 00000000000000");
            mAdapter.notifyDataSetChanged();
            mFootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<TopicDetailInfo> getItems() {
        // Returns the adapter's own backing list, so the presenter sees the same data the list
        // draws from.
        return mAdapter.getData();
    }

    @Override
    public void fail() {
        mShowView.loadFail();
    }

    @Override
    public void stop() {
        mShowView.stopLoading();
    }

    @Override
    public void end() {
        mShowView.loadEnd();
    }

    @Override
    public void updateHead(TopicInfo info) {
        // The title and head views get the value even when it is null. Everything below needs a
        // non-null post.
        mTitleView.setData(info);
        mHeadView.setData(info);
        if (info != null) {
            mMoreView.setUid(info.getUid());
            mFavoriteView.setData(info.getFav(), info.getIs_collect());
            // After a successful like, the current user is added at the front of the header's like
            // list and its avatar strip, without a reload.
            mStarView.setData(info.getVote_up_count(), info.getIs_vote_up(), info.getId(), new RangeListener() {
                @Override
                public void onRangeChanged(int position, int count) {
                    AnalyticsHelper.getInstance().onEvent("dz_dtxq");

                    //执行成功，修改mHeadView列表头像数据
                    HeadInfo headInfo = new HeadInfo();
                    headInfo.setUid(UserInfoStore.getInstance().getUid());
                    headInfo.setHead_pic(UserInfoStore.getInstance().getHeadPath());
                    headInfo.setNickname(UserInfoStore.getInstance().getNickname());
                    mHeadView.getInfo().getVote_up_head().add(0, headInfo);
                    mHeadView.getStarHeadView().addLikeHead(headInfo);

                    // A size of 1 means this was the first like on the post, which the head view
                    // handles through updatePlusOne.
                    if(mHeadView.getInfo().getVote_up_head().size()==1){
                        mHeadView.updatePlusOne();
                    }
                }
            });
            mCommentView.setCount(info.getTotal());
            mAdapter.setReplyCommentCount(info.getTotal());
        }
    }

    @Override
    public void addComment(ReplyCommentRespData replyData) {
        LogUtils.info(TAG, "addComment==1111===");
        // Both the server response and the stored target are required, since the new comment's id
        // and recipient come from them.
        if (replyData == null) return;
        LogUtils.info(TAG, "addComment==2222===");
        if (mReplyCommentInfo == null) return;
        LogUtils.info(TAG, "addComment==3333===" + JsonUtil.toJson(replyData));

        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setId(replyData.getComment_id());
        // The text is read before the field is cleared further down, so this line must stay ahead
        // of setText("").
        commentInfo.setContent(mContentEdit.getText().toString().trim());
        commentInfo.setUid(UserInfoStore.getInstance().getUid());
        commentInfo.setUser_name(UserInfoStore.getInstance().getNickname());
        commentInfo.setTo_uid(mReplyCommentInfo.getTo_uid());
        commentInfo.setTo_user_name(mReplyCommentInfo.getNickname());

        commentInfo.setIs_append(1);//1追评
        HashMap<String, BaseQuickAdapter> map = mAdapter.getAdapterMap();
        // The position is an index into the adapter's data, not a layout position, so no header
        // offset is added. The reply's id then picks its nested comment adapter from the map.
        int pos = mReplyCommentInfo.getPosition();
        String id = mAdapter.getData().get(pos).getId();
        LogUtils.info(TAG, "pos:" + pos +",id:" + id);

        BaseQuickAdapter itemAdapter = map.get(id);
        // If no nested adapter is registered for that reply, the comment is not added locally, but
        // the counters below still go up.
        if (itemAdapter != null) {
            mAdapter.getData().get(pos).getComment_list().add(commentInfo);
            itemAdapter.notifyDataSetChanged();//更新评论界面
            mAdapter.notifyDataSetChanged();
        }

        LogUtils.info(TAG, "addComment==55555===");
        mContentEdit.setText("");
        // Hiding the input also resets the enum and the hint. This runs only after
        // mReplyCommentInfo has been used above.
        showInputTools(false);
        mCommentView.plueOne();
        mAdapter.plusReplyCommentOne();
        resetReplyComment();
    }

    @Override
    public void addReply(ReplyCommentRespData replyData) {
        // If the response is null, the new reply keeps an empty id and time.
        String replyId = "";
        String time = "";
        if (replyData != null) {
            replyId = replyData.getReply_id();
            time = replyData.getTime();
        }
        TopicDetailInfo topicDetailInfo = new TopicDetailInfo();
        topicDetailInfo.setContent(mContentEdit.getText().toString().trim());
        topicDetailInfo.setHead_pic(UserInfoStore.getInstance().getHeadPath());
        topicDetailInfo.setNickname(UserInfoStore.getInstance().getNickname());
        topicDetailInfo.setUid(UserInfoStore.getInstance().getUid());
        topicDetailInfo.setTime(time);
        topicDetailInfo.setId(replyId);
        topicDetailInfo.setComment_list(new ArrayList<CommentInfo>());

        // The presenter decides where new replies go. The reply's id is also added to the
        // presenter's map of shown ids.
        int position = mPresenter.getTopPosition();
        mAdapter.getData().add(position, topicDetailInfo);
        mAdapter.notifyItemInserted(position);
        mPresenter.getShownIds().put(topicDetailInfo.getId(), ""); //加入到已显示的id列表里

        mContentEdit.setText("");
        showInputTools(false);
        mCommentView.plueOne();
        mAdapter.plusReplyCommentOne();

        // Adding the header count turns the data index into a layout position. The toolbar height
        // is used as the offset so the new reply is not drawn under the toolbar.
        final int toPosition = mPresenter.getTopPosition() + mAdapter.getHeaderLayoutCount();
        LogUtils.info(TAG, "toPos:" + toPosition);
        // When this is the first reply, the empty-state footer is hidden after 100 ms and the
        // scroll happens 100 ms after that. This keeps the footer hiding ahead of the scroll. With
        // other replies present, the scroll happens at once.
        if(mAdapter.getData().size() == 1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFootView.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLinearLayoutManager.scrollToPositionWithOffset(toPosition, mToolBar.getLayoutParams().height);
                        }
                    }, 100L);
                }
            }, 100L);
        }else{
            mLinearLayoutManager.scrollToPositionWithOffset(toPosition, mToolBar.getLayoutParams().height);
        }
        mAdapter.notifyDataSetChanged();
        resetReplyComment();
    }

    @Override
    public void deleteReply() {
        if(mReplyCommentInfo == null) return;
        // Removes at the data index that was stored when the delete was requested. When the last
        // reply is removed, the footer shows the empty state again.
        mAdapter.getData().remove(mReplyCommentInfo.getPosition());
        mAdapter.notifyDataSetChanged();

        mCommentView.minusOne();
        mAdapter.minusReplyCommentOne();
        if(mAdapter.getData().size()==0){
            mFootView.setVisibility(View.VISIBLE);
        }
        resetReplyComment();
    }

    @Override
    public void deleteComment() {
        if(mReplyCommentInfo == null) return;
        HashMap<String, BaseQuickAdapter> map = mAdapter.getAdapterMap();
        // The nested adapter is found by the parent reply's id. The comment is removed by its
        // index inside that reply. The counters change only if the adapter exists.
        BaseQuickAdapter itemAdapter = map.get(mAdapter.getData().get(mReplyCommentInfo.getPosition()).getId());
        if(itemAdapter != null) {
            itemAdapter.getData().remove(mReplyCommentInfo.getSecond_position());
            itemAdapter.notifyDataSetChanged();//更新评论界面

            mAdapter.notifyDataSetChanged();

            mCommentView.minusOne();
            mAdapter.minusReplyCommentOne();
        }
        resetReplyComment();
    }

    @Override
    public void deleteTopic() {
        if (!UserInfoStore.getInstance().isLoggedIn()){
            LoginActivity.start(self);
        }else {
            finish();
        }
    }

    @Override
    public void haveBeenDeletedTopic() {
        // Replaces the whole screen with the empty view. The toolbar is hidden too, so its back
        // button is no longer shown.
        mToolBar.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mEmptyContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotoTop() {
        mShowView.scrollToTop();
    }

    /**
     * Only the enum and the hint are reset. mReplyCommentInfo keeps its last value until the
     * adapter reports a new target.
     */
    private void resetReplyComment() {
        mReplyCommentEnum = ReplyCommentEnum.NONE;
        mContentEdit.setHint(R.string.hint_edit_dynamic_detail);
    }

    @butterknife.OnClick(R.id.dynamic_detail_toolbar_back_view)
    void backClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Reloads the first page through the presenter. Separately, the unread count is fetched
        // again and the more view updates when the result arrives.
        mPresenter.init();

        ReqHelper.loadMsgCount(new StringListener() {
            @Override
            public void onResult(String s) {
                mMoreView.updateCount();
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMoreReplies();
    }

    @butterknife.OnClick(R.id.dynamic_send_txt)
    void sendClick() {
        AnalyticsHelper.getInstance().onEvent("dtxq_fb");
        // The checks run in order: logged in, then profile complete, then non-empty text. Each
        // failure stops before any request is made.
        if(!UserInfoStore.getInstance().isLoggedIn()){
            LoginActivity.start(self);
        } else if (UserInfoStore.getInstance().isProfileIncomplete()) {
            CompleteInfoActivity.start(self);
        }else {
            String edit = mContentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(edit)) {
                ToastUtils.showToast("请输入内容");
                return;
            }

            if (mReplyCommentInfo == null) return;
            LogUtils.info(TAG,"mReplyCommentEnum:" + mReplyCommentEnum );
            // The reply target decides the request. NONE comments on the post, REPLY answers a
            // reply by its id, and COMMENT answers a comment by its id. The delete values never
            // arrive here, because onReplyCommentListener resets them to NONE.
            switch (mReplyCommentEnum) {
                case NONE:
                    mPresenter.comment(mId, edit);
                    break;
                case REPLY:
                    mPresenter.reply(mId, mReplyCommentInfo.getReply_id(), "", edit);
                    break;
                case COMMENT:
                    mPresenter.reply(mId, "", mReplyCommentInfo.getComment_id(), edit);
                    break;
            }
        }
    }

    @butterknife.OnClick(R.id.comment_view)
    void commentClick() {
        // The header count is the layout position of the first reply, so this jumps to the top of
        // the reply list, below the toolbar.
        mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.getHeaderLayoutCount(), mToolBar.getLayoutParams().height);
    }

    @butterknife.OnClick(R.id.favorite_view)
    void favoriteClick() {
        AnalyticsHelper.getInstance().onEvent("sc_dtxq");
        if (!UserInfoStore.getInstance().isLoggedIn()){
            LoginActivity.start(self);
        }else {
            // The current state of the view decides whether to add or remove the favorite. On
            // success, both favorite counters change and an event is posted for other screens. The
            // server message is shown either way.
            if (mFavoriteView.isFavorite()) {
                UserService.getInstance().cancelCollectTopic(mId, new GsonSubscriber<SimpleBean>() {

                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        if (simpleBean.isSuccess()) {
                            mFavoriteView.minusOne();
                            mHeadView.minusFavOne();
                            EventBus.getDefault().post(new CancelFavoriteDynamicEvent());
                        }

                        ToastUtils.showToast(simpleBean.getMsg());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showToast(R.string.network_not_work);
                    }
                });
            } else {
                UserService.getInstance().collectTopic(mId, new GsonSubscriber<SimpleBean>() {

                    @Override
                    public void onSuccess(SimpleBean simpleBean) {
                        if (simpleBean.isSuccess()) {
                            mFavoriteView.plusOne();
                            mHeadView.plusFavOne();
                            EventBus.getDefault().post(new AddFavoriteDynamicEvent());
                        }

                        ToastUtils.showToast(simpleBean.getMsg());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ToastUtils.showToast(R.string.network_not_work);
                    }
                });
            }
        }
    }

    @Override
    public void onReplyCommentListener(ReplyCommentEnum replyCommentEnum, final ReplyCommentInfo replyCommentInfo) {
        LogUtils.info(TAG, "" + JsonUtil.toJson(replyCommentInfo));
        // The target and the mode are stored before the switch. This is because the delete dialogs
        // read mReplyCommentInfo later, when the user confirms.
        if (replyCommentInfo == null) return;
        mReplyCommentInfo = replyCommentInfo;
        mReplyCommentEnum = replyCommentEnum;
        switch (replyCommentEnum) {
            case REPLY:
                // The keyboard is opened only if it is not already open. The hint then names the
                // user being answered.
                if(!isSoftInputOpen()) { showInputTools(true); }
                mContentEdit.setHint("回复" + replyCommentInfo.getNickname());
                break;
            case COMMENT:
                if(!isSoftInputOpen()) { showInputTools(true); }
                mContentEdit.setHint("回复" + replyCommentInfo.getNickname());
                break;
            case DEL_REPLY://删除评论
                // The enum is reset to NONE right away, so a later send is a plain comment. The
                // dialog's confirm handler still uses the stored target's reply id.
                resetReplyComment();
                DeleteReplyCommentDialog deleteReplyCommentDialog  = new DeleteReplyCommentDialog(self);
                deleteReplyCommentDialog.setMessage("是否删除这条评论");
                deleteReplyCommentDialog.setListener(new StartStopListener() {
                    @Override
                    public void onStart() {
                        mPresenter.onDeleteReply(mId,mReplyCommentInfo.getReply_id());
                    }

                    @Override
                    public void onStop() { }
                });
                break;
            case DEL_COMMENT://删除回复
                // As with deleting a reply, the input is reset right away. Confirming sends the
                // stored comment id together with the post id.
                resetReplyComment();
                DeleteReplyCommentDialog deleteReplyCommentDialog2  = new DeleteReplyCommentDialog(self);
                deleteReplyCommentDialog2.setMessage("是否删除这条回复");
                deleteReplyCommentDialog2.setListener(new StartStopListener() {
                    @Override
                    public void onStart() {
                        mPresenter.onLikeComment(mId,mReplyCommentInfo.getComment_id());
                    }

                    @Override
                    public void onStop() { }
                });
                break;
        }
    }

    @butterknife.OnClick(R.id.bottom_pre_reply_comment_txt)
    void preSend() {
        // The collapsed input row opens the full input row only for logged-in users.
        if(!UserInfoStore.getInstance().isLoggedIn()){
            LoginActivity.start(self);
        }else {
            showInputTools(true);
        }
    }

    @butterknife.OnClick(R.id.dynamic_detail_emoji_img)
    void smileClick() {
        LogUtils.info(TAG, "smileClick====");
        // If the keyboard is open, the panel waits for the keyboard to close before the emoji
        // fragment is swapped in. The listener then removes itself so it fires only once. If the
        // panel is already showing, it is closed and the keyboard is opened instead.
        if (mEmojiView.getVisibility() == View.GONE) {
            LogUtils.info(TAG, "smileClick====mEmojiView GONE");
            if(isSoftInputOpen()){
                KeyboardUtils.hideKeyboard(this);
                setOnSoftInputOpenListener(new SoftInputOpenListener() {
                    @Override
                    public void onSoftInputOpen(boolean isOpen) {
                        if (!isOpen) {
                            mEmojiImg.setImageResource(R.mipmap.dynamic_detail_input);
                            getSupportFragmentManager().beginTransaction().replace(R.id.dynamic_detail_emoji_view, com.ixlefen.fragments.EmojiFragment.newInstance()).commit();
                            mEmojiView.setVisibility(View.VISIBLE);
                            setOnSoftInputOpenListener(null);
                        }
                    }
                });
            }else {
                mEmojiImg.setImageResource(R.mipmap.dynamic_detail_input);
                getSupportFragmentManager().beginTransaction().replace(R.id.dynamic_detail_emoji_view, com.ixlefen.fragments.EmojiFragment.newInstance()).commit();
                mEmojiView.setVisibility(View.VISIBLE);
                setOnSoftInputOpenListener(null);
            }
        } else {
            LogUtils.info(TAG, "smileClick====mEmojiView VISIBLE");
            mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
            mEmojiView.setVisibility(View.GONE);
            KeyboardUtils.showKeyboard(mContentEdit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count each time the screen returns to the front.
        mMoreView.updateCount();
    }

    @Subscribe
    public void onEvent(EmojiEvent event) {
        // The emoji event's command decides what happens: "input_cmd" inserts the emoji into the
        // field, and "delete_cmd" deletes backward. Other commands are ignored.
        if (event.getCommand().equals("input_cmd")) {
            EmojiFragment.input(mContentEdit, event.getEmoji());
        }
        if (event.getCommand().equals("delete_cmd")) {
            EmojiFragment.backspace(mContentEdit);
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        mMoreView.updateCount();
        // Reloads the post so that the favorite and like state match the user who just logged in.
        onRetry();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        mMoreView.updateCount();
        // Reloads the post so that the favorite and like state no longer show the user who logged
        // out.
        onRetry();
    }

    public void showInputTools(boolean isShow) {
        LogUtils.info(TAG, "showInputTools:" + isShow);
        // Opening swaps the collapsed row for the full input row and gives the field focus and the
        // keyboard. Closing does the opposite and also clears the reply target.
        if (isShow) {
            mContentEdit.setFocusable(true);
            mContentEdit.requestFocus();
            KeyboardUtils.showKeyboard(mContentEdit);
            mPreLayout.setVisibility(View.GONE);
            mReplyCommentLayout.setVisibility(View.VISIBLE);
        } else {
            KeyboardUtils.hideKeyboard(self);
            mPreLayout.setVisibility(View.VISIBLE);
            mReplyCommentLayout.setVisibility(View.GONE);
            mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
            mEmojiView.setVisibility(View.GONE);
            resetReplyComment();
        }
        // Both branches end with the emoji panel hidden and its icon restored. So opening the
        // input always starts with the keyboard, not the panel.
        mEmojiView.setVisibility(View.GONE);
        mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
    }

}
