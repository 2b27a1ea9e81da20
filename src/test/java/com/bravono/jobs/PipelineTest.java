package com.bravono.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.bravono.AppConstants;
import com.bravono.AppDriver;
import com.bravono.MyApp;
import com.bravono.R;
import com.bravono.manager.ApiUrls;
import com.bravono.manager.ServerIdManager;
import com.bravono.manager.UserInfoStore;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.SettingsActivity;
import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.fragment.MyFragment;
import com.bravono.service.UpdateService;
import com.common.util.FileUtil;
import com.common.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 request pipeline, J5 session upkeep, J6 app update, and the pipeline's failover and server-id paths. */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.freshInstall();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return AppDriver.launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Taps Settings' "检测更新" and returns the update dialog's title once the server's answer shows it. */
    private static String manualUpdateCheck() {
        FragmentActivity settings = open(SettingsActivity.class);
        AppDriver.click(settings.findViewById(R.id.settings_update_view));
        return updateDialogTitle(settings);
    }

    private static String updateDialogTitle(FragmentActivity screen) {
        AppDriver.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null);
        AppDriver.idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        return ((TextView) dialog.getDialog().findViewById(R.id.dialog_update_title)).getText().toString();
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() {
        AppDriver.signIn("13800000001", "123456");
        String token = UserInfoStore.getInstance().getToken();
        server.expireToken(UserInfoStore.getInstance().getUserCode());
        assertEquals("发现新版本 V1.0.2", manualUpdateCheck());
        assertNotEquals(token, UserInfoStore.getInstance().getToken());
        assertTrue(UserInfoStore.getInstance().isLoggedIn());
        // The app's path: the refused request first goes to the backup route, whose refusal refreshes the token.
        assertTrue(AppConstants.IS_DEBUG);

        // Main's first requests expire together; each refreshes, and the user stays signed in.
        server.expireToken(UserInfoStore.getInstance().getUserCode());
        FragmentActivity main = open(MainActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("猫咪日常cos"));
        AppDriver.idle();
        assertTrue(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void requestWhoseSessionCannotBeRenewedEndsInTheNetworkError() {
        AppDriver.signIn("13800000001", "123456");
        server.expireToken(UserInfoStore.getInstance().getUserCode());
        // The stored refresh token is no longer the server's: every retry is refused again.
        PreferenceUtils.putString2("user_info_sp_name", "key_refresh_token", "stale");
        FragmentActivity settings = open(SettingsActivity.class);
        AppDriver.click(settings.findViewById(R.id.settings_update_view));
        AppDriver.waitFor(() -> settings.getString(R.string.network_not_work).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
    }

    @Test
    public void dueSessionIsRefreshedAtStartAndUnreadCountsStored() {
        AppDriver.signIn("13800000001", "123456");
        UserInfoStore store = UserInfoStore.getInstance();
        String token = store.getToken();
        // The session was saved eight days ago: the start's token check finds it due.
        PreferenceUtils.putLong2("user_info_sp_name", "key_timestamp", store.getTimestamp() - 8 * 24 * 3600);
        open(SplashActivity.class);
        AppDriver.waitFor(() -> !token.equals(store.getToken()));
        FragmentActivity main = open(MainActivity.class);
        AppDriver.click(main.findViewById(R.id.main_tab_mine_view));
        AppDriver.waitFor(() -> !store.getMsgContentTips().isEmpty());
        assertEquals("欢迎来到<b>次元社区</b>，快去发布第一条动态吧！", store.getMsgContentTips());
        int unread = store.getMsgCountTopic() + store.getMsgCountLike() + store.getMsgCountFollow() + store.getMsgCountTips();
        TextView badge = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                badge = f.getView().findViewById(R.id.msg_count_view).findViewById(R.id.count_view_count_txt);
            }
        }
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void updateCheckAtMainDownloadsThePackageAndInstallsItAfterTheMd5Check() {
        FragmentActivity main = open(MainActivity.class);
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(UpdateService.class, download).create().handleIntent();
        assertEquals("发现新版本 V1.0.2", updateDialogTitle(main));
        assertTrue(new File(FileUtil.getCacheDirectory(MyApp.getContext()), "yyec_1.0.2.apk").length() > 0);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        AppDriver.click(dialog.getDialog().findViewById(R.id.dialog_update_ok_btn));
        // On mobile data the app asks first; the user goes on.
        DialogFragment hint = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SimpleDialog");
        AppDriver.click(hint.getDialog().findViewById(R.id.common_dialog_right));
        // The cached package passed the MD5 check against the server's "file": the installer opens, no new download.
        Intent install = AppDriver.started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }

    @Test
    public void unreachableHostTurnsOnTheBackupRoute() {
        manualUpdateCheck(); // the app has run before: it holds a server id
        assertFalse(AppConstants.IS_DEBUG);
        ApiUrls.getInstance().setAppHost("http://127.0.0.1:9"); // a closed port on this machine
        FragmentActivity settings = open(SettingsActivity.class);
        AppDriver.click(settings.findViewById(R.id.settings_update_view));
        AppDriver.waitFor(() -> AppConstants.IS_DEBUG);
    }

    @Test
    public void storedServerIdWithoutPrefixIsClearedAndANewOneFetched() throws Exception {
        // A later start finds an id without the 1y2c prefix in its storage.
        PreferenceUtils.putDefaultString("sp_server_id", "9x9x0001");
        Field cached = ServerIdManager.class.getDeclaredField("serverId");
        cached.setAccessible(true);
        cached.set(ServerIdManager.getInstance(), null);
        FileUtil.save2File(android.os.Environment.getExternalStorageDirectory() + "/." + MyApp.getContext().getPackageName(),
                "server_id_info", "9x9x0001");
        assertEquals("发现新版本 V1.0.2", manualUpdateCheck());
        assertTrue(ServerIdManager.getInstance().getServerId().startsWith("1y2c"));
        assertTrue(PreferenceUtils.getDefaultStringOrEmpty("sp_server_id").startsWith("1y2c"));
    }
}
