/*
 * Paged list of comment messages with an inline reply box and an emoji panel. A row's reply action
 * sets the reply mode and target, opens the input area and puts the target's nickname in the hint.
 * The send button checks login, profile and content, and then passes the target's ids to the
 * presenter; addComment resets the input once the presenter reports back. The emoji panel and the
 * soft keyboard take turns, and scrolling, pausing and sending all close the input area. Closing
 * the screen calls markRead.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.listener.RefreshMoreListener;
import com.common.listener.SoftInputOpenListener;
import com.common.util.ClickUtil;
import com.common.util.JsonUtil;
import com.common.util.KeyboardUtils;
import com.common.util.ListUtil;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.common.widget.ShowView;
import com.ixlefen.EmojiEvent;
import com.ixlefen.fragments.EmojiFragment;
import com.bravono.R;
import com.bravono.adapter.MsgCommentAdapter;
import com.bravono.entity.MsgCommentInfo;
import com.bravono.entity.ReplyCommentInfo;
import com.bravono.entity.ReplyCommentRespData;
import com.bravono.enumerate.ReplyCommentEnum;
import com.bravono.event.LogoutEvent;
import com.bravono.interfaces.ReplyCommentListener;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.contract.MsgCommentContract;
import com.bravono.mvp.presenter.MsgCommentPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCommentActivity extends BaseExtraActivity implements RefreshMoreListener, ReplyCommentListener, MsgCommentContract.MsgCommentView {

    @Inject
    MsgCommentPresenter mPresenter;

    @BindView(R.id.msg_comment_show_view)
    ShowView mShowView;

    @BindView(R.id.msg_comment_reply_comment_layout)
    View mReplyCommentLayout;

    @BindView(R.id.content_edit)
    EditText mContentEdit;

    @BindView(R.id.msg_comment_emoji_view)
    View mEmojiView;

    @BindView(R.id.msg_comment_emoji_img)
    ImageView mEmojiImg;

    private MsgCommentAdapter mAdapter ;
    private ReplyCommentEnum mReplyCommentEnum = ReplyCommentEnum.COMMENT;   //回复评论枚举：默认评论帖子
    private ReplyCommentInfo mReplyCommentInfo;   //回复评论实体

    public static void start(Context context) {
        if (UserInfoStore.getInstance().isLoggedIn()){
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, MsgCommentActivity.class);
                context.startActivity(intent);
            }
        }else{
            LoginActivity.start(context, 1012);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This empty placeholder passes sendClick's null check before any row is picked, so a send
        // in that state uses its ids.
        mReplyCommentInfo = new ReplyCommentInfo("", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false);
        mShowView.setLayoutManager(layoutManager);
        mShowView.setOnRefreshMoreListener(this);
        mAdapter = new MsgCommentAdapter(new ArrayList<>());
        mAdapter.setOnReplyCommentListener(this);
        mShowView.setAdapter(mAdapter);

        // Only onScrolled adds behaviour; the override of onScrollStateChanged just calls super.
        mShowView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A move of more than 10 px in either direction closes the input tools: dy of 12
                // or -12 closes them, dy of 4 does not.
                if (Math.abs(dy) > 10) {
                    //滑动的时候收起输入工具
                    showInputTools(false);
                }
            }
        });

        // Tapping the text field hands input back to the keyboard: the emoji panel hides and the
        // button shows the emoji icon again.
        mContentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmojiView.setVisibility(View.GONE);
                mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
            }
        });

        // The first load reuses the retry path.
        onRetry();
    }

    @Override
    public void onRetry() {
        mPresenter.refresh();
    }

    /**
     * The refresh gesture calls markReadAndReload and load-more calls loadMore, matching the other
     * list screens.
     */
    @Override
    public void onRefresh() {
        mPresenter.markReadAndReload();
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadMore();
    }

    //********************************* View *********************************//
    @Override
    public void addItems(List<MsgCommentInfo> objects) {
        if (!ListUtil.isEmpty(objects))
            mAdapter.addData(objects);
    }

    @Override
    public void setItems(List<MsgCommentInfo> objects) {
        mAdapter.setNewData(objects);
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
    public List<MsgCommentInfo> getItems() {
        return mAdapter.getData();
    }

    @Override
    public void addComment(ReplyCommentRespData replyCommentRespData) {
        // Only the input area is reset; the returned reply data is not added to the list here.
        showInputTools(false);

        mContentEdit.setText("");
        mContentEdit.setHint(R.string.hint_edit_dynamic_detail);
        mEmojiView.setVisibility(View.GONE);
        mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
    }
    //********************************* View *********************************//

    @OnClick(R.id.msg_comment_send_btn)
    void sendClick(){
        // Checks run in order: not signed in opens login, an incomplete profile opens the profile
        // form, and only then is the text read.
        if (!UserInfoStore.getInstance().isLoggedIn()){
            LoginActivity.start(self);
        }else if (UserInfoStore.getInstance().isProfileIncomplete()){
            CompleteInfoActivity.start(self);
        }else {
            String content = mContentEdit.getText().toString().trim();

            // Text is trimmed first, so input made only of spaces counts as empty and shows a
            // toast.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入内容");
            }else if (mReplyCommentInfo != null){
                // REPLY sends the reply id in the second argument with an empty comment id;
                // COMMENT does the reverse. Any other mode sends nothing.
                switch (mReplyCommentEnum){
                    case REPLY:
                        mPresenter.reply(mReplyCommentInfo.getTid(), mReplyCommentInfo.getReply_id(), "", content);
                        break;
                    case COMMENT:
                        mPresenter.reply(mReplyCommentInfo.getTid(), "", mReplyCommentInfo.getComment_id(), content);
                        break;
                }
            }
        }
    }

    /**
     * Both branches end by closing the emoji panel and putting the emoji icon back on the button.
     */
    public void showInputTools(boolean isShow){
        if (isShow){
            mContentEdit.setFocusable(true);
            mContentEdit.requestFocus();
            KeyboardUtils.showKeyboard(mContentEdit);

            mReplyCommentLayout.setVisibility(View.VISIBLE);
        }else{
            // Hiding is done through the activity rather than the text field.
            KeyboardUtils.hideKeyboard(self);

            mReplyCommentLayout.setVisibility(View.GONE);
        }

        mEmojiView.setVisibility(View.GONE);
        mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
    }

    @Override
    protected void onDestroy() {
        // An empty id marks every comment read when the screen closes; no callback is needed.
        mPresenter.markRead("", null);
        super.onDestroy();
    }

    //********************************* ReplyCommentListener *********************************//
    @Override
    public void onReplyCommentListener(ReplyCommentEnum replyCommentEnum, ReplyCommentInfo replyCommentInfo) {
        if (replyCommentInfo != null){
            LogUtils.debug(TAG, "ReplyCommentInfo:" + JsonUtil.toJson(replyCommentInfo));

            // The tools open only when the soft input is closed, so an open keyboard is not asked
            // to show again.
            if (!isSoftInputOpen()){
                showInputTools(true);
            }

            mReplyCommentEnum = replyCommentEnum;

            // The hint puts the target's nickname after a fixed prefix, so the user can see whom
            // they are answering.
            mContentEdit.setHint("回复" + replyCommentInfo.getNickname());

            mReplyCommentInfo = replyCommentInfo;
        }
    }
    //********************************* ReplyCommentListener *********************************//

    //********************************* EventBus *********************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent object) {
        LoginActivity.start(this, 1012);
        finish();
    }
    //********************************* EventBus *********************************//

    @Subscribe
    public void onEvent(EmojiEvent event) {

        // No threadMode is given, so EventBus delivers this on the thread that posted the event.
        // "input_cmd" inserts the emoji into the text field and "delete_cmd" deletes backwards.
        if (event.getCommand().equals("input_cmd")) {
            EmojiFragment.input(mContentEdit, event.getEmoji());
        }

        if (event.getCommand().equals("delete_cmd")) {
            EmojiFragment.backspace(mContentEdit);
        }

    }

    @OnClick(R.id.msg_comment_emoji_img)
    void smileClick(){
        // With the panel hidden and the keyboard open, the keyboard is hidden first. The panel
        // appears only once the listener reports the keyboard closed; if the keyboard was already
        // closed, the panel opens at once.
        if (mEmojiView.getVisibility() == View.GONE){
            if (isSoftInputOpen()) {
                KeyboardUtils.hideKeyboard(this);

                setOnSoftInputOpenListener(new SoftInputOpenListener() {
                    @Override
                    public void onSoftInputOpen(boolean isInputOpen) {
                        if (!isInputOpen){
                            mEmojiImg.setImageResource(R.mipmap.dynamic_detail_input);

                            // Each time the panel opens it gets a fresh EmojiFragment in place of
                            // the previous one.
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.msg_comment_emoji_view, EmojiFragment.newInstance())
                                    .commit();

                            mEmojiView.setVisibility(View.VISIBLE);

                            // The listener removes itself, so the keyboard closing again later
                            // does not reopen the panel.
                            setOnSoftInputOpenListener(null);
                        }
                    }
                });
            } else {
                mEmojiImg.setImageResource(R.mipmap.dynamic_detail_input);

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.msg_comment_emoji_view, EmojiFragment.newInstance())
                        .commit();

                mEmojiView.setVisibility(View.VISIBLE);

                setOnSoftInputOpenListener(null);
            }
        }else{
            // When the panel is already showing, the same button switches back to the keyboard.
            reset();
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard and the reply layout before the activity leaves the foreground.
        showInputTools(false);
        super.onPause();
    }

    /**
     * Sets the button back to the emoji icon, hides the panel and reopens the keyboard on the text
     * field.
     */
    private void reset() {
        mEmojiImg.setImageResource(R.mipmap.dynamic_detail_emoji);
        mEmojiView.setVisibility(View.GONE);
        KeyboardUtils.showKeyboard(mContentEdit);
    }
}
