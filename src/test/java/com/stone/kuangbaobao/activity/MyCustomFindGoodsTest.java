/*
 * Tests the list of the user's own requests and a request's detail: paging, refresh, opening a
 * detail, playing a voice recording with its animation, and refusals plus an empty list. Playback
 * runs on Robolectric's ShadowMediaPlayer. playable registers a 1000 ms media entry for the first
 * seed request's recording and collects every player made from then on, so tests can watch player
 * state. Seed data comes from server.goodsRequests.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 我的委托订单: the list of one's requests and a request's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyCustomFindGoodsTest extends ScreenTest {

    /**
     * Players created after playable(), in creation order; get(0) is the first player a screen
     * makes.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Launches the list and waits for the first page of 10 rows.
     */
    private Activity list() throws Exception {
        final Activity screen = Screens.launch(MyCustomFindGoodsListActivity.class);
        Screens.waitUntil(() -> rows(requests(screen)) == 10);
        return screen;
    }

    private static Pull2RefreshRecyclerView requests(Activity screen) {
        return list(screen, R.id.contentListView);
    }

    /**
     * The URL the app plays: the server's base URL plus the seed's relative recorder path. The
     * media entry is found only if this matches exactly.
     */
    private String seedRecorder() {
        return server.baseUrl() + server.goodsRequests.get(0).get("recorder").getAsString();
    }

    /** Lets the host's player play the seed's recording, and keeps the players made from now on. */
    private void playable() {
        // MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(seedRecorder())), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void theListPagesRefreshesAndOpensADetail() throws Exception {
        final Activity screen = list();
        JsonObject quick = server.goodsRequests.get(0);
        View first = row(requests(screen), 0);
        assertEquals(quick.get("id").getAsString(), text(first, R.id.tvOrderId));
        assertEquals(quick.get("demand").getAsString(), text(first, R.id.tvDescription));
        assertEquals("5 ''", text(first, R.id.tvTime));
        assertEquals(server.goodsRequests.get(1).get("weight").getAsString() + "吨", text(row(requests(screen), 1), R.id.tvWeight));

        // Scrolling far past the end triggers load-more, and page 2 brings the list to 12 rows.
        requests(screen).recyclerView.scrollBy(0, 100000);
        Screens.waitUntil(() -> rows(requests(screen)) == 12);
        // the last page hides the load-more footer, and the refreshed first page shows it again
        View footer = ((LoadMoreAdapter) requests(screen).recyclerView.getAdapter()).getFooterView();
        assertEquals(View.GONE, footer.findViewById(R.id.ll_loadmore).getVisibility());
        row(requests(screen), 0);
        Screens.pullDown(requests(screen).refreshLayout);
        // The third goods/list request is the refresh asking for page 1 again, which brings the
        // list back to 10 rows.
        Screens.waitUntil(() -> rows(requests(screen)) == 10 && server.requests("goods/list").size() == 3);
        assertEquals("1", server.requests("goods/list").get(2).form.get("page"));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.ll_loadmore).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tvTip).getVisibility());

        // Clicking a row starts the detail screen with that request's id as the int extra "id".
        click(row(requests(screen), 3));
        Intent detail = nextStarted();
        assertEquals(MyCustomFindGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.goodsRequests.get(3).get("id").getAsInt(), detail.getIntExtra("id", -1));
    }

    @Test
    public void aRowsRecordingPlaysUntilItEnds() throws Exception {
        playable();
        final Activity screen = list();
        View button = row(requests(screen), 0).findViewById(R.id.rlRecordPlay);
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) button.findViewById(R.id.ivRecordPlay)).getDrawable();
        click(button);
        Screens.waitUntil(() -> players.get(0).isPlaying());
        assertTrue(animation.isRunning());
        // 1100 ms exceeds the 1000 ms recording, so playback completes and the animation stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(animation.isRunning());
    }

    @Test
    public void detailsShowQuickAndDetailedRequests() throws Exception {
        playable();
        JsonObject quick = server.goodsRequests.get(0);
        final Activity first = Screens.launch(new Intent(app, MyCustomFindGoodsDetailActivity.class).putExtra("id", quick.get("id").getAsInt()));
        Screens.waitUntil(() -> visibility(first, R.id.llInfo) == View.VISIBLE);
        assertEquals(quick.get("id").getAsString(), text(first, R.id.tvOrderId));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(quick.get("submitTime").getAsLong()), text(first, R.id.tvPublishTime));
        assertEquals(quick.get("status").getAsString(), text(first, R.id.tvStatus));
        assertEquals(quick.get("demand").getAsString(), text(first, R.id.tvDescription));
        assertEquals("5 ''", text(first, R.id.tvTime));
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) first.findViewById(R.id.ivRecordPlay)).getDrawable();
        click(first.findViewById(R.id.rlRecordPlay));
        Screens.waitUntil(() -> players.get(0).isPlaying());
        assertTrue(animation.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(animation.isRunning());
        // closed once the recording has ended, the screen releases its player
        Screens.closeAll();
        Screens.waitUntil(() -> shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.END);

        // The second seed request carries more fields; its detail also shows the llName and
        // llZaZhi rows and the weight in 吨.
        JsonObject detailed = server.goodsRequests.get(1);
        final Activity second = Screens.launch(new Intent(app, MyCustomFindGoodsDetailActivity.class).putExtra("id", detailed.get("id").getAsInt()));
        Screens.waitUntil(() -> visibility(second, R.id.llInfo) == View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(second, R.id.llName));
        assertEquals(View.VISIBLE, visibility(second, R.id.llZaZhi));
        assertEquals(detailed.get("weight").getAsString() + "吨", text(second, R.id.tvWeight));
    }

    @Test
    public void refusalsAndAnEmptyList() throws Exception {
        // An id the server does not know brings its 订单不存在 refusal as a toast.
        Screens.launch(new Intent(app, MyCustomFindGoodsDetailActivity.class).putExtra("id", 9999));
        Screens.waitUntil(() -> "订单不存在".equals(toast()));

        // User 2 has no requests, so the list shows the no-data warning with its 您还没有订单 text.
        LocalCache.getInstance(app).setUserId(2);
        final Activity empty = Screens.launch(MyCustomFindGoodsListActivity.class);
        Screens.waitUntil(() -> visibility(empty, R.id.noDataWarn) == View.VISIBLE);
        assertEquals("您还没有订单", text(empty.findViewById(R.id.noDataWarn), R.id.tvWarn));
    }
}
