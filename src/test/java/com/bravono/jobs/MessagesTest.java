/*
 * Robolectric tests that drive the message centre end to end, each from a fresh install. One test
 * account acts on a topic or a user page. The session is then switched to the account that
 * receives the message, and the test checks the centre's rows, their unread dots, the list screen
 * behind each row, and the unread counts kept in UserInfoStore. The private helpers wrap
 * AppDriver: onTopic opens a detail screen by its "key_id" extra and taps one of its views,
 * openRow taps a centre row and returns the activity that tap started, and back replays the
 * lifecycle of a system back press so the screen below can refresh.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MinorRemindActivity;
import com.bravono.mvp.activity.MsgActivity;
import com.bravono.mvp.activity.MsgAttentionActivity;
import com.bravono.mvp.activity.MsgCommentActivity;
import com.bravono.mvp.activity.StarLightActivity;
import com.bravono.mvp.fragment.DiscoverFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J20 message centre and badge, J21 comment messages, J22 like messages, J23 new followers, J24 reminders. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // Every test starts from a fresh install, so no session or unread count carries over from
        // another test; each test performs every action it later checks.
        AppDriver.freshInstall();
    }

    /** Signs the current user out as Settings does, then signs another one in. */
    private static void switchTo(String mobile) {
        // Logging out first means the next sign-in starts with no session; every test account here
        // uses the same password.
        UserInfoStore.getInstance().logout();
        AppDriver.signIn(mobile, "123456");
    }

    /** The signed-in user opens a topic and taps a view of its detail screen (after typing text, if any). */
    private static void onTopic(String tid, String title, String text, int viewId) {
        // The topic id travels as the "key_id" extra, the same extra the list screens later put on
        // the detail intents they start, which the tests read back.
        Activity detail = AppDriver.launch(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("key_id", tid));
        // Waiting for the title ensures the topic has loaded before any typing or tapping, so the
        // tap acts on a filled screen.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(detail).contains(title));
        // A null text means a bare tap with no typing, as the like test uses with star_view.
        if (text != null) {
            ((EditText) detail.findViewById(R.id.content_edit)).setText(text);
        }
        AppDriver.click(detail.findViewById(viewId));
        // Idling lets the request the tap started finish before the caller switches to another
        // account.
        AppDriver.idle();
    }

    /** The message centre as the signed-in user opens it. */
    private static Activity centre() {
        return AppDriver.launch(MsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
    }

    /**
     * Returns the activity the row tap started, so callers can check its type and read its views.
     */
    private static Activity openRow(Activity centre, int rowId) {
        AppDriver.click(centre.findViewById(rowId));
        return AppDriver.follow();
    }

    /** Leaves a screen with back, as the system does, and returns to the one below. */
    private static void back(Activity top, Activity below) {
        top.onBackPressed();
        // The controller calls run the lifecycle steps that follow a back press: the top screen is
        // torn down, and the screen below is paused and resumed so its onResume can refresh what
        // it shows, such as an unread dot.
        AppDriver.controller(top).pause().stop().destroy();
        AppDriver.controller(below).pause().resume();
        AppDriver.idle();
    }

    private static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        // A missing view counts as not shown; isShown also needs every ancestor visible, so a dot
        // inside a hidden row reads false.
        return v != null && v.isShown();
    }

    /** Taps the follow button in a user's home page header and waits for its new label. */
    private static void follow(Activity home, String after) {
        View button = home.findViewById(R.id.home_head_attention_state_btn);
        // Waiting for "+ 关注" first makes sure the header has loaded the relation before the tap;
        // after is the label expected once the server answers, "已关注" for a one-way follow and
        // "相互关注" when the other user already follows.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(button).contains("+ 关注"));
        AppDriver.click(button.findViewById(R.id.attention_txt));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(button).contains(after));
    }

    @Test
    public void signingInOnMainShowsUnreadBadgeThatOpensTheCentreAndClearsWhenRead() {
        FragmentActivity main = AppDriver.main();
        View discover = null;
        // The badge sits inside DiscoverFragment's view, found by scanning Main's fragments; if
        // none matched, discover stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) {
                discover = f.getView();
            }
        }
        View badge = discover.findViewById(R.id.msg_count_count_view);
        assertFalse(badge.isShown());
        AppDriver.signIn("13800000001", "123456");
        // Signing in while Main is showing makes it fetch unread counts; this account starts with
        // exactly one unread item, the welcome reminder, so the badge reads "1".
        AppDriver.waitFor(badge::isShown);
        assertEquals("1", ((TextView) badge.findViewById(R.id.count_view_count_txt)).getText().toString());
        AppDriver.click(discover.findViewById(R.id.msg_count_view));
        Activity centre = AppDriver.follow();
        assertTrue(centre instanceof MsgActivity);
        View tips = centre.findViewById(R.id.msg_minor_remind_view);
        assertTrue(AppDriver.visibleTexts(tips).contains("欢迎来到次元社区，快去发布第一条动态吧！"));
        // That single unread item belongs to the reminders row, so only that row has a dot and the
        // comment row has none.
        assertTrue(shown(tips, R.id.msg_item_count_view));
        assertFalse(shown(centre.findViewById(R.id.msg_comment_view), R.id.msg_item_count_view));
        // Opening the reminders list and coming back is enough to clear that row's dot.
        back(openRow(centre, R.id.msg_minor_remind_view), centre);
        assertFalse(shown(tips, R.id.msg_item_count_view));
        // Returning to Main resumes it, and with no unread items left the badge hides.
        back(centre, main);
        assertFalse(badge.isShown());
    }

    @Test
    public void signedOutMessageTapAsksToSignIn() {
        FragmentActivity main = AppDriver.main();
        AppDriver.click(main.findViewById(R.id.msg_count_view));
        // Signed out, the tap opens no message centre; the activity started is the sign-in screen.
        assertEquals(LoginActivity.class.getName(), AppDriver.started().getComponent().getClassName());
    }

    @Test
    public void emptyCommentListSaysSo() {
        AppDriver.signIn("13800000003", "123456");
        Activity list = openRow(centre(), R.id.msg_comment_view);
        // This account has no comments, so the list shows its empty-state text instead of rows.
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list).contains("暂无评论哦~"));
    }

    @Test
    public void commentMessageIsAnsweredWithEmojiAndOpensItsTopic() {
        AppDriver.signIn("13800000002", "123456");
        // Another account comments "reply me" on topic "2" with the send button; the topic's owner
        // then signs in to receive it.
        onTopic("2", "周末逛展", "reply me", R.id.dynamic_send_txt);
        switchTo("13800000001");
        Activity centre = centre();
        // The comment row previews the newest comment as the commenter's name, a full-width colon,
        // then the text.
        assertTrue(AppDriver.visibleTexts(centre.findViewById(R.id.msg_comment_view)).contains("小萌：reply me"));
        Activity list = openRow(centre, R.id.msg_comment_view);
        assertTrue(list instanceof MsgCommentActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list).contains("reply me"));
        assertTrue(AppDriver.visibleTexts(list).contains("周末逛展"));
        // Tapping reply targets the commenter, and the input's hint names that person.
        AppDriver.click(list.findViewById(R.id.reply_txt));
        EditText edit = list.findViewById(R.id.content_edit);
        assertEquals("回复小萌", edit.getHint().toString());
        edit.setText("thanks");
        AppDriver.click(list.findViewById(R.id.msg_comment_emoji_img));
        GridView emojis = AppDriver.findView(list.findViewById(R.id.msg_comment_emoji_view), GridView.class);
        // Tapping the first cell of the emoji grid appends an emoji after the typed text, so the
        // text grows beyond "thanks".
        AppDriver.click(emojis.getChildAt(0));
        assertTrue(edit.getText().length() > "thanks".length());
        AppDriver.click(list.findViewById(R.id.msg_comment_send_txt));
        // A successful reply shows the "回复成功" toast and empties the input for the next reply.
        AppDriver.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", edit.getText().toString());
        // Tapping the comment item opens its topic's detail screen with the same "key_id", "2".
        AppDriver.click(list.findViewById(R.id.item_comment_constraint_layout));
        assertEquals("2", AppDriver.follow().getIntent().getStringExtra("key_id"));
    }

    @Test
    public void likeMessageListsTheLikerAndOpensTheTopic() {
        AppDriver.signIn("13800000001", "123456");
        // The first account likes topic "3" with star_view, and the topic's owner then opens the
        // likes row.
        onTopic("3", "猫咪日常cos", null, R.id.star_view);
        switchTo("13800000002");
        Activity centre = centre();
        assertTrue(shown(centre.findViewById(R.id.msg_star_view), R.id.msg_item_count_view));
        Activity list = openRow(centre, R.id.msg_star_view);
        assertTrue(list instanceof StarLightActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list).contains("赞了你的动态"));
        assertTrue(AppDriver.visibleTexts(list).contains("阿宅一号"));
        // Opening the like list resets the stored like count to zero.
        assertEquals(0, UserInfoStore.getInstance().getMsgCountLike());
        AppDriver.click(list.findViewById(R.id.item_star_light_contraint_layout));
        assertEquals("3", AppDriver.follow().getIntent().getStringExtra("key_id"));
    }

    @Test
    public void newFollowerIsListedAndFollowedBackFromTheirHomePage() {
        AppDriver.signIn("13800000004", "123456");
        // A follow from user "10002"'s home page; switchTo then signs in as the followed account.
        follow(AppDriver.launch(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("key_uid", "10002")), "已关注");
        switchTo("13800000002");
        Activity centre = centre();
        View row = centre.findViewById(R.id.msg_attent_view);
        // The follow row previews the newest follower's name followed by "关注了你".
        assertTrue(AppDriver.visibleTexts(row).contains("禁言君 关注了你"));
        assertTrue(shown(row, R.id.msg_item_count_view));
        Activity list = openRow(centre, R.id.msg_attent_view);
        assertTrue(list instanceof MsgAttentionActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list).contains("禁言君"));
        // The list also holds an earlier follower from the server's data, besides the new one.
        assertTrue(AppDriver.visibleTexts(list).contains("阿宅一号"));
        // Opening the follower list resets the stored follow count to zero.
        assertEquals(0, UserInfoStore.getInstance().getMsgCountFollow());
        AppDriver.click(list.findViewById(R.id.item_msg_attention_constraint));
        Activity home = AppDriver.follow();
        assertTrue(home instanceof HomeActivity);
        // Following back someone who already follows you produces the mutual label "相互关注".
        follow(home, "相互关注");
    }

    @Test
    public void remindersShowUnreadAndAreMarkedReadOnTheServerWhenClosed() {
        AppDriver.signIn("13800000001", "123456");
        Activity centre = centre();
        Activity list = openRow(centre, R.id.msg_minor_remind_view);
        assertTrue(list instanceof MinorRemindActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list).contains("欢迎来到次元社区，快去发布第一条动态吧！"));
        // A visible status_view marks the reminder as unread.
        assertTrue(list.findViewById(R.id.status_view).isShown());
        back(list, centre);
        // Closing the list both marks the reminder read and resets the stored tips count to zero.
        assertEquals(0, UserInfoStore.getInstance().getMsgCountTips());
        Activity again = openRow(centre, R.id.msg_minor_remind_view);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(again).contains("欢迎来到次元社区，快去发布第一条动态吧！"));
        // The reopened list is fetched again and now comes back read, which shows the server kept
        // the read state and it was not only reset locally.
        assertFalse(again.findViewById(R.id.status_view).isShown());
    }
}
