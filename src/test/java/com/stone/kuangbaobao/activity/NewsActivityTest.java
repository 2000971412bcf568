/*
 * Robolectric tests drive NewsActivity against the inherited test server and check what it shows
 * and requests. Every test except the first starts from openNews, which launches the screen and
 * waits until the first news page of 20 rows is in place. The helpers reach into the screen's
 * fragments by position: 0 is the news list and 1 is the price trend list, each a
 * Pull2RefreshRecyclerView found by contentList. Several tests edit server.news or stop the server
 * so that later responses change, then read request counts back from the server to show which
 * pages were asked for.
 */
package com.stone.kuangbaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends ScreenTest {

    /**
     * The wait for 20 rows fixes the starting point that the paging tests count from: page 2 adds
     * 5 rows, which makes 25.
     */
    private Activity openNews() throws Exception {
        final Activity news = Screens.launch(NewsActivity.class);
        Screens.waitUntil(() -> rows(tabList(news, 0)) == 20);
        return news;
    }

    private static View tab(Activity news, int tab) {
        // Fragments are read by their position in the support fragment manager, so tab numbers
        // follow the order the fragments were added, not the tab labels.
        Fragment page = ((FragmentActivity) news).getSupportFragmentManager().getFragments().get(tab);
        return page.getView();
    }

    private static Pull2RefreshRecyclerView tabList(Activity news, int tab) {
        return (Pull2RefreshRecyclerView) tab(news, tab).findViewById(R.id.contentList);
    }

    private static View tip(Activity news) {
        // The retry control is the tvTip view inside the footer of the news list's load-more
        // adapter; failedLoadMoreKeepsThePage clicks it to ask again.
        return ((LoadMoreAdapter) tabList(news, 0).recyclerView.getAdapter()).getFooterView().findViewById(R.id.tvTip);
    }

    @Test
    public void newsPanelOpensTheNewsTabWithTheFirstPage() throws Exception {
        Activity main = Screens.startApp();
        main.findViewById(R.id.llNews).performClick();
        // Clicking the news panel only records the next intent, so the test launches NewsActivity
        // from that same intent rather than building a fresh one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());

        final Activity news = Screens.launch(next);
        Screens.waitUntil(() -> rows(tabList(news, 0)) == 20);
        TitleBarTheme title = (TitleBarTheme) news.findViewById(R.id.titleBar);
        assertEquals("新闻", title.getTvThemeMiddleTitle().getText().toString());
        assertEquals("[新闻资讯, 价格走势]", Screens.texts(news.findViewById(R.id.tabs)).toString());

        JsonObject first = server.news.get(0);
        View row0 = row(tabList(news, 0), 0);
        assertEquals(first.get("title").getAsString(), text(row0, R.id.tvTitle));
        assertEquals(first.get("introduction").getAsString(), text(row0, R.id.tvDescription));
        // The expected date uses the same pattern on the seed's millisecond time, and
        // SimpleDateFormat formats in the default time zone, so both sides agree wherever the test
        // runs.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(first.get("time").getAsLong()), text(row0, R.id.tvTimer));
        assertEquals(View.GONE, tab(news, 0).findViewById(R.id.loadingView).getVisibility());
        // Opening the screen must cost exactly one request for page 1.
        assertEquals(1, pagesAsked("news/list", 1));
    }

    @Test
    public void priceTabLoadsWhenShownAndColoursTheTrend() throws Exception {
        final Activity news = openNews();
        // Nothing may be asked for the trend list until its tab is clicked.
        assertTrue(server.requests("trend/list").isEmpty());

        ((android.view.ViewGroup) news.findViewById(R.id.tabs)).getChildAt(1).performClick();
        // The first seeded trend rises and the second falls, so the two rows must take the two
        // different background colours.
        Screens.waitUntil(() -> rows(tabList(news, 1)) == 8);
        // seed: trend 0 rises (680 -> 700), trend 1 falls (540 -> 520)
        assertEquals(app.getResources().getColor(R.color.red_e4), background(row(tabList(news, 1), 0)));
        assertEquals(app.getResources().getColor(R.color.green), background(row(tabList(news, 1), 1)));
    }

    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.tvTrend).getBackground()).getColor();
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnce() throws Exception {
        final Activity news = openNews();
        // A scroll far past the end reaches the footer and triggers load-more; page 2 brings 5
        // rows, so 20 + 5 = 25.
        tabList(news, 0).recyclerView.scrollBy(0, 100000);
        Screens.waitUntil(() -> rows(tabList(news, 0)) == 25);
        assertEquals(1, pagesAsked("news/list", 2));

        tabList(news, 0).recyclerView.scrollBy(0, 100000);
        // After the second scroll there is no fixed event to wait for, so the test idles, sleeps
        // 200 ms and idles again to let any stray request land. The total must then still be 2
        // (pages 1 and 2).
        Screens.waitUntil(() -> true);
        Thread.sleep(200);
        Screens.waitUntil(() -> true);
        assertEquals(2, server.requests("news/list").size());
    }

    @Test
    public void pullingDownReloadsTheFirstPage() throws Exception {
        final Activity news = openNews();
        // Changing the first title on the server lets the test tell refreshed rows from cached
        // ones.
        server.news.get(0).addProperty("title", "新标题");
        Screens.pullDown(tabList(news, 0).refreshLayout);
        // The wait needs both a second page-1 request and the new title, and the count still being
        // 20 afterwards shows the refresh replaced the rows instead of appending them.
        Screens.waitUntil(() -> pagesAsked("news/list", 1) == 2 && "新标题".equals(text(row(tabList(news, 0), 0), R.id.tvTitle)));

        assertEquals(20, rows(tabList(news, 0)));
        assertFalse(tabList(news, 0).refreshLayout.isRefreshing());
    }

    @Test
    public void rowTapsOpenTheirLinks() throws Exception {
        final Activity news = openNews();
        row(tabList(news, 0), 0).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The seed's sourceUrl is a path, so the expected url is the server base plus that path.
        assertEquals(server.baseUrl() + server.news.get(0).get("sourceUrl").getAsString(), web.getStringExtra("url"));

        // Row 7 has no link, so tapping it must start no activity at all.
        row(tabList(news, 0), 7).performClick();   // the seed's news without a link
        assertNull(shadowOf(app).getNextStartedActivity());

        ((android.view.ViewGroup) news.findViewById(R.id.tabs)).getChildAt(1).performClick();
        Screens.waitUntil(() -> rows(tabList(news, 1)) == 8);
        row(tabList(news, 1), 0).performClick();
        Intent trend = shadowOf(app).getNextStartedActivity();
        assertTrue(trend.getStringExtra("url").endsWith(server.trends.get(0).get("url").getAsString()));
        assertEquals("  ", trend.getStringExtra("title"));
    }

    @Test
    public void backIconFinishes() throws Exception {
        Activity news = openNews();
        news.findViewById(R.id.title_bar_left_icon).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void offlineReopenShowsTheCachedPageAndTheNetworkError() throws Exception {
        // The first open fills the cache; the reopen after server.stop() must still show the 20
        // cached rows, hide the loading view and toast the network error.
        openNews();
        server.stop();
        final Activity again = Screens.launch(NewsActivity.class);
        Screens.waitUntil(() -> app.getString(R.string.net_request_error_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, rows(tabList(again, 0)));
        assertEquals(View.GONE, tab(again, 0).findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void failedLoadMoreKeepsThePage() throws Exception {
        final Activity news = openNews();
        // A copy of the full list is kept before items 20 to 24 are removed, so page 2 comes back
        // empty and the list can be restored for the retry.
        List<JsonObject> all = new ArrayList<>(server.news);
        server.news.subList(20, 25).clear();
        tabList(news, 0).recyclerView.scrollBy(0, 100000);
        Screens.waitUntil(() -> pagesAsked("news/list", 2) == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(20, rows(tabList(news, 0)));

        server.news.clear();
        server.news.addAll(all);
        // The footer tap asks for page 2 a second time, and no request for page 3 may follow.
        tip(news).performClick();
        Screens.waitUntil(() -> rows(tabList(news, 0)) == 25);
        assertEquals(2, pagesAsked("news/list", 2));
        assertEquals(0, pagesAsked("news/list", 3));
    }
}
