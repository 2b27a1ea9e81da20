/*
 * Robolectric tests that drive the shop screens through AppDriver and check what a user would see
 * and which screen each tap asks for. Each test starts from AppDriver.freshInstall and reaches its
 * screen in one of two ways: by tapping tabs in the main activity, or by calling a screen's static
 * start from a bare activity. The text and tap helpers find a shown TextView by its exact trimmed
 * text, then climb to the nearest ancestor that has a click listener. open checks the class of the
 * next requested screen before AppDriver.follow creates it, so every assertion after it runs
 * against that new activity.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.mvp.activity.CateDetailActivity;
import com.bravono.mvp.activity.CategoryActivity;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.FavoriteActivity;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.activity.WebActivity;
import com.bravono.mvp.activity.WorksActivity;
import com.bravono.mvp.fragment.FavoriteDynamicFragment;
import com.bravono.mvp.fragment.FavoriteGoodsFragment;
import com.common.widget.ShowView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop: J30 Buy tab, J31 categories, J32 category goods, J33 work goods, J34 goods detail, J28/J29 favourites. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * The Robolectric application context; the offline test uses it to reach the connectivity
     * service, and the splash launch uses it to build the launch intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from the state AppDriver.freshInstall sets
        // up and not from the screens or sign-in of an earlier test.
        AppDriver.freshInstall();
    }

    /** The shown text view with exactly this text, or null. */
    private static View text(View root, String text) {
        // Depth-first search that checks a view before its children. isShown is false under any
        // hidden ancestor, so nothing in a hidden subtree ever matches. Text is trimmed before the
        // exact comparison, and the first match in child order wins.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers such as tap do not check for null, so a missing label fails the test with an
        // exception rather than an assertion message.
        return null;
    }

    /** Taps the shown text as a user would: on the view around it that takes taps. */
    private static void tap(View root, String label) {
        View v = text(root, label);
        // Climbs from the label to the first ancestor with a click listener, so the click goes to
        // the row or button that handles it. If no ancestor has one, the climb runs off the view
        // tree and the test fails with an exception.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppDriver.click(v);
    }

    private static void tap(Activity screen, String label) {
        // Searching from the decor view covers the toolbar as well as the content area.
        tap(screen.getWindow().getDecorView(), label);
    }

    private static View shownPage(ViewPager pager) {
        // Returns the view of the page that the adapter gives for the current position. Texts read
        // from it are therefore limited to the sort page on screen, not the neighbouring pages the
        // pager keeps loaded.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static FragmentActivity buyTab() {
        FragmentActivity main = AppDriver.main();
        // Waits for the recommendation header text after tapping the Buy tab, so that callers
        // never assert against a tab whose data has not loaded yet.
        AppDriver.click(main.findViewById(R.id.main_tab_buy_view));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("为你推荐"));
        return main;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Compares the class named by AppDriver.started() with the expected one before
        // AppDriver.follow() turns the request into an activity. A tap that opened the wrong
        // screen fails here, showing both class names.
        assertEquals(type.getName(), AppDriver.started().getComponent().getClassName());
        return type.cast(AppDriver.follow());
    }

    /** Starts a screen the way the app's own code does (its static start, from a screen), a second after the last tap. */
    private static <T extends Activity> T start(Consumer<Activity> starter, Class<T> type) {
        // Moves the Robolectric clock on by one second, so the start below is not counted as
        // happening within a second of the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Each getNextStartedActivity call removes one queued request. Draining the queue here
        // means the request that open checks is the one this starter produced.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue; // drops screens earlier steps asked for that the test does not follow
        }
        // setupActivity gives a created and resumed host activity, which the starter passes to the
        // screen's static start method.
        starter.accept(Robolectric.setupActivity(Activity.class));
        return open(type);
    }

    @Test
    public void buyTabShowsBannersTypesRecommendsAndGoodsAndOpensThem() {
        FragmentActivity main = buyTab();
        // Checks the type entries, the category entry and a recommended goods title all in one
        // pass over the texts shown on the tab.
        assertTrue(AppDriver.visibleTexts(main).containsAll(Arrays.asList("手办", "周边", "服饰", "分类", "星海物语 主角景品手办")));
        ViewGroup bannerPages = AppDriver.findView(main.findViewById(R.id.view_buy_head_banner_view), ViewPager.class);
        AppDriver.click(bannerPages.getChildAt(0));
        // A banner page carries its goods id in key_id; the first banner opens goods 1.
        assertEquals("1", open(GoodsDetailActivity.class).getIntent().getStringExtra("key_id"));
        tap(main, "手办");
        // Tapping a type entry passes that type's id as the parent category; main is still the
        // current screen afterwards because open only follows the request.
        assertEquals("1", open(CateDetailActivity.class).getIntent().getStringExtra("key_parent_cate_id"));
        tap(main, "分类");
        open(CategoryActivity.class);
        RecyclerView feed = ((ShowView) main.findViewById(R.id.buy_show_view)).getRecyclerView();
        // Scrolls the feed to its last adapter position. The wait passes once a goods title that
        // was not on the first screenful becomes visible.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("星海物语 金属徽章套装"));
    }

    @Test
    public void buyTabShowsCachedFirstPageOffline() {
        buyTab();
        // Setting the active network info to null makes the connectivity service report no
        // network. The second buyTab call therefore has to show what the first call loaded.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FragmentActivity main = buyTab();
        assertTrue(AppDriver.visibleTexts(main).containsAll(Arrays.asList("手办", "星海物语 主角景品手办")));
    }

    @Test
    public void categoryBrowserOpensChildCategoriesAndWorksByLetter() {
        CategoryActivity screen = start(CategoryActivity::start, CategoryActivity.class);
        // The child category list loads after the screen opens, so the test waits for its label
        // before tapping.
        AppDriver.waitFor(() -> text(screen.getWindow().getDecorView(), "粘土人") != null);
        tap(screen, "粘土人");
        Intent cate = open(CateDetailActivity.class).getIntent();
        assertEquals("1", cate.getStringExtra("key_parent_cate_id"));
        // A child category tap passes both ids: the parent category is 1 and the child category is
        // 12.
        assertEquals("12", cate.getStringExtra("key_child_cate_id"));

        tap(screen, "作品");
        View sideBar = screen.findViewById(R.id.cate_works_side_bar);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(screen).contains("猫咪日常"));
        // Aims at the vertical middle of band 23 (counting from zero) when the side bar is split
        // into 27 equal bands. For example, a 270-pixel bar gives 23.5 × 270 / 27 = 235.
        float letterY = (23 + 0.5f) * sideBar.getHeight() / 27;
        // The event arguments are downTime 0, eventTime 0, ACTION_DOWN, x 5, the computed y and
        // metaState 0. It is dispatched straight to the side bar, and idle lets the list move to
        // the chosen section before the tap.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterY, 0));
        AppDriver.idle();
        tap(screen, "星海物语");
        Intent works = open(WorksActivity.class).getIntent();
        assertEquals("1", works.getStringExtra("key_work_id"));
        assertEquals("星海物语", works.getStringExtra("key_work_title"));
    }

    @Test
    public void categoryGoodsFollowTabsDropDownAndPriceSort() {
        // Runs the launcher screen first and waits until it asks for its next screen. start() then
        // drops that request, so only the category screen is followed.
        AppDriver.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        AppDriver.waitFor(() -> AppDriver.started() != null);
        CateDetailActivity screen = start(from -> CateDetailActivity.start(from, "1", "12"), CateDetailActivity.class);
        List<String> texts = AppDriver.visibleTexts(screen);
        // The header shows parent and child as one label; goods of the child category are listed
        // and goods outside it are not.
        assertTrue(texts.contains("手办-粘土人") && texts.contains("猫咪日常 粘土人") && !texts.contains("星海物语 主角景品手办"));

        // Choosing the all tab widens the list to the whole parent category, so goods that were
        // filtered out before now appear.
        tap(screen, "全部");
        AppDriver.waitFor(() -> AppDriver.visibleTexts(screen).contains("星海物语 主角景品手办"));
        assertTrue(AppDriver.visibleTexts(screen).contains("手办-全部"));

        ViewPager sorts = screen.findViewById(R.id.cate_tab_viewpager);
        // The first tap on the price tab sorts ascending, and the second tap on the same tab
        // reverses the order. Both checks read only the sort page that is on screen.
        tap(screen, "价格");
        List<String> asc = AppDriver.visibleTexts(shownPage(sorts));
        assertTrue(asc.indexOf("￥89.00") < asc.indexOf("￥239.00"));
        tap(screen, "价格");
        List<String> desc = AppDriver.visibleTexts(shownPage(sorts));
        assertTrue(desc.indexOf("￥239.00") < desc.indexOf("￥89.00"));

        // The filter button opens the category drop-down. The taps are scoped to the drop-down
        // view so that same-named labels elsewhere on the screen cannot be hit first.
        AppDriver.click(screen.findViewById(R.id.toolbar_cate_detail_filter_btn));
        View dropDown = screen.findViewById(R.id.cate_detail_cate_view);
        tap(dropDown, "周边");
        tap(dropDown, "徽章");
        AppDriver.waitFor(() -> AppDriver.visibleTexts(screen).contains("星海物语 金属徽章套装"));
        assertTrue(AppDriver.visibleTexts(screen).contains("周边-徽章"));
    }

    @Test
    public void worksGoodsShowOnlyThatWork() {
        WorksActivity screen = start(from -> WorksActivity.start(from, "1", "星海物语"), WorksActivity.class);
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.contains("星海物语 主角景品手办") && texts.contains("星海物语 金属徽章套装"));
        // Goods from another work must not appear on a work's goods screen.
        assertFalse(texts.contains("猫咪日常 粘土人"));
    }

    @Test
    public void goodsDetailPraisesFavouritesIntoTheListAndBuysOnTheWeb() {
        // The favourites screen is opened and set to its goods tab first, so it is still alive
        // when the detail screen changes favourites. The waits below then check that the list
        // follows those changes while it stays open.
        AppDriver.signIn("13800000001", "123456");
        FavoriteActivity favourites = start(FavoriteActivity::start, FavoriteActivity.class);
        tap(favourites, "商品");

        GoodsDetailActivity detail = start(from -> GoodsDetailActivity.start(from, "5"), GoodsDetailActivity.class);
        assertTrue(AppDriver.visibleTexts(detail).containsAll(Arrays.asList("猫咪日常 主角cos服", "￥199.00", "含假发，尺码S-XL。")));
        View star = detail.findViewById(R.id.goods_detail_star_view);
        // The praise count is the first shown text inside the star view.
        int praise = Integer.parseInt(AppDriver.visibleTexts(star).get(0));
        AppDriver.click(star);
        AppDriver.click(star);
        // Two taps must leave the count exactly one above where it started, so a repeat tap does
        // not add again.
        assertEquals(praise + 1, Integer.parseInt(AppDriver.visibleTexts(star).get(0)));

        // The first tap on the favourite button adds the goods to the open favourites list, and
        // the second tap removes it.
        AppDriver.click(detail.findViewById(R.id.goods_detail_favorite_view));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(favourites).contains("猫咪日常 主角cos服"));
        AppDriver.click(detail.findViewById(R.id.goods_detail_favorite_view));
        AppDriver.waitFor(() -> !AppDriver.visibleTexts(favourites).contains("猫咪日常 主角cos服"));

        // Scrolls the related goods list to its end and waits for a title from it before buying.
        RecyclerView related = ((ShowView) detail.findViewById(R.id.goods_detail_show_view)).getRecyclerView();
        related.scrollToPosition(related.getAdapter().getItemCount() - 1);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(detail).contains("猫咪日常 粘土人"));
        AppDriver.click(detail.findViewById(R.id.goods_detail_buy_btn));
        // Buying opens the web screen with a key_url that ends with the page of goods 5.
        assertTrue(open(WebActivity.class).getIntent().getStringExtra("key_url").endsWith("/shop/goods5.html"));
    }

    @Test
    public void goneGoodsShowsPlaceholder() {
        // An id with no goods behind it shows the empty placeholder and its text instead of a
        // detail page.
        GoodsDetailActivity detail = start(from -> GoodsDetailActivity.start(from, "999"), GoodsDetailActivity.class);
        assertTrue(detail.findViewById(R.id.goods_detail_empty_content_view).isShown());
        assertTrue(AppDriver.visibleTexts(detail).contains("该商品已下架"));
    }

    private static <T extends Fragment> View page(FragmentActivity screen, Class<T> type) {
        // Returns the view of the first fragment of the given type. If none is attached, it throws
        // an AssertionError carrying the type name, so a missing tab page is reported by name.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void favouriteTopicsDeleteAllSelectedThenShowEmptyState() {
        AppDriver.signIn("13800000002", "123456");
        for (String tid : new String[]{"1", "3"}) {
            DynamicDetailActivity detail = start(from -> DynamicDetailActivity.start(from, tid), DynamicDetailActivity.class);
            // The favourite button is waited for until shown, because tapping it before the topic
            // has loaded would not favourite anything.
            AppDriver.waitFor(() -> detail.findViewById(R.id.favorite_view).isShown());
            AppDriver.click(detail.findViewById(R.id.favorite_view));
        }
        FavoriteActivity screen = start(FavoriteActivity::start, FavoriteActivity.class);
        View topics = page(screen, FavoriteDynamicFragment.class);
        assertTrue(AppDriver.visibleTexts(topics).containsAll(Arrays.asList("我的新手办", "猫咪日常cos")));
        // The toolbar text switches the list into manage mode; the select control then selects
        // every row, and delete removes them all.
        AppDriver.click(screen.findViewById(R.id.custom_toolbar_edit_text));
        AppDriver.click(topics.findViewById(R.id.select_status_txt));
        AppDriver.click(topics.findViewById(R.id.delete_btn));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains("还没有收藏动态"));
        // Once the list is empty the toolbar text reads the manage label again.
        assertEquals("管理", ((TextView) screen.findViewById(R.id.custom_toolbar_edit_text)).getText().toString());
        // The empty state's button leads back to the main screen.
        tap(topics, "去逛逛");
        open(MainActivity.class);
    }

    @Test
    public void favouriteGoodsDeleteSeveralSelected() {
        AppDriver.signIn("13800000001", "123456");
        for (String id : new String[]{"2", "3"}) {
            GoodsDetailActivity detail = start(from -> GoodsDetailActivity.start(from, id), GoodsDetailActivity.class);
            AppDriver.click(detail.findViewById(R.id.goods_detail_favorite_view));
        }
        FavoriteActivity screen = start(FavoriteActivity::start, FavoriteActivity.class);
        tap(screen, "商品");
        View goods = page(screen, FavoriteGoodsFragment.class);
        assertTrue(AppDriver.visibleTexts(goods).containsAll(Arrays.asList("猫咪日常 粘土人", "钢之旅人 等身抱枕")));
        AppDriver.click(screen.findViewById(R.id.custom_toolbar_edit_text));
        for (String title : new String[]{"猫咪日常 粘土人", "钢之旅人 等身抱枕"}) {
            View card = text(goods, title);
            // Climbs from the title to its card by layout id, then clicks that card's own edit
            // control. This selects exactly the two titled goods and no others.
            while (card.getId() != R.id.item_commodity_goods_view) {
                card = (View) card.getParent();
            }
            AppDriver.click(card.findViewById(R.id.goods_edit_img));
        }
        AppDriver.click(goods.findViewById(R.id.delete_btn));
        AppDriver.waitFor(() -> !AppDriver.visibleTexts(goods).contains("猫咪日常 粘土人"));
        List<String> left = AppDriver.visibleTexts(goods);
        // Only the selected goods are removed; another favourite the account already had is still
        // listed.
        assertFalse(left.contains("钢之旅人 等身抱枕"));
        assertTrue(left.contains("星海物语 主角景品手办"));
    }
}
