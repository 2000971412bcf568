/*
 * Drives the home tab of the started app under Robolectric, with the stub server inherited from
 * ScreenTest answering its requests. Each test starts as a guest, and only after the first
 * banner/list reply has filled the dot row. It then taps a view and checks the Intent that
 * started, the screen that Intent opens, or the requests the server recorded. The user id in
 * LocalCache acts as the login switch: -1 at start, and 1 when a test needs a user.
 */
package com.stone.kuangbaobao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.activity.BusinessActivity;
import com.stone.kuangbaobao.activity.FinanceActivity;
import com.stone.kuangbaobao.activity.LoginActivity;
import com.stone.kuangbaobao.activity.LogisticsFromActivity;
import com.stone.kuangbaobao.activity.NewsActivity;
import com.stone.kuangbaobao.app.LocalCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ScreenTest {

    private Activity main;

    @Before
    public void startLoggedOut() throws Exception {
        // Set before the app starts so the home screen is built for a guest; the panels test shows
        // that -1 sends the gated panels to LoginActivity.
        LocalCache.getInstance(app).setUserId(-1);
        main = Screens.startApp();
        // Waits for exactly one banner/list request and for three children in ll_viewpager_dot, so
        // no test taps before the banner reply has been drawn.
        Screens.waitUntil(() -> server.requests("banner/list").size() == 1 && ((android.view.ViewGroup) main.findViewById(R.id.ll_viewpager_dot)).getChildCount() == 3);
    }

    @Test
    public void bannerTapOpensItsPage() throws Exception {
        View pager = main.findViewById(R.id.mvp_top);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart, with a 1-pixel move, act as a tap on the banner being
        // shown; the expected page is banners.get(0), the one shown after start.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 51, 50, 0));

        Intent web = nextStarted();
        // The seed holds contentUrl as a path, and the server sends it joined to its base, so base
        // plus path is the url the app must pass on.
        String page = server.baseUrl() + server.banners.get(0).get("contentUrl").getAsString();
        assertEquals(page, web.getStringExtra("url"));
        // Launching the captured Intent checks that the receiving screen really loads that url
        // into its WebView.
        Activity screen = Screens.launch(web);
        assertEquals(page, shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void callDialogDialsOnlyOnCall() {
        main.findViewById(R.id.title_bar_right_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        main.findViewById(R.id.title_bar_right_icon).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The second opening checks the number shown, then Yes must start ACTION_DIAL with a tel:
        // URI, which opens the dialer without placing a call.
        assertEquals("010-00000000", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00000000", dial.getDataString());
    }

    @Test
    public void panelsOpenTheirScreensAndTheGatedOnesAskForLogin() {
        // As a guest, Business and Logistics both open LoginActivity, while News and Finance open
        // their own screens.
        main.findViewById(R.id.llBusiness).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        main.findViewById(R.id.llLogistics).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        main.findViewById(R.id.llNews).performClick();
        assertEquals(NewsActivity.class.getName(), nextScreen());
        main.findViewById(R.id.llFinance).performClick();
        assertEquals(FinanceActivity.class.getName(), nextScreen());

        // The id changes without rebuilding the screen, so these taps show that the login check is
        // read at tap time.
        LocalCache.getInstance(app).setUserId(1);
        main.findViewById(R.id.llBusiness).performClick();
        assertEquals(BusinessActivity.class.getName(), nextScreen());
        main.findViewById(R.id.llLogistics).performClick();
        assertEquals(LogisticsFromActivity.class.getName(), nextScreen());
    }

    @Test
    public void homeShownAgainReloadsBannersAndRegistersThePushAlias() throws Exception {
        assertFalse(LocalCache.getInstance(app).isRegisteredJPush());
        // Reset because the stub keeps alias in a static field that outlives a single test.
        JPushInterface.alias = null;
        ((RadioButton) main.findViewById(R.id.rbMine)).setChecked(true);
        // The user is set while Mine is showing, so returning to Home is what must reload the
        // banners and set the alias to the id as text.
        LocalCache.getInstance(app).setUserId(1);
        ((RadioButton) main.findViewById(R.id.rbHome)).setChecked(true);
        Screens.waitUntil(() -> server.requests("banner/list").size() == 2);
        assertEquals("1", JPushInterface.alias);
        assertTrue(LocalCache.getInstance(app).isRegisteredJPush());
    }

    @Test
    public void aboutLoadsThePageTheServerNames() throws Exception {
        ((RadioButton) main.findViewById(R.id.rbMine)).setChecked(true);
        // Waits until llAbout can be found, since the Mine page may build its views after the tab
        // is checked.
        Screens.waitUntil(() -> main.findViewById(R.id.llAbout) != null);
        main.findViewById(R.id.llAbout).performClick();
        Intent about = nextStarted();
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(1, about.getIntExtra("type", 0));

        // Held replies keep aboutus/get unanswered, so the loading view can be seen while the
        // request is pending; releasing lets the reply through.
        server.holdReplies();
        final Activity screen = Screens.launch(about);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loadingView).getVisibility());
        server.releaseReplies();
        Screens.waitUntil(() -> screen.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertEquals(server.baseUrl() + "/pages/about.html", shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

        // Only the next aboutus/get is refused with 40001; the screen must hide the loader, toast
        // the server's message and load no page.
        server.refuseNext("aboutus/get", 40001, "暂无关于我们");
        final Activity refused = Screens.launch(about);
        Screens.waitUntil(() -> refused.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        assertEquals("暂无关于我们", toast());
        assertNull(shadowOf((android.webkit.WebView) refused.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
