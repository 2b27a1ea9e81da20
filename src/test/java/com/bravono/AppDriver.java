/*
 * Runs user journeys under Robolectric. freshInstall must come first in each test: it starts the
 * shared StubServer once, resets it, points the app's hosts at it and clears static state. launch
 * records each activity's controller in CONTROLLERS, which follow, controller and closeFinished
 * then use to manage screen lifecycles. click, idle and waitFor move the clock and the main looper
 * forward so that posted work and network callbacks run. signIn, get, findView and visibleTexts
 * build on these to sign in, fetch pages and read what a screen shows.
 */
package com.bravono;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravono.interfaces.javascript.JSInterface;
import com.bravono.manager.ApiUrls;
import com.bravono.mvp.activity.LoginActivity;
import com.bravono.mvp.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would under Robolectric: starts the server replacement (stubs/server), points the
 * app's hosts at it, launches screens, follows the screens the app starts and waits for network answers.
 */
public final class AppDriver {

    /**
     * Shared by every test in the run. freshInstall creates it lazily and only resets it after
     * that; nothing here ever stops it.
     */
    private static StubServer server;

    private AppDriver() {
    }

    /**
     * A fresh install: starts the server replacement once per run (back to its seed data for each test), points ApiUrls' hosts (and the backups) at it,
     * and clears what the app and the stand-ins kept from an earlier test (its preferences, its tap guard and its event bus, where
     * the screens of earlier tests still listen; a Taobao session, a next trade result, QQ/Weibo test accounts), since singletons outlive one test.
     */
    public static StubServer freshInstall() {
        // Only the first call starts the server. Later calls reuse it and depend on reset to bring
        // back its data.
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (Exception e) {
                // A start failure is rethrown unchecked, so the calling test fails during setup.
                throw new IllegalStateException(e);
            }
        }
        server.reset();
        // Forgets the controllers of earlier tests' screens, so closeFinished and controller only
        // see screens launched in this test.
        CONTROLLERS.clear();
        ApiUrls urls = ApiUrls.getInstance();
        // The app host and its plain-HTTP variant both point at the same server, as do the login
        // host and its backup, so every request path reaches it.
        urls.setAppHost(server.appHost());
        urls.setAppHttpHost(server.appHost());
        urls.setLoginHost(server.loginHost());
        urls.setBackupLoginHost(server.loginHost());
        urls.setCdnHost(server.cdnHost());
        // Static flags keep their values from test to test, so they are put back to their off
        // state here.
        AppConstants.IS_DEBUG = false;
        AppConstants.IS_TOKEN_REFRESHED = false;
        com.common.util.PreferenceUtils.clearDefaults();
        com.common.util.PreferenceUtils.clearPreferences("user_info_sp_name");
        com.alibaba.baichuan.trade.biz.login.AlibcLogin.getInstance().setSessionForTest(null);
        com.alibaba.baichuan.android.trade.AlibcTrade.setNextResultForTest(null);
        com.qqauth.QqLogin.setTestAccount(null, null);
        com.weibo.WeiboLogin.setTestAccount(null, null);
        try {
            // These are private static fields, so reflection is used. A zero last-tap time lets
            // the first click through the tap guard, and a null default instance makes the next
            // EventBus.getDefault build a new bus that has none of the old screens' subscribers.
            java.lang.reflect.Field last = com.common.util.ClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife's tap guard re-enables itself from the previous test's (now gone) looper.
            java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If one of these field names no longer exists, every test fails at setup here.
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** The main screen, as the app opens it. */
    public static MainActivity main() {
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The main screen on its Me tab. */
    public static MainActivity meTab() {
        MainActivity main = main();
        // Tapping through click waits past the tap guard and idles, so the Me tab's views are
        // filled in before the caller reads them.
        click(main.findViewById(R.id.main_tab_mine_view));
        return main;
    }

    /** Creates, starts and resumes an activity, then lets its first work run. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Runs before the new screen exists, so it only closes earlier screens that have already
        // finished.
        closeFinished();
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        // Idling lets the work posted during onCreate and onResume, and its network answers, reach
        // the views before the caller inspects them.
        idle();
        return controller.get();
    }

    /**
     * Weak keys let a destroyed activity be garbage-collected. Entries are also removed explicitly
     * in closeFinished and cleared in freshInstall.
     */
    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS =
            new java.util.WeakHashMap<>();

    /**
     * Destroys the screens of this test that finished, as the system does before the next screen opens, so they
     * no longer answer the app's events (a finished login screen would sign in again on the next login's event).
     */
    private static void closeFinished() {
        // Iterates over a copy, because removing from the map while walking its own key set would
        // throw ConcurrentModificationException.
        for (Activity a : new ArrayList<>(CONTROLLERS.keySet())) {
            if (a.isFinishing()) {
                // remove hands back the controller, and close takes that activity down to
                // destroyed.
                CONTROLLERS.remove(a).close();
            }
        }
    }

    /** The lifecycle controller of a screen opened with launch() (to pause, stop or restart it). */
    public static org.robolectric.android.controller.ActivityController<?> controller(Activity activity) {
        // Returns null for an activity that was not opened through launch, or that was opened
        // before the last freshInstall.
        return CONTROLLERS.get(activity);
    }

    /** Opens the screen the app started last (the next started intent), as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        // getNextStartedActivity consumes the intent, so each started screen is followed at most
        // once. started() only peeks and leaves the intent in place.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        try {
            // The started intent must name an explicit component, because the class to launch is
            // resolved from its class name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the app asked to start last, not yet opened, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps a view as a user would: a second after the last tap, so the app's double-tap guard lets it through. */
    public static void click(View view) {
        // Moves the shadow clock forward instead of sleeping, so no real time passes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Runs the main looper's due work and background answers for a short while. */
    public static void idle() {
        // A condition that never holds makes waitFor run the whole 300 ms of real time, which
        // gives background HTTP threads time to answer.
        waitFor(() -> false, 300);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The 10 000 ms limit is real time, so slow server answers count against it.
        if (!waitFor(condition, 10_000)) {
            throw new AssertionError("condition not reached in time");
        }
    }

    private static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is real time because answers arrive on real threads, while each round moves
        // the paused looper only 50 ms. For example, at most about 15 rounds with 20 ms sleeps fit
        // into 300 ms, which moves looper time forward by up to about 750 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked after each idle round, so work that round just ran can
            // satisfy it.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short sleep lets background threads run and post their answers back to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up; the public waitFor then reports this
                // as a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Signs in through the app's own login screen: the sign-in stand-in page answers the LoginBean JSON,
     * which the page hands to the app's JS bridge (callAppMethod.resultAction), as the real page does.
     */
    public static void signIn(String mobile, String password) {
        StubServer s = server;
        // As LoginActivity.start(context) opens it: login code 0, no screen to open afterwards.
        LoginActivity login = launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("key_login_code", 0));
        // The test calls the login page's bridge directly, with the same JSON the page would pass
        // to it.
        WebView webView = findView(login.getWindow().getDecorView(), WebView.class);
        // callAppMethod is the name the JSInterface was registered under on this WebView.
        JSInterface bridge = (JSInterface) shadowOf(webView).getJavascriptInterface("callAppMethod");
        // mobile and password go into the query without encoding, so they must not contain
        // characters such as & or spaces.
        String json = get(s.loginHost() + "/?m=login&ac=dologin&mobile=" + mobile + "&password=" + password);
        bridge.resultAction("login", json);
        // Login completes asynchronously, so this waits until the user store reports a session
        // before returning to the caller.
        waitFor(() -> com.bravono.manager.UserInfoStore.getInstance().isLoggedIn());
        idle();
    }

    /** Plain GET, as a browser page would. */
    public static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                StringBuilder sb = new StringBuilder();
                int n;
                while ((n = in.read(buf)) > 0) {
                    sb.append(new String(buf, 0, n, StandardCharsets.UTF_8));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view of the given class in the tree, or null. */
    public static <V extends View> V findView(View root, Class<V> type) {
        // Depth-first and pre-order: the root is checked before its children, and children in
        // index order, so the first match in that order is returned.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts a user sees inside one view (a list, a page), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so nothing below it is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Text is trimmed and blank text is skipped, so a label made only of spaces adds
            // nothing to the list.
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
