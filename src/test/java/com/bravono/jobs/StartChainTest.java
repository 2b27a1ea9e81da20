/*
 * Robolectric tests of the launch path and the main tabs. startFromLauncher launches
 * SplashActivity, waits until it requests its next screen and follows that request. The tests
 * check that a first start goes to the guide and later starts go to main, that the last guide
 * page's button opens main and closes the guide, and that each bottom tab shows its own fragment.
 */
package com.bravono.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravono.AppDriver;
import com.bravono.R;
import com.bravono.mvp.activity.GuideActivity;
import com.bravono.mvp.activity.MainActivity;
import com.bravono.mvp.activity.SplashActivity;
import com.bravono.mvp.fragment.AttentionFragment;
import com.bravono.mvp.fragment.BuyFragment;
import com.bravono.mvp.fragment.DiscoverFragment;
import com.bravono.mvp.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1 launch routing, J2 onboarding guide, J3 main tabs, from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        // Every test starts from AppDriver.freshInstall, which the first-start routing check
        // depends on.
        AppDriver.freshInstall();
    }

    private Activity startFromLauncher() {
        AppDriver.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The launch screen asks for its next screen only after some work, so the wait is needed
        // before follow can create that screen.
        AppDriver.waitFor(() -> AppDriver.started() != null);
        return AppDriver.follow();
    }

    @Test
    public void firstStartShowsGuideThenLaterStartsGoToMain() {
        assertTrue(startFromLauncher() instanceof GuideActivity);
        // Letting queued work finish after the first launch is what allows the second launch to
        // route to main instead of showing the guide again.
        AppDriver.idle();
        assertTrue(startFromLauncher() instanceof MainActivity);
    }

    @Test
    public void guideStartButtonOnLastPageOpensMain() {
        Activity guide = startFromLauncher();
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        // Jumps to the last page, and idle lets the pager settle. The pager keeps neighbouring
        // pages attached, so only the shown start button is accepted; if none is shown, start
        // stays null and the click fails.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppDriver.idle();
        View start = null;
        for (int i = 0; i < pager.getChildCount() && start == null; i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.guide_start_btn);
            if (candidate != null && candidate.isShown()) {
                start = candidate;
            }
        }
        AppDriver.click(start);
        assertTrue(AppDriver.follow() instanceof MainActivity);
        // Opening main from the guide also finishes the guide.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragment() {
        FragmentActivity main = AppDriver.main();
        int[] tabs = {R.id.main_tab_index_view, R.id.main_tab_attention_view, R.id.main_tab_buy_view, R.id.main_tab_mine_view};
        Class<?>[] shown = {DiscoverFragment.class, AttentionFragment.class, BuyFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.click(main.findViewById(tabs[i]));
            Fragment visible = null;
            // Tab fragments stay attached while hidden, so the loop keeps the last fragment that
            // reports itself visible. The check expects exactly one per tab, and a null result
            // fails with an exception.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible = f;
                }
            }
            assertEquals(shown[i], visible.getClass());
        }
    }
}
