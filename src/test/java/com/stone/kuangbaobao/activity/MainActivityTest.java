/*
 * Checks the main screen: home banners loaded from the test server, the radio buttons that switch
 * between the home and mine fragments, that backing out of the splash starts nothing, and that
 * banners cached by one launch appear on the next before the network reply. bannerPages is the
 * shared probe. It returns -1 until the pager has an adapter, so waits on a page count cannot pass
 * early on an empty adapter's 0.
 */
package com.stone.kuangbaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.fragment.HomeFragment;
import com.stone.kuangbaobao.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {

    private static int bannerPages(Activity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.mvp_top);
        return pager.getAdapter() == null ? -1 : pager.getAdapter().getCount();
    }

    @Test
    public void startShowsHomeWithTheServersBannersAndTabsSwitch() throws Exception {
        final Activity main = Screens.startApp();
        assertTrue(main instanceof MainActivity);
        Screens.waitUntil(() -> bannerPages(main) == server.banners.size());
        assertEquals(server.banners.size(), ((LinearLayout) main.findViewById(R.id.ll_viewpager_dot)).getChildCount());

        // The fragments are found by the tags "main_home" and "main_mine". Switching tabs only
        // hides the other fragment, so both instances stay in the manager.
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_home");
        assertTrue(home instanceof HomeFragment);
        ((RadioButton) main.findViewById(R.id.rbMine)).setChecked(true);
        Screens.waitUntil(() -> true);
        Fragment mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_mine");
        assertTrue(mine instanceof MineFragment);
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());

        ((RadioButton) main.findViewById(R.id.rbHome)).setChecked(true);
        Screens.waitUntil(() -> true);
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
    }

    @Test
    public void backOnTheSplashOpensNoMainScreen() throws Exception {
        // The splash is backed out of and destroyed. Three seconds of looper time then let any
        // delayed start fire, and none does.
        ActivityController<FlashActivity> splash = Robolectric.buildActivity(FlashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void cachedBannersShowBeforeTheNetworkReply() throws Exception {
        // The first launch shows, and presumably caches, three banners. One is then removed from
        // the server and replies are held. Three pages showing at once on the second launch must
        // therefore come from the cache, and after release the server's two replace them.
        final Activity first = Screens.startApp();
        Screens.waitUntil(() -> bannerPages(first) == 3);
        server.banners.remove(0);
        server.holdReplies();

        final Activity second = Screens.startApp();
        assertEquals(3, bannerPages(second));
        server.releaseReplies();
        Screens.waitUntil(() -> bannerPages(second) == 2);
    }
}
