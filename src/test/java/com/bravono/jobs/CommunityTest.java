/*
 * Drives the community screens end to end under Robolectric through AppDriver: each test starts
 * from a fresh install, signs in if it needs to, opens the main activity or a topic detail screen,
 * then taps views, waits for the looper and checks visible texts, adapter data, toasts and started
 * screens. The private helpers build on one another: tab finds an attached fragment, list reaches
 * the RecyclerView inside a ShowView, row scrolls a matching adapter item into view so it has a
 * view holder, and card and reply narrow row to topic cards and detail comments. publish and
 * elsewhere call the app's model and UserService directly, so server state changes while the open
 * screens still show the old state.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.entity.PublishBean;
import com.bravono.entity.SimpleBean;
import com.bravono.entity.TopicDetailInfo;
import com.bravono.g.subscriber.GsonSubscriber;
import com.bravono.items.TopicGridItem;
import com.bravono.items.TopicItem;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.UserService;
import com.bravono.mvp.activity.CompleteInfoActivity;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.activity.StarUserActivity;
import com.bravono.mvp.fragment.AttentionFragment;
import com.bravono.mvp.fragment.DiscoverFragment;
import com.bravono.mvp.model.PublishModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.listener.RefreshMoreListener;
import com.common.widget.ShowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static com.bravono.AppDriver.click;
import static com.bravono.AppDriver.findView;
import static com.bravono.AppDriver.follow;
import static com.bravono.AppDriver.idle;
import static com.bravono.AppDriver.main;
import static com.bravono.AppDriver.visibleTexts;
import static com.bravono.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9-J15: topic feeds, topic detail, comment thread, likes, liked-by list, follow / unfollow. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void setUp() {
        // Several tests add topics, comments, likes and follows and then count them, so each one
        // depends on starting from the state freshInstall sets up rather than on what an earlier
        // test left behind.
        AppDriver.freshInstall();
    }

    /** Signs in as 13800000001 (uid 10001, complete profile, mutual follow with 10002). */
    private static void signIn() {
        AppDriver.signIn("13800000001", "123456");
    }

    private static Fragment tab(FragmentActivity activity, Class<? extends Fragment> type) {
        // get() throws NoSuchElementException when no fragment of the type is attached, so the tab
        // must already be open. If several fragments match, the first in the manager's list wins.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static RecyclerView list(View root, int id) {
        // The id must name a ShowView, or the cast throws ClassCastException.
        return ((ShowView) root.findViewById(id)).getRecyclerView();
    }

    private static RecyclerView discover(FragmentActivity main) {
        RecyclerView rv = list(tab(main, DiscoverFragment.class).getView(), R.id.show_view);
        // Waits until the first page has arrived, so callers can look cards up straight away.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    private static List<?> data(RecyclerView rv) {
        // This is the adapter's data list, which leaves out header views. Indexes into it are
        // therefore not adapter positions.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The row whose item matches, scrolled into view (a RecyclerView lays out only what fits). */
    private static View row(RecyclerView rv, Predicate<Object> match) {
        // data(rv) is read again on every pass, so items loaded while scrolling are also seen.
        for (int i = 0; i < data(rv).size(); i++) {
            if (match.test(data(rv).get(i))) {
                // Adds the header count to turn a data index into an adapter position. With one
                // header, data index 0 is adapter position 1.
                int pos = i + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
                rv.scrollToPosition(pos);
                // Lets the layout after the scroll run. Without it,
                // findViewHolderForAdapterPosition can return null for a row that was off screen.
                idle();
                return rv.findViewHolderForAdapterPosition(pos).itemView;
            }
        }
        // Throwing here instead of returning null makes a missing fixture item fail with a clear
        // message rather than a later NullPointerException.
        throw new AssertionError("no such row");
    }

    private static View card(RecyclerView rv, String title) {
        // Only TopicItem entries can match, so TopicGridItem entries in grid mode are never found
        // by title.
        return row(rv, item -> item instanceof TopicItem && title.equals(((TopicItem) item).getTopic().getTitle()));
    }

    private static View reply(Activity d, String content) {
        // Every item in the detail list is cast to TopicDetailInfo, so any other item type there
        // would throw ClassCastException.
        return row(list(d.getWindow().getDecorView(), R.id.show_view),
                item -> content.equals(((TopicDetailInfo) item).getContent()));
    }

    private static DynamicDetailActivity detail(String tid) {
        DynamicDetailActivity.start(main(), tid);
        // follow takes the activity that the static start entry point asked for, and the cast
        // assumes it is a detail screen.
        DynamicDetailActivity d = (DynamicDetailActivity) follow();
        // The wait ends when either the comment input hint or the empty view shows. That way a
        // deleted topic returns too, with its empty view up.
        waitFor(() -> visibleTexts(d).contains("说点什么吧…") || d.findViewById(R.id.dynamic_detail_empty_content_view).isShown());
        return d;
    }

    private static TextView followButton(View parent) {
        return parent.findViewById(R.id.attention_txt);
    }

    /** Publishes a topic with one picture through the app's publish model, as the signed-in user. */
    private static String publish(String title) throws Exception {
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.jpg");
        // Writes only three bytes. The publish call only needs an existing file path for the
        // picture.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        Constructor<PublishModel> c = PublishModel.class.getDeclaredConstructor();
        // The constructor is not public, so reflection is the only way to get a model instance
        // here.
        c.setAccessible(true);
        // A one-element array lets the anonymous subscriber hand the new topic id back to this
        // method.
        String[] id = new String[1];
        // Only the title and the single picture path are given; every other argument is empty.
        c.newInstance().publish(title, "", "", new ArrayList<>(), "", Collections.singletonList(pic.getPath()),
                new GsonSubscriber<PublishBean>() {
                    @Override
                    public void onSuccess(PublishBean bean) {
                        id[0] = bean.getData().getId();
                    }

                    @Override
                    public void onError2(Throwable e) {
                    }
                });
        // onError2 ignores failures, so a failed publish leaves id[0] null and this wait never
        // sees it set.
        waitFor(() -> id[0] != null);
        return id[0];
    }

    /** A call of the app's UserService, as another device of the same user would make it. */
    private static void elsewhere(Consumer<GsonSubscriber<SimpleBean>> call) {
        boolean[] done = new boolean[1];
        // The call runs through UserService with the signed-in session but bypasses every open
        // screen. The tests use this to make the screen's next action meet a change that has
        // already happened on the server.
        call.accept(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                // done becomes true only when the answer reports success, so an unsuccessful
                // answer keeps the wait below pending.
                done[0] = bean.isSuccess();
            }

            @Override
            public void onError2(Throwable e) {
            }
        });
        waitFor(() -> done[0]);
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's click handler and any request it posts run before the caller
        // checks the result.
        idle();
    }

    private static void confirmSimpleDialog(FragmentActivity activity) {
        // This confirm prompt is a DialogFragment, not a plain AlertDialog, so tab finds it in the
        // activity's fragment manager. Its right button is the one that confirms.
        click(((DialogFragment) tab(activity, DialogFragment.class)).getDialog().findViewById(R.id.common_dialog_right));
    }

    private static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting stops a later waitToast for the same text from matching this toast again.
        ShadowToast.reset();
    }

    private static String startedScreen() {
        // Reads the class of the screen AppDriver last saw started, without opening it.
        return AppDriver.started().getComponent().getClassName();
    }

    private static void send(Activity d, String text, String answer) {
        ((EditText) d.findViewById(R.id.content_edit)).setText(text);
        // The toast is the only sign that the server accepted the text, so the caller passes the
        // answer it expects.
        click(d.findViewById(R.id.dynamic_send_txt));
        waitToast(answer);
    }

    // J9 Discover feed

    @Test
    public void discoverFeedShowsTopicsSwitchesToGridAndShowsCachedPageOneOffline() {
        FragmentActivity main = main();
        RecyclerView rv = discover(main);
        // The first topic title is checked in the default list layout, before switching.
        assertTrue(visibleTexts(main).contains("猫咪日常cos"));
        click(main.findViewById(R.id.toolbar_discover_change_view));
        waitFor(() -> visibleTexts(main).contains("我的新手办"));
        // After the toolbar toggle the list uses a staggered grid, and its items are rebuilt as
        // TopicGridItem.
        assertTrue(rv.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertTrue(data(rv).get(0) instanceof TopicGridItem);

        // Both API hosts are redirected away from the served data and the active network is
        // cleared. After that, the feed can only show what the app stored from the first page.
        ApiUrls.getInstance().setAppHost("http://127.0.0.1:9");
        ApiUrls.getInstance().setAppHttpHost("http://127.0.0.1:9");
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // main() opens a new main activity, so its Discover feed loads afresh while offline.
        FragmentActivity offline = main();
        waitFor(() -> visibleTexts(offline).contains("周末逛展"));
    }

    @Test
    public void discoverFeedRefreshesLoadsNextPageAndEnds() throws Exception {
        signIn();
        // Eight extra topics make the feed longer than the 20-item first page asserted below.
        for (int i = 0; i < 8; i++) {
            publish("分页" + i);
        }
        FragmentActivity main = main();
        RecyclerView rv = discover(main);
        assertEquals(20, rv.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row and triggers loading the next page.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() > 20);
        rv.scrollBy(0, 100000);
        idle();
        // The second scroll reaches the end again. With no further page, the list shows its
        // no-more footer.
        assertTrue(visibleTexts(main).contains("没有更多了"));

        // a refresh the user did not pull (as the toolbar's double tap makes it) pages again from page 1
        publish("刷新后");
        ((RefreshMoreListener) tab(main, DiscoverFragment.class)).onRefresh();
        // The topic published just before the refresh appears, which shows the list was reloaded
        // from the server.
        waitFor(() -> visibleTexts(main).contains("刷新后"));
        // The count is back to 20, so page 1 replaced the list instead of being appended to it.
        // The next scroll must then load page 2 again.
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() > 20);
    }

    // J10 Following feed

    @Test
    public void followingFeedSignedOutOffersLoginThenShowsFollowedTopics() {
        Activity next = null;
        // Each launch follows whatever screen the splash starts next. The loop repeats until that
        // screen is MainActivity.
        while (!(next instanceof MainActivity)) {
            AppDriver.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            waitFor(() -> AppDriver.started() != null);
            next = follow();
        }
        FragmentActivity main = (FragmentActivity) next;
        click(main.findViewById(R.id.main_tab_attention_view));
        View tab = tab(main, AttentionFragment.class).getView();
        // While signed out, the Following tab's empty hint leads to the login screen.
        click(tab.findViewById(R.id.empty_hint_text));
        assertEquals(LoginActivity.class.getName(), startedScreen());

        signIn();
        // After sign-in, the list inside the tab that is already open fills without the tab being
        // reopened.
        RecyclerView rv = list(tab, R.id.show_view);
        waitFor(() -> data(rv).size() > 0);
        // card throws if no topic from a followed user is in the list.
        card(rv, "我的新手办");
        assertTrue(visibleTexts(main).contains("小萌"));
    }

    // J11 Topic detail

    @Test
    public void topicDetailFromCardShowsTopicCollectsAndDeletesOwnTopic() {
        signIn();
        click(card(discover(main()), "周末逛展"));
        DynamicDetailActivity d = (DynamicDetailActivity) follow();
        waitFor(() -> visibleTexts(d).containsAll(Arrays.asList("周末逛展", "钢之旅人 等身抱枕")));
        // reply throws unless this comment is among the detail's comments.
        reply(d, "我也去了！");

        // The topic starts out collected by this user, so the first tap removes it and the second
        // adds it back. The toast order proves the toggle.
        click(d.findViewById(R.id.favorite_view));
        waitToast("已取消收藏");
        click(d.findViewById(R.id.favorite_view));
        waitToast("收藏成功");

        click(d.findViewById(R.id.dynamic_head_delete_view));
        confirmSimpleDialog(d);
        // Deleting one's own topic finishes the detail screen. Reopening the same id then shows
        // the deleted-topic notice.
        waitFor(d::isFinishing);
        assertTrue(visibleTexts(detail("2")).contains("该动态已被删除"));
    }

    @Test
    public void topicDetailLoadsTheNextPageOfCommentsAtTheEndOfTheList() {
        signIn();
        DynamicDetailActivity d = detail("2");
        // Eleven new comments are added. After reopening, the first page holds 10, and scrolling
        // loads the rest up to 12, one more than were added here.
        for (int i = 1; i <= 11; i++) {
            click(d.findViewById(R.id.bottom_pre_reply_comment_txt));
            send(d, "评论" + i, "评论成功");
        }
        RecyclerView rv = list(detail("2").getWindow().getDecorView(), R.id.show_view);
        assertEquals(10, data(rv).size());
        rv.scrollBy(0, 100000);
        waitFor(() -> data(rv).size() == 12);
    }

    @Test
    public void deletingATopicAlreadyGoneKeepsTheScreenAndSaysSo() throws Exception {
        signIn();
        String tid = publish("别处删除");
        DynamicDetailActivity d = detail(tid);
        elsewhere(answer -> UserService.getInstance().deleteTopic(tid, answer));
        click(d.findViewById(R.id.dynamic_head_delete_view));
        confirmSimpleDialog(d);
        // The server answers that the topic is already gone. The screen stays open instead of
        // finishing as it does after a real delete.
        waitToast("动态已被删除");
        assertFalse(d.isFinishing());
    }

    // J12 Comment thread

    @Test
    public void commentThreadCommentsRepliesLoadsMoreRepliesAndDeletesOwn() {
        signIn();
        DynamicDetailActivity d = detail("2");
        click(d.findViewById(R.id.bottom_pre_reply_comment_txt));
        send(d, "我的评论", "评论成功");
        reply(d, "我的评论");
        // Four replies are added under an existing comment. Each tap on that comment sets the
        // input hint to reply to its author.
        for (int i = 1; i <= 4; i++) {
            click(reply(d, "我也去了！").findViewById(R.id.item_dynamic_constraint_layout));
            assertEquals("回复小萌", ((EditText) d.findViewById(R.id.content_edit)).getHint().toString());
            send(d, "回复" + i, "回复成功");
        }

        DynamicDetailActivity again = detail("2");
        View row = reply(again, "我也去了！");
        RecyclerView sub = row.findViewById(R.id.dynamic_recycler_view);
        // The reopened thread shows only 3 replies under the comment. The more link then loads the
        // fourth.
        assertEquals(3, sub.getAdapter().getItemCount());
        click(row.findViewById(R.id.more_txt));
        waitFor(() -> sub.getAdapter().getItemCount() == 4);
        sub.scrollToPosition(3);
        idle();
        // Tapping the content of one's own reply opens a delete prompt. Confirming it brings the
        // count back to 3.
        click(sub.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.content_txt));
        confirmDialog();
        waitToast("删除成功");
        assertEquals(3, sub.getAdapter().getItemCount());

        // Tapping one's own top-level comment also offers deletion, and after confirming it is
        // gone from the detail's data.
        click(reply(again, "我的评论").findViewById(R.id.item_dynamic_constraint_layout));
        confirmDialog();
        waitToast("删除成功");
        assertTrue(data(list(again.getWindow().getDecorView(), R.id.show_view)).stream()
                .noneMatch(item -> "我的评论".equals(((TopicDetailInfo) item).getContent())));
    }

    @Test
    public void lightingAReplyCountsItAndEmojiKeyboardInsertsEmoji() {
        signIn();
        DynamicDetailActivity d = detail("1");
        click(reply(d, "好看！求链接").findViewById(R.id.light_layout));
        waitToast("点亮成功");
        // The row is looked up again after the toast, so the count is read from the redrawn view.
        assertEquals("3", ((TextView) reply(d, "好看！求链接").findViewById(R.id.light_txt)).getText().toString());

        click(d.findViewById(R.id.bottom_pre_reply_comment_txt));
        click(d.findViewById(R.id.dynamic_detail_emoji_img));
        // Takes the first cell of the emoji grid. Tapping it must put exactly that cell's text
        // into the empty input.
        View first = findView(d.findViewById(R.id.dynamic_detail_emoji_view), GridView.class).getChildAt(0);
        click(first);
        assertEquals(findView(first, TextView.class).getText().toString(),
                ((EditText) d.findViewById(R.id.content_edit)).getText().toString());
    }

    // J13 Like, J14 liked-by list

    @Test
    public void likingATopicCountsOnceEvenWhenTappedAgain() {
        signIn();
        View star = card(discover(main()), "猫咪日常cos").findViewById(R.id.start_view);
        // The count is the first TextView inside the like view.
        TextView count = findView(star, TextView.class);
        click(star);
        waitFor(() -> "1".equals(count.getText().toString()));
        // A second tap is refused with an already-liked toast, and the count stays at 1.
        click(star);
        waitToast("已经赞过了");
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void likedByListShowsLikersAndOpensTheirHome() {
        StarUserActivity.start(main(), "2");
        Activity likers = follow();
        RecyclerView rv = list(likers.getWindow().getDecorView(), R.id.star_usr_recycler_view);
        // The liked-by list for topic 2 holds exactly two users.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(likers).containsAll(Arrays.asList("小萌", "禁言君")));
        // Tapping a liker's row opens that user's home screen.
        click(rv.getChildAt(0));
        assertEquals(HomeActivity.class.getName(), startedScreen());
    }

    // J15 Follow / unfollow

    @Test
    public void followChangesReachFeedCardsAndServerAndAnAlreadyDoneUnfollowIsAccepted() {
        signIn();
        RecyclerView rv = discover(main());
        View card = card(rv, "猫咪日常cos");
        TextView btn = followButton(card);
        // The signed-in user and the card's author follow each other at the start, so the button
        // reads as mutual.
        assertEquals("相互关注", btn.getText().toString());
        click(card);
        DynamicDetailActivity d = (DynamicDetailActivity) follow();
        TextView head = followButton(d.findViewById(R.id.dynamic_head_attention_btn_view));
        waitFor(() -> "相互关注".equals(head.getText().toString()));
        click(head);
        // Unfollowing asks for confirmation first. Once it is confirmed, the detail header button
        // turns back into a follow button.
        confirmDialog();
        waitFor(() -> "+ 关注".equals(head.getText().toString()));
        d.finish();
        idle();
        // Only finishing the detail and idling happens between the two checks, yet the feed card
        // shows the change made on the detail screen.
        assertEquals("+ 关注", btn.getText().toString());

        click(btn);
        // Following again from the card restores the mutual state. Other cards by the same author
        // and the detail of topic 3 show it too.
        waitFor(() -> "相互关注".equals(btn.getText().toString()));
        assertEquals("相互关注", followButton(card(rv, "我的新手办")).getText().toString());
        assertTrue(visibleTexts(detail("3")).contains("相互关注"));

        TextView shown = followButton(card(rv, "猫咪日常cos"));
        // The user is unfollowed behind the screen's back, so the tap that follows meets a server
        // that has already done it.
        elsewhere(answer -> UserService.getInstance().unfollowUser("10002", answer));
        click(shown);
        confirmDialog();
        waitToast("已经取消关注了");
        // The server's already-unfollowed answer is still treated as done, and the button ends as
        // a follow button.
        assertEquals("+ 关注", shown.getText().toString());
    }

    @Test
    public void signedOutUsersGoToLoginAndIncompleteProfilesToCompleteInfo() {
        // Signed out, the follow button on a card leads to the login screen instead of following.
        click(followButton(card(discover(main()), "猫咪日常cos")));
        assertEquals(LoginActivity.class.getName(), startedScreen());

        AppDriver.signIn("13800000003", "123456");
        // This account's profile is incomplete, so liking sends it to CompleteInfoActivity.
        click(card(discover(main()), "猫咪日常cos").findViewById(R.id.start_view));
        assertEquals(CompleteInfoActivity.class.getName(), startedScreen());
    }
}
