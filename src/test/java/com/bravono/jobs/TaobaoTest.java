package com.bravono.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.mvp.activity.BaseExtraActivity;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.mvp.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 buy on Taobao, J36 Taobao shortcuts on the Me tab, J37 purchased goods, J38 background order sync. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Activities started and not stopped, so a test can send the whole app to the background. */
    private final Set<Activity> onScreen = new LinkedHashSet<>();

    @Before
    public void setUp() {
        AppDriver.freshInstall();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { onScreen.add(a); }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { onScreen.remove(a); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    private static void taobaoSignIn() {
        AlibcLogin.Session session = new AlibcLogin.Session();
        session.openId = "tb-open-id";
        AlibcLogin.getInstance().setSessionForTest(session);
    }

    private static AlibcTradeResult paid(String... orders) {
        AlibcTradeResult result = new AlibcTradeResult();
        result.resultType = AlibcTradeResult.AlibcResultType.TYPEPAY;
        result.payResult = new AlibcTradeResult.AlibcPayResult();
        result.payResult.paySuccessOrders.addAll(Arrays.asList(orders));
        return result;
    }

    /** The web address the trade stand-in handed to the system, or null when no page opened. */
    private String openedPage() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getDataString();
    }

    private Activity goodsDetail(String id, String title) {
        Activity detail = AppDriver.launch(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("key_id", id));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(detail).contains(title));
        return detail;
    }

    private MainActivity meTab() {
        MainActivity main = AppDriver.meTab();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private List<String> purchased(Activity from) {
        MyBuyActivity.start(from);
        Activity list = AppDriver.follow();
        AppDriver.waitFor(() -> list.findViewById(R.id.item_my_buy_title_text) != null
                || AppDriver.visibleTexts(list).contains("还没有购买记录"));
        return AppDriver.visibleTexts(list);
    }

    private static WebView hiddenWebView(Activity activity, String field) throws Exception {
        Field f = BaseExtraActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return (WebView) f.get(activity);
    }

    @Test
    public void paidPurchaseIsReportedAndListedAsBought() {
        AppDriver.signIn("13800000001", "123456");
        taobaoSignIn();
        AlibcTrade.setNextResultForTest(paid("TB20180001"));
        Activity detail = goodsDetail("4", "星海物语 金属徽章套装");
        AppDriver.click(detail.findViewById(R.id.goods_detail_buy_btn));
        assertEquals(new AlibcDetailPage("560000000004").genOpenUrl(), openedPage());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertEquals(app.getString(R.string.dialog_paysuccess_msg),
                ((android.widget.TextView) content.findViewById(R.id.common_dialog_message)).getText().toString());
        AppDriver.click(content.findViewById(R.id.common_dialog_left));
        assertTrue(detail.isFinishing());
        List<String> texts = purchased(detail);
        assertTrue(texts.toString(), texts.contains("星海物语 金属徽章套装") && texts.contains("钢之旅人 等身抱枕"));
    }

    @Test
    public void noPageOrReportWithoutTaobaoSignInOrPayment() {
        AppDriver.signIn("13800000004", "123456");
        Activity detail = goodsDetail("4", "星海物语 金属徽章套装");
        AppDriver.click(detail.findViewById(R.id.goods_detail_buy_btn));
        assertNull(openedPage());
        taobaoSignIn();
        AppDriver.click(detail.findViewById(R.id.goods_detail_buy_btn));
        assertEquals(new AlibcDetailPage("560000000004").genOpenUrl(), openedPage());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(detail.isFinishing());
        assertFalse(purchased(detail).contains("星海物语 金属徽章套装"));
    }

    @Test
    public void meTabTaobaoShortcutsOpenPagesAndSignOut() {
        taobaoSignIn();
        MainActivity main = meTab();
        View exit = main.findViewById(R.id.my_taobao_exit_txt);
        assertTrue(exit.isShown());
        RecyclerView menu = main.findViewById(R.id.my_taobao_recycler_view);
        AppDriver.click(menu.getChildAt(0));
        assertEquals(new AlibcMyOrdersPage(0, false).genOpenUrl(), openedPage());
        AppDriver.click(menu.getChildAt(1));
        assertEquals(new AlibcMyCartsPage().genOpenUrl(), openedPage());
        AppDriver.click(menu.getChildAt(2));
        assertTrue(openedPage().startsWith("https://h5.m.taobao.com/fav/index.htm"));
        AppDriver.click(main.findViewById(R.id.my_taobao_switch_account_txt));
        assertTrue(AppDriver.started().getStringExtra("key_url").endsWith("/html5/20180129074956.html"));
        shadowOf(app).clearNextStartedActivities();
        AppDriver.click(exit);
        assertFalse(exit.isShown());
        AppDriver.click(menu.getChildAt(0));
        assertNull(openedPage());
    }

    @Test
    public void buyTabCartButtonOpensTheTaobaoCart() {
        taobaoSignIn();
        MainActivity main = AppDriver.main();
        AppDriver.click(main.findViewById(R.id.main_tab_buy_view));
        shadowOf(app).clearNextStartedActivities();
        AppDriver.click(main.findViewById(R.id.toolbar_buy_cart_view));
        assertEquals(new AlibcMyCartsPage().genOpenUrl(), openedPage());
    }

    @Test
    public void purchasedRowListsBoughtGoodsWhichOpenTheirDetail() {
        AppDriver.signIn("13800000002", "123456");
        MainActivity main = meTab();
        AppDriver.click(main.findViewById(R.id.my_buy_view));
        Activity list = AppDriver.follow();
        assertTrue(list instanceof MyBuyActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(list).containsAll(Arrays.asList("星海物语 主角景品手办", "猫咪日常 主角cos服")));
        AppDriver.click(AppDriver.findView(list.getWindow().getDecorView(), RecyclerView.class).getChildAt(0));
        Intent detail = AppDriver.started();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("key_id"));
    }

    @Test
    public void emptyPurchasedListOffersShoppingAndLoggedOutGoesToLogin() {
        MainActivity main = meTab();
        AppDriver.click(main.findViewById(R.id.my_buy_view));
        assertEquals(LoginActivity.class.getName(), AppDriver.started().getComponent().getClassName());
        AppDriver.signIn("13800000003", "123456");
        assertTrue(purchased(main).contains("还没有购买记录"));
    }

    @Test
    public void returningToForegroundSyncsTaobaoOrdersWhenWakeUpIsOn() throws Exception {
        AppDriver.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        AppDriver.waitFor(() -> AppDriver.started() != null);
        shadowOf(app).clearNextStartedActivities();
        AppDriver.signIn("13800000001", "123456");
        taobaoSignIn();
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(app.getPackageManager()).installPackage(taobao);
        MainActivity main = AppDriver.main();
        WebView hidden = hiddenWebView(main, "mTaoBaoOrderWebView");
        for (Activity a : new LinkedHashSet<>(onScreen)) {
            AppDriver.controller(a).pause().stop();
        }
        AppDriver.controller(main).restart().resume();
        ShadowWebView page = shadowOf(hidden);
        assertEquals("https://h5.m.taobao.com/mlapp/olist.html", page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(hidden, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript().contains("data-orderid"));
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("[\"TB20180002\"]");
        AppDriver.idle();
        assertTrue(purchased(main).contains("钢之旅人 印花T恤"));
    }

    @Test
    public void purchasedRowLoadsTaobaoBuyListOnlyWhenSignedInToTaobao() throws Exception {
        AppDriver.launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        AppDriver.waitFor(() -> AppDriver.started() != null);
        AppDriver.signIn("13800000001", "123456");
        MainActivity main = meTab();
        WebView buyList = hiddenWebView(main, "mTaoBaoOrderForBuyListWebView");
        AppDriver.click(main.findViewById(R.id.my_buy_view));
        assertNull(shadowOf(buyList).getLastLoadedUrl());
        taobaoSignIn();
        AppDriver.click(main.findViewById(R.id.my_buy_view));
        assertEquals("https://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm", shadowOf(buyList).getLastLoadedUrl());
    }
}
