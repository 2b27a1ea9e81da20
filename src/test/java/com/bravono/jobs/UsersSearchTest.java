/*
 * Robolectric tests of the user home page, the following and fans lists, user search and content
 * search. Screens are reached from the Me tab header, the discover and attention toolbars, a
 * topic's works label, or launched directly. open clicks a view and follows the screen it
 * requested, and tapText finds a shown TextView by exact text and climbs to the view that takes
 * the tap. search types a keyword into the toolbar input and taps the toolbar's right text to
 * submit it. Several checks wait on texts because lists load after the screen appears.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.mvp.activity.AttentionActivity;
import com.bravono.mvp.activity.FansActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.SearchActivity;
import com.bravono.mvp.activity.SearchUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J16 user home, J17 following list, J18 fans list, J19 find users, J39 search, from the screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class UsersSearchTest {

    @Before
    public void setUp() {
        AppDriver.freshInstall();
    }

    /** Signs in and opens the Me tab, whose header leads to the home page and the user lists. */
    private Activity meTab(String mobile) {
        // Every test account uses the same password. The returned activity is the main screen with
        // the Me tab selected.
        AppDriver.signIn(mobile, "123456");
        return AppDriver.meTab();
    }

    private static Activity open(Activity from, int viewId) {
        // AppDriver.follow creates the activity that the click asked for, so the result is the
        // newly opened screen.
        AppDriver.click(from.findViewById(viewId));
        return AppDriver.follow();
    }

    /** Taps the row (or button) showing the given text, as a user would. */
    private static void tapText(View root, String text) {
        TextView view = find(root, text);
        // Fails with the missing text named in the message, before the climb.
        assertNotNull("no view shows " + text, view);
        View target = view;
        // Stops at the top of the tree when the parent is no longer a View, and clicks that top
        // view instead of throwing an exception.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        AppDriver.click(target);
    }

    private static TextView find(View root, String text) {
        // Unlike the shop tests' search, this one does not trim, so labels such as the follow
        // button must match including their inner space.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.toolbar_search_input_edit)).setText(keyword);
        // The toolbar's right text is what submits a search; setting the input text alone starts
        // nothing.
        AppDriver.click(screen.findViewById(R.id.toolbar_search_right_text));
    }

    private static List<String> texts(Activity a) {
        return AppDriver.visibleTexts(a);
    }

    @Test
    public void ownHomePageShowsProfileCountsTopicsAndAvatarChange() {
        Activity home = open(meTab("13800000001"), R.id.my_head_home_view);
        assertTrue(home instanceof HomeActivity);
        // Waits for one of the user's own topics, then checks the counts, name, and the edit and
        // publish controls that only the owner sees.
        AppDriver.waitFor(() -> texts(home).contains("周末逛展"));
        TextView follows = home.findViewById(R.id.home_head_attention_count_text);
        TextView fans = home.findViewById(R.id.home_head_fans_count_text);
        assertEquals("阿宅一号", ((TextView) home.findViewById(R.id.home_head_name_text)).getText().toString());
        assertEquals("1", follows.getText().toString());
        assertEquals("2", fans.getText().toString());
        assertTrue(home.findViewById(R.id.home_head_address_text).isShown());
        assertTrue(home.findViewById(R.id.home_head_edit_btn).isShown());
        assertTrue(home.findViewById(R.id.home_toolbar_publish_btn).isShown());
        // A topic by another user must not appear on this home page.
        assertFalse(texts(home).contains("第一次出cos，请多指教～"));
        AppDriver.click(home.findViewById(R.id.home_head_avatar_img));
        // Tapping the avatar opens a dialog for changing it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followingListOpensAnotherUsersHomeAndTheirLists() {
        Activity mine = open(meTab("13800000004"), R.id.my_head_attention_view);
        assertTrue(mine instanceof AttentionActivity);
        AppDriver.waitFor(() -> texts(mine).contains("阿宅一号"));
        // The own following list shows its title, an entry for adding follows and the follow state
        // of each row.
        assertTrue(texts(mine).containsAll(Arrays.asList("我的关注", "添加关注", "已关注")));

        tapText(mine.getWindow().getDecorView(), "阿宅一号");
        Activity home = AppDriver.follow();
        AppDriver.waitFor(() -> texts(home).contains("周末逛展"));
        assertTrue(texts(home).contains("已关注"));
        // Another user's home page hides the edit and publish controls.
        assertFalse(home.findViewById(R.id.home_head_edit_btn).isShown());
        assertFalse(home.findViewById(R.id.home_toolbar_publish_btn).isShown());

        Activity theirs = open(home, R.id.home_head_attention_view);
        AppDriver.waitFor(() -> texts(theirs).contains("小萌"));
        // Another user's lists use the "TA" titles and offer no entry for adding follows.
        assertTrue(texts(theirs).containsAll(Arrays.asList("TA的关注", "+ 关注")));
        assertFalse(texts(theirs).contains("添加关注"));

        Activity theirFans = open(home, R.id.home_head_fans_view);
        assertTrue(theirFans instanceof FansActivity);
        AppDriver.waitFor(() -> texts(theirFans).contains("小萌"));
        assertTrue(texts(theirFans).containsAll(Arrays.asList("TA的粉丝", "禁言君")));
    }

    @Test
    public void fansListShowsFollowBackStatesAndLeadsToFindUsers() {
        Activity fans = open(meTab("13800000001"), R.id.my_head_fans_view);
        AppDriver.waitFor(() -> texts(fans).contains("禁言君"));
        List<String> shown = texts(fans);
        // The fans list shows a mutual-follow state for some fans and a follow-back button for
        // others. Its toolbar's right text opens the user search screen.
        assertTrue(shown.containsAll(Arrays.asList("我的粉丝", "小萌", "相互关注", "+ 关注")));
        assertTrue(open(fans, R.id.toolbar_right_text_view) instanceof SearchUserActivity);
    }

    @Test
    public void emptyListsShowTheirEmptyText() {
        Activity main = meTab("13800000003");
        Activity follows = open(main, R.id.my_head_attention_view);
        // An account with no follows and no fans shows each list's own empty text.
        AppDriver.waitFor(() -> texts(follows).contains("还没有关注哦~"));
        Activity fans = open(main, R.id.my_head_fans_view);
        AppDriver.waitFor(() -> texts(fans).contains("主人，还没有人关注你哦~"));
    }

    @Test
    public void findUsersSearchesByNicknameAndKeepsItsOwnHistory() {
        AppDriver.signIn("13800000001", "123456");
        Activity find = AppDriver.launch(SearchUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchUserActivity.class));
        search(find, "禁言");
        // Waits for the follow button of a result row before checking the nickname.
        AppDriver.waitFor(() -> texts(find).contains("+ 关注"));
        assertTrue(texts(find).contains("禁言君"));
        search(find, "没有这个人");
        AppDriver.waitFor(() -> texts(find).contains("咦~搜索不到相关用户啦~"));
        // Searching the first keyword again moves it to the front rather than adding a second
        // entry.
        search(find, "禁言");

        // A new instance of the screen reads the saved history: newest first, with no repeats.
        // Tapping an entry runs that search again.
        Activity again = AppDriver.launch(SearchUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchUserActivity.class));
        View history = again.findViewById(R.id.search_user_history_view);
        assertTrue(history.isShown());
        assertEquals(Arrays.asList("禁言", "没有这个人"), AppDriver.visibleTexts(history.findViewById(R.id.search_history_recycler_view)));
        tapText(history, "没有这个人");
        AppDriver.waitFor(() -> texts(again).contains("咦~搜索不到相关用户啦~"));

        Activity content = AppDriver.launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        // The content search screen shows no history, because user searches keep a separate
        // history.
        assertFalse(content.findViewById(R.id.search_history_view).isShown());
    }

    @Test
    public void searchFromDiscoverShowsHotWordsThenTopicsAndGoods() {
        Activity main = AppDriver.main();
        Activity search = open(main, R.id.toolbar_discover_search_view);
        // The search screen opened from discover shows hot words; tapping one searches topics, and
        // a topic that does not match is left out.
        AppDriver.waitFor(() -> texts(search).contains("热门搜索"));
        tapText(search.getWindow().getDecorView(), "手办");
        AppDriver.waitFor(() -> texts(search).contains("我的新手办"));
        assertFalse(texts(search).contains("周末逛展"));

        search(search, "星海物语");
        // After a keyword search, the goods tab is selected and its titles are read from the sort
        // page that is on screen.
        tapText(search.getWindow().getDecorView(), "商品");
        ViewPager pager = search.findViewById(R.id.search_goods_view_pager);
        AppDriver.waitFor(() -> goods(pager).containsAll(Arrays.asList("星海物语 主角景品手办", "星海物语 金属徽章套装")));
    }

    @Test
    public void searchFromAttentionTabOpensUsersWithoutHotWords() {
        Activity main = AppDriver.main();
        AppDriver.click(main.findViewById(R.id.main_tab_attention_view));
        Activity search = open(main, R.id.toolbar_attention_search_view);
        AppDriver.idle();
        // Opened from the attention tab, search hides the hot words and its results include a
        // users tab.
        assertFalse(search.findViewById(R.id.search_hot_search_view).isShown());
        search(search, "小萌");
        AppDriver.waitFor(() -> texts(search).contains("+ 关注"));
        assertTrue(texts(search).containsAll(Arrays.asList("用户", "小萌")));
    }

    /** Goods titles on the sort page the user is looking at. */
    private static List<String> goods(ViewPager pager) {
        // Only titles starting with the work name are kept, so prices and other texts on the page
        // do not affect the containsAll check.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        List<String> titles = new java.util.ArrayList<>();
        // A page that has no view yet gives an empty list, so the caller's wait keeps polling
        // instead of failing.
        if (page.getView() != null) {
            for (String t : AppDriver.visibleTexts(page.getView())) {
                if (t.startsWith("星海物语")) {
                    titles.add(t);
                }
            }
        }
        return titles;
    }

    @Test
    public void searchHistoryIsKeptNewestFirstWithoutRepeatsAndCleared() {
        Activity search = AppDriver.launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        AppDriver.waitFor(() -> texts(search).contains("热门搜索"));
        search(search, "抱枕");
        search(search, "cos");
        // Three searches give a history of two entries, with the repeated keyword first. Tapping
        // the input then shows the history.
        search(search, "抱枕");
        AppDriver.click(search.findViewById(R.id.toolbar_search_input_edit));
        View history = search.findViewById(R.id.search_history_view);
        assertTrue(history.isShown());
        assertEquals(Arrays.asList("抱枕", "cos"), AppDriver.visibleTexts(history.findViewById(R.id.search_history_recycler_view)));
        // Clearing hides the history and shows the hot word section again.
        AppDriver.click(history.findViewById(R.id.search_history_clear_view));
        assertFalse(history.isShown());
        assertTrue(search.findViewById(R.id.search_hot_search_view).isShown());
    }

    @Test
    public void worksLabelOnATopicSearchesForTheWork() {
        Activity main = AppDriver.main();
        AppDriver.waitFor(() -> texts(main).contains("猫咪日常"));
        // Tapping a topic's works label on the main feed opens search with the work name already
        // in the input and shows topics for it.
        tapText(main.getWindow().getDecorView(), "猫咪日常");
        Activity search = AppDriver.follow();
        AppDriver.waitFor(() -> texts(search).contains("猫咪日常cos"));
        assertEquals("猫咪日常", ((EditText) search.findViewById(R.id.toolbar_search_input_edit)).getText().toString());
    }
}
