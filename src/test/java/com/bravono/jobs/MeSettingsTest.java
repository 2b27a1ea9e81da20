/*
 * Checks the Me tab, settings and logout, the hidden log upload, web pages and their JavaScript
 * bridge, avatar preview, shop banners with video playback, and push notifications, each from a
 * fresh install through AppDriver. Tests either open a screen with open, which taps a view and
 * follows the activity it starts, or only read the started intent with opens when the screen
 * itself is not needed. Requests to start activities sit in Robolectric's shadow application queue
 * and are taken off one at a time. A test must therefore clear or consume earlier requests before
 * reading the one it checks. todaysLog builds the log file name the same way as the app, so the
 * log tests write and read the app's own file.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bravono.AppDriver;
import com.bravono.MyApp;
import com.bravono.R;
import com.bravono.entity.UmengMessageInfo;
import com.bravono.interfaces.javascript.JSInterface;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.PushManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.DynamicDetailActivity;
import com.bravono.mvp.activity.FavoriteActivity;
import com.bravono.mvp.activity.GoodsDetailActivity;
import com.bravono.mvp.activity.HomeActivity;
import com.bravono.mvp.activity.MsgActivity;
import com.bravono.mvp.activity.MyBuyActivity;
import com.bravono.mvp.activity.MyInfoActivity;
import com.bravono.mvp.activity.SettingsActivity;
import com.bravono.mvp.activity.VideoActivity;
import com.bravono.mvp.activity.WebActivity;
import com.common.util.JsonUtil;
import com.common.util.LogUtils;
import com.common.widget.TouchImageView;
import com.lany.banner.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J50 Me tab, J48 settings and logout, J49 log upload, J51 web pages, J52 preview, J53 video, J7 push. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {

    @Before
    public void setUp() {
        // Every test depends on the state set up by freshInstall, including being signed out
        // unless the test signs in.
        AppDriver.freshInstall();
    }

    /** Taps the view and returns the screen class the app asked to start (the request is taken off the queue). */
    private static String opens(View view) {
        AppDriver.click(view);
        // The request is taken off the queue, so consecutive calls each see their own tap's
        // screen. A tap that starts nothing leaves the queue empty, and the call then fails with a
        // NullPointerException.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static Activity open(Activity from, int id) {
        AppDriver.click(from.findViewById(id));
        // Unlike opens, this returns the live activity, so the test can keep working in it.
        return AppDriver.follow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static WebView web(Activity a) {
        // Finds the first WebView anywhere in the window's view tree.
        return AppDriver.findView(a.getWindow().getDecorView(), WebView.class);
    }

    private static File todaysLog() {
        // Builds the file from LogUtils' directory and its name for the current date, so the test
        // touches the same file the app writes to today.
        return new File(LogUtils.logDirPath + LogUtils.createLogFileName(MyApp.getContext(), new Date()));
    }

    @Test
    public void meTabShowsLoginEntryThenTheSignedInUserAndItsEntries() {
        Activity main = AppDriver.meTab();
        // Signed out, the header shows the login entry.
        assertTrue(main.findViewById(R.id.my_head_no_login_view).isShown());
        AppDriver.signIn("13800000001", "123456");
        // Signing in starts screens of its own. Clearing the queue leaves only the requests from
        // the row taps below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The login event redraws the header of the tab already open.
        assertTrue(main.findViewById(R.id.my_head_login_view).isShown());
        assertEquals("阿宅一号", text(main, R.id.my_head_user_name_text));
        // Switching to the index tab and back makes the Me tab load the counts, so the fans count
        // is waited for.
        AppDriver.click(main.findViewById(R.id.main_tab_index_view));
        AppDriver.click(main.findViewById(R.id.main_tab_mine_view));
        AppDriver.waitFor(() -> "2".equals(text(main, R.id.my_head_fans_text)));
        assertEquals("1", text(main, R.id.my_head_attention_text));
        // rows and screens are parallel arrays: the view at each index must open the screen class
        // at the same index.
        int[] rows = {R.id.my_info_view, R.id.my_favorite_view, R.id.my_buy_view, R.id.my_service_feedback_view,
                R.id.my_toolbar_settings_view, R.id.msg_count_view, R.id.my_head_home_view};
        Class<?>[] screens = {MyInfoActivity.class, FavoriteActivity.class, MyBuyActivity.class, WebActivity.class,
                SettingsActivity.class, MsgActivity.class, HomeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opens(main.findViewById(rows[i])));
        }
    }

    @Test
    public void settingsShowsValuesClearsCacheAndOpensItsPages() throws Exception {
        Activity settings = open(AppDriver.meTab(), R.id.my_toolbar_settings_view);
        assertTrue(AppDriver.visibleTexts(settings).contains("V1.0.1"));
        // While signed out, settings hides the logout row.
        assertFalse(settings.findViewById(R.id.settings_logout_view).isShown());
        File cached = new File(settings.getCacheDir(), "cached.bin");
        // Makes a 4096-byte cache file so that clearing has something measurable to remove.
        new RandomAccessFile(cached, "rw").setLength(4096);
        AppDriver.click(settings.findViewById(R.id.settings_clear_cache_btn));
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // After clearing, the cache file is gone and the size reads 0 KB.
        assertTrue(AppDriver.visibleTexts(settings).contains("0 KB"));
        Activity intro = open(settings, R.id.settings_introduce_view);
        // The introduction page must load exactly the URL that ApiUrls gives for it.
        AppDriver.waitFor(() -> ApiUrls.getInstance().getFunIntroUrl().equals(shadowOf(web(intro)).getLastLoadedUrl()));
        assertTrue(AppDriver.visibleTexts(intro).contains("功能介绍"));
        Activity about = open(settings, R.id.settings_about_view);
        AppDriver.waitFor(() -> ApiUrls.getInstance().getAboutUsUrl().equals(shadowOf(web(about)).getLastLoadedUrl()));
    }

    @Test
    public void logoutAfterConfirmClearsTheSessionAndUpdatesTheMeTab() {
        AppDriver.signIn("13800000001", "123456");
        Activity main = AppDriver.meTab();
        Activity settings = open(main, R.id.my_toolbar_settings_view);
        AppDriver.click(settings.findViewById(R.id.settings_logout_view));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handler run before the session and the tab are checked.
        AppDriver.idle();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // Logging out finishes settings, empties the stored token and redraws the Me tab's header
        // as signed out, with a fans count of 0.
        assertTrue(settings.isFinishing());
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
        assertEquals("", UserInfoStore.getInstance().getToken());
        assertTrue(main.findViewById(R.id.my_head_no_login_view).isShown());
        assertEquals("0", text(main, R.id.my_head_fans_text));
    }

    @Test
    public void hiddenLogUploadSendsTodaysLogAfterTwelveTaps() {
        AppDriver.signIn("13800000001", "123456");
        Activity settings = open(AppDriver.meTab(), R.id.my_toolbar_settings_view);
        // Signing in has already written to today's log, so the upload has content to send.
        assertTrue(todaysLog().length() > 0);
        View serverId = settings.findViewById(R.id.settings_unique_id_view);
        // Eleven taps do not trigger the upload; only the twelfth does.
        for (int i = 0; i < 11; i++) {
            AppDriver.click(serverId);
        }
        assertNotEquals("日志上传成功", ShadowToast.getTextOfLatestToast());
        AppDriver.click(serverId);
        AppDriver.waitFor(() -> "日志上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logOverTenMegabytesIsNotUploaded() throws Exception {
        AppDriver.signIn("13800000001", "123456");
        Activity settings = open(AppDriver.meTab(), R.id.my_toolbar_settings_view);
        // Grows today's log to 11 MB, over the 10 MB limit, so the twelfth tap is refused with a
        // toast instead of uploading.
        new RandomAccessFile(todaysLog(), "rw").setLength(11L * 1024 * 1024);
        View serverId = settings.findViewById(R.id.settings_unique_id_view);
        for (int i = 0; i < 12; i++) {
            AppDriver.click(serverId);
        }
        assertEquals("日志文件超过10M，无法上传", ShadowToast.getTextOfLatestToast());
        // Removes the oversized file from the log directory after the check.
        todaysLog().delete();
    }

    @Test
    public void helpCentreLoadsItsPageAndTheBridgeOpensAppScreens() {
        Activity help = open(AppDriver.meTab(), R.id.my_service_help_center_view);
        WebView view = web(help);
        AppDriver.waitFor(() -> ApiUrls.getInstance().getHelpCenterUrl().equals(shadowOf(view).getLastLoadedUrl()));
        // The help page shows its title as well as loading its URL.
        assertTrue(AppDriver.visibleTexts(help).contains("帮助中心"));
        // A link with a scheme of another app leaves the page; a web link stays in it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4000000000"));
        // The tel link is taken over by the client and sent out as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // A web link returns false, so the WebView loads it itself.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, ApiUrls.getInstance().getStaticPageUrl()));
        assertEquals(ApiUrls.getInstance().getStaticPageUrl(), shadowOf(view).getLastLoadedUrl());
        // After moving to a second page inside the WebView, the toolbar also shows its close
        // button.
        assertTrue(help.findViewById(R.id.web_toolbar_close_btn).isShown());
        // The bridge is registered under the name callAppMethod. Its calls are made directly here,
        // as page script would make them.
        JSInterface bridge = (JSInterface) shadowOf(view).getJavascriptInterface("callAppMethod");
        assertEquals("android", bridge.getAppType());
        // newWebView opens a second web screen loading the given URL.
        bridge.newWebView("功能介绍", ApiUrls.getInstance().getFunIntroUrl());
        Activity second = AppDriver.follow();
        AppDriver.waitFor(() -> ApiUrls.getInstance().getFunIntroUrl().equals(shadowOf(web(second)).getLastLoadedUrl()));
        AppDriver.click(view); // lets the tap guard pass
        // gotoOtherUI with this key starts a screen whose key_url extra carries the
        // forgot-password URL.
        bridge.gotoOtherUI("forgetpassword");
        AppDriver.idle();
        Intent forget = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApiUrls.getInstance().getForgetUrl(), forget.getStringExtra("key_url"));
        // makeCall starts an intent whose data is a tel URI for the given number.
        bridge.makeCall("4000000000");
        AppDriver.idle();
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // closeUI finishes the web screen it belongs to.
        bridge.closeUI();
        assertTrue(help.isFinishing());
    }

    @Test
    public void otherUsersAvatarOpensThePreviewWhichATapCloses() {
        AppDriver.signIn("13800000001", "123456");
        // Opens the home screen of another user.
        HomeActivity.start(AppDriver.meTab(), "10002");
        Activity home = AppDriver.follow();
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("小萌"));
        // Tapping the avatar opens a preview with a pager holding a single image.
        Activity preview = open(home, R.id.home_head_avatar_img);
        ViewPager pager = preview.findViewById(R.id.preview_image_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        TouchImageView image = AppDriver.findView(pager, TouchImageView.class);
        // A single tap on the image closes the preview.
        AppDriver.click(image);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void shopBannersOpenGoodsTopicAndVideoWhichClosesWhenPlayed() {
        Activity main = AppDriver.main();
        AppDriver.click(main.findViewById(R.id.main_tab_buy_view));
        BannerView banner = main.findViewById(R.id.view_buy_head_banner_view);
        // The banner is fetched after switching to the buy tab, so the test waits until it shows.
        AppDriver.waitFor(() -> banner.isShown());
        ViewGroup pages = AppDriver.findView(banner, ViewPager.class);
        List<String> opened = new ArrayList<>();
        Intent video = null;
        // Every banner page is tapped in turn, and each started screen is recorded. Only an intent
        // for VideoActivity is kept for the launch below.
        for (int i = 0; i < pages.getChildCount(); i++) {
            AppDriver.click(pages.getChildAt(i));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.add(next.getComponent().getClassName());
            video = next.getComponent().getClassName().equals(VideoActivity.class.getName()) ? next : video;
        }
        // Only checks that the three screen types each appear; their order is not checked.
        assertTrue(opened.containsAll(Arrays.asList(GoodsDetailActivity.class.getName(),
                DynamicDetailActivity.class.getName(), VideoActivity.class.getName())));
        // If no banner opened VideoActivity, video is still null, and the assertion above has
        // already failed.
        Activity player = AppDriver.launch(VideoActivity.class, video);
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals("https://video.shop.example/new-figures.mp4", shadowOf(videoView).getVideoURIString());
        // The player starts playing the banner's video as soon as it opens.
        assertTrue(videoView.isPlaying());
        // Ending playback finishes the player activity.
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void pushMessageBecomesAnAutoCancelNotification() {
        // Builds the push message from JSON with a ticker, a title and a content field, then hands
        // it straight to PushManager.
        UmengMessageInfo message = JsonUtil.fromJson(UmengMessageInfo.class,
                "{\"ticker\":\"新消息\",\"title\":\"小萌赞了你\",\"content\":\"你的动态收到一个赞\"}");
        PushManager.getInstance().onMessage(RuntimeEnvironment.getApplication(), message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("新消息", n.tickerText.toString());
        // The notification must carry FLAG_AUTO_CANCEL, so tapping it dismisses it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Inflates the custom content view so its title, content and time fields can be read.
        View content = n.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertEquals("小萌赞了你", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("你的动态收到一个赞", ((TextView) content.findViewById(R.id.content)).getText().toString());
        // The time field must have the form of two digits, a colon and two digits, for example
        // 09:05.
        assertTrue(((TextView) content.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
