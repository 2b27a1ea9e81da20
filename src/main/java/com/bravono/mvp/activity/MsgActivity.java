/*
 * Message hub with four rows: comments, likes, follows and tips. Each row shows a count and a
 * detail text cached in UserInfoStore. The rows are redrawn from that cache on open, when
 * loadMsgCount reports back, on every resume and on each MsgResumeEvent. A tap logs an analytics
 * event and then opens the matching list screen. Logout sends the user to login and closes the
 * hub.
 */
package com.bravono.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.manager.AnalyticsHelper;
import com.common.util.ClickUtil;
import com.bravono.R;
import com.bravono.event.LogoutEvent;
import com.bravono.event.MsgResumeEvent;
import com.bravono.interfaces.StringListener;
import com.bravono.manager.ReqHelper;
import com.bravono.manager.UserInfoStore;
import com.bravono.widget.MsgItemView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgActivity extends BaseExtraActivity {

    @BindView(R.id.msg_comment_view)
    MsgItemView mCommentView;

    @BindView(R.id.msg_star_view)
    MsgItemView mStarView;

    @BindView(R.id.msg_attent_view)
    MsgItemView mAttentView;

    @BindView(R.id.msg_minor_remind_view)
    MsgItemView mMinorRemindView;

    /**
     * Signed-out users go to login with code 1003; a fast repeat click by a signed-in user opens
     * nothing.
     */
    public static void start(Context context) {
        if (UserInfoStore.getInstance().isLoggedIn()){
            if (!ClickUtil.isFastClick()) {
                Intent intent = new Intent(context, MsgActivity.class);
                context.startActivity(intent);
            }
        }else{
            LoginActivity.start(context, 1003);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Cached values show at once, so the rows are not blank while the count request runs.
        updateCountContent();

        // Loads fresh counts on open and redraws all four rows when they arrive.
        ReqHelper.loadMsgCount(new StringListener() {
            @Override
            public void onResult(String obj) {
                // The result string is ignored; the rows are redrawn from UserInfoStore.
                updateCountContent();
            }
        });
    }

    @OnClick(R.id.msg_attent_view)
    void attentionClick(){
        // Each tap sends its own analytics key before it navigates.
        AnalyticsHelper.getInstance().onEvent("xxzx_xgz");

        MsgAttentionActivity.start(self);
    }

    @OnClick(R.id.msg_star_view)
    void starClick(){
        AnalyticsHelper.getInstance().onEvent("xxzx_zl");

        StarLightActivity.start(self);
    }

    @OnClick(R.id.msg_minor_remind_view)
    void minorRemindClick(){
        AnalyticsHelper.getInstance().onEvent("xxzx_ysjtx");

        MinorRemindActivity.start(self);
    }

    @OnClick(R.id.msg_comment_view)
    void commentClick(){
        AnalyticsHelper.getInstance().onEvent("xxzx_pl");

        MsgCommentActivity.start(self);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Child screens such as MsgAttentionActivity clear their cached count, so redrawing on
        // resume shows the change when the user comes back.
        updateCountContent();
    }

    private void updateCountContent(){
        // setCount returns the row view, which is what lets setDetail be chained onto it.
        mCommentView.setCount(UserInfoStore.getInstance().getMsgCountTopic()).setDetail(UserInfoStore.getInstance().getMsgContentTopic());
        mStarView.setCount(UserInfoStore.getInstance().getMsgCountLike()).setDetail(UserInfoStore.getInstance().getMsgContentLike());
        mAttentView.setCount(UserInfoStore.getInstance().getMsgCountFollow()).setDetail(UserInfoStore.getInstance().getMsgContentFollow());
        mMinorRemindView.setCount(UserInfoStore.getInstance().getMsgCountTips()).setDetail(UserInfoStore.getInstance().getMsgContentTips());
    }

    //********************************* EventBus *********************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgResumeEvent object) {
        // Only the event's arrival matters; its contents are not read.
        if (object != null) {
            updateCountContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent object) {
        LoginActivity.start(self, 1003);
        finish();
    }
    //********************************* EventBus *********************************//

}
