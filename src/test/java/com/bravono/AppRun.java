/*
 * Walks the app's startup path from SplashActivity after a fresh install. It keeps following
 * whichever screen the app starts next and taps its skip button while the screen has one, stopping
 * at the first screen without that button. That last screen is expected to hold the four bottom
 * tabs, which are tapped in order with their texts printed. The only checks are that the waits and
 * lookups succeed.
 */
package com.bravono;

import android.app.Activity;
import android.content.Intent;

import com.bravono.mvp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, against the server replacement (README: "Start the app"): MyApp from
 * the manifest, the launcher activity, then the screens the app's own routing opens, tapping the guide's skip
 * button and each bottom tab. Prints every screen reached with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        AppDriver.freshInstall();
        Activity screen = AppDriver.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        print(screen);
        while (true) {
            // Waits up to 10 s for another screen to start, so a screen that starts nothing fails
            // the run here.
            AppDriver.waitFor(() -> AppDriver.started() != null);
            screen = AppDriver.follow();
            print(screen);
            // Ids are looked up by name at run time. getIdentifier returns 0 for an unknown name,
            // no view has id 0, so the lookup gives null and the loop ends.
            int skip = screen.getResources().getIdentifier("guide_skip_btn", "id", screen.getPackageName());
            if (screen.findViewById(skip) == null) {
                break;
            }
            AppDriver.click(screen.findViewById(skip));
        }
        for (String tab : new String[]{"main_tab_index_view", "main_tab_attention_view", "main_tab_buy_view", "main_tab_mine_view"}) {
            AppDriver.click(screen.findViewById(screen.getResources().getIdentifier(tab, "id", screen.getPackageName())));
            AppDriver.idle();
            System.out.println("  tab " + tab + ": " + AppDriver.visibleTexts(screen));
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(screen));
    }
}
