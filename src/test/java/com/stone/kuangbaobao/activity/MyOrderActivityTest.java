/*
 * Tests the my-orders list, an order's detail, feedback submission and the finance placeholder,
 * plus refusals for a user without orders and for an id the server does not know. orders()
 * launches MyOrderActivity and waits for its first 10 rows. pagesAsked from the base counts
 * requests for a given page of an endpoint. Seed orders are in server.orders, with the newest
 * first, and server.advice collects submitted feedback.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

/** My orders, an order's detail, feedback and finance. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest extends ScreenTest {

    private Activity orders() throws Exception {
        final Activity screen = Screens.launch(MyOrderActivity.class);
        Screens.waitUntil(() -> rows(orderList(screen)) == 10);
        return screen;
    }

    private static Pull2RefreshRecyclerView orderList(Activity screen) {
        return list(screen, R.id.contentListView);
    }

    /**
     * Reads the middle title text of the screen's TitleBarTheme.
     */
    private static String title(Activity screen) {
        return ((TitleBarTheme) screen.findViewById(R.id.titleBar)).getTvThemeMiddleTitle().getText().toString();
    }

    @Test
    public void ordersListTheNewestFirst() throws Exception {
        Activity screen = orders();
        assertEquals("我的找货订单", title(screen));
        // The list request carries user id 1, and page 1 is asked exactly once.
        assertEquals("1", server.requests("order/list").get(0).form.get("userId"));
        assertEquals(1, pagesAsked("order/list", 1));
        JsonObject newest = server.orders.get(0);
        View row = row(orderList(screen), 0);
        assertEquals(newest.get("orderId").getAsString(), text(row, R.id.tvOrderId));
        assertEquals(newest.get("oreName").getAsString(), text(row, R.id.tvMain));
        // The list formats the price as ¥ plus 元, while the detail screen uses the full-width ￥
        // with no unit.
        assertEquals("¥" + newest.get("totalPrice").getAsString() + "元", text(row, R.id.tvPrice));
        assertEquals(newest.get("count").getAsString() + "吨", text(row, R.id.tvNum));
        assertEquals(View.GONE, visibility(screen, R.id.loadingView));
        assertEquals(View.GONE, visibility(screen, R.id.noDataWarn));
        click(screen.findViewById(R.id.title_bar_left_icon));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loadMoreThenRefresh() throws Exception {
        final Activity screen = orders();
        // The first scroll loads page 2, which brings the list to 12 rows. The second scroll
        // reaches the last page and asks for no page 3.
        orderList(screen).recyclerView.scrollBy(0, 100000);
        Screens.waitUntil(() -> rows(orderList(screen)) == 12);
        orderList(screen).recyclerView.scrollBy(0, 100000);
        Screens.waitUntil(() -> true);
        assertEquals(1, pagesAsked("order/list", 2));
        assertEquals(0, pagesAsked("order/list", 3));

        row(orderList(screen), 0);
        // Pulling down asks for page 1 a second time and shrinks the list back to 10 rows.
        Screens.pullDown(orderList(screen).refreshLayout);
        Screens.waitUntil(() -> pagesAsked("order/list", 1) == 2 && rows(orderList(screen)) == 10);
    }

    @Test
    public void theLastRowOfAPagedListIsTheLoadMoreFooter() throws Exception {
        Activity screen = orders();
        // Holding replies stops the load-more request from completing, so position 10, right after
        // the ten rows, is still the footer when it is inspected.
        server.holdReplies();
        RecyclerView recycler = orderList(screen).recyclerView;
        recycler.scrollToPosition(10);
        Screens.waitUntil(() -> recycler.findViewHolderForAdapterPosition(10) != null);
        assertNotNull(recycler.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.ll_loadmore));
        server.releaseReplies();
    }

    @Test
    public void aRowOpensItsDetail() throws Exception {
        Activity screen = orders();
        click(row(orderList(screen), 0));
        Intent intent = nextStarted();
        JsonObject order = server.orders.get(0);
        // The row opens the detail with the order id as the int extra "orderId".
        assertEquals(order.get("orderId").getAsInt(), intent.getIntExtra("orderId", -1));

        final Activity detail = Screens.launch(intent);
        Screens.waitUntil(() -> visibility(detail, R.id.loadingView) == View.GONE);
        assertEquals("订单详情", title(detail));
        assertEquals("", text(detail, R.id.tvDetailLabel));
        assertEquals(order.get("orderId").getAsString(), text(detail, R.id.tvOrderId));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(order.get("submitTime").getAsLong()), text(detail, R.id.tvTime));
        assertEquals(order.get("status").getAsString(), text(detail, R.id.tvStatus));
        assertEquals(order.get("oreName").getAsString(), text(detail, R.id.tvName));
        assertEquals(order.get("count").getAsString() + "吨", text(detail, R.id.tvNum));
        assertEquals("￥" + order.get("totalPrice").getAsString(), text(detail, R.id.tvPrice));
        // A transportType of 0 shows 包邮; any other value shows 自提.
        assertEquals(order.get("transportType").getAsInt() == 0 ? "包邮" : "自提", text(detail, R.id.tvTransport));
        click(detail.findViewById(R.id.title_bar_left_icon));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void feedbackIsSentTrimmed() throws Exception {
        final Activity screen = Screens.launch(SuggestActivity.class);
        assertEquals("意见反馈", title(screen));
        ((EditText) screen.findViewById(R.id.etInput)).setText("   ");
        click(screen.findViewById(R.id.tvSubmit));
        assertEquals("请填写反馈内容", toast());
        assertFalse(screen.isFinishing());
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.etInput)).setText("  好用  ");
        click(screen.findViewById(R.id.tvSubmit));
        Screens.waitUntil(screen::isFinishing);
        assertEquals("好用", server.advice.get(0).get("content").getAsString());
        assertEquals(1, server.advice.get(0).get("userId").getAsInt());
        assertEquals("操作成功", toast());
    }

    @Test
    public void financeIsComingSoon() throws Exception {
        Activity screen = Screens.launch(FinanceActivity.class);
        assertEquals("矿e融", title(screen));
        assertEquals("敬请期待", text(screen, R.id.tvWarn));
        // The finance screen makes no request at all.
        assertTrue(server.requests().isEmpty());
        click(screen.findViewById(R.id.title_bar_left_icon));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noOrdersAndRefusals() throws Exception {
        // User 2 has no orders, so the warning shows with zero rows. The same user asking for
        // another user's order gets 订单不存在.
        LocalCache.getInstance(app).setUserId(2);
        final Activity empty = Screens.launch(MyOrderActivity.class);
        Screens.waitUntil(() -> visibility(empty, R.id.noDataWarn) == View.VISIBLE);
        assertEquals("您还没有订单", text(empty, R.id.tvWarn));
        assertEquals(0, rows(orderList(empty)));

        final Activity detail = Screens.launch(new Intent(app, MyOrderDetailActivity.class).putExtra("orderId", server.orders.get(0).get("orderId").getAsInt()));
        Screens.waitUntil(() -> "订单不存在".equals(toast()));
        assertEquals(View.GONE, visibility(detail, R.id.loadingView));

        // User id 99 is unknown to the server; the list toasts its refusal and hides the loading
        // view.
        LocalCache.getInstance(app).setUserId(99);
        final Activity unknown = Screens.launch(MyOrderActivity.class);
        Screens.waitUntil(() -> "用户不存在".equals(toast()) && visibility(unknown, R.id.loadingView) == View.GONE);

        final Activity feedback = Screens.launch(SuggestActivity.class);
        ((EditText) feedback.findViewById(R.id.etInput)).setText("建议");
        // Clearing the toasts lets the wait below see the feedback's own 用户不存在 rather than the
        // identical one left by the order list.
        org.robolectric.shadows.ShadowToast.reset();
        click(feedback.findViewById(R.id.tvSubmit));
        Screens.waitUntil(() -> "用户不存在".equals(toast()));
        assertTrue(server.advice.isEmpty());
        assertFalse(feedback.isFinishing());
        // After the refusal, the typed text stays in the field and the screen stays open.
        assertEquals("建议", text(feedback, R.id.etInput));
    }
}
