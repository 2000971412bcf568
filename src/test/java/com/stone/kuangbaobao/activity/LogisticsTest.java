/*
 * Covers the logistics flow: choosing a departure city, the paged transport list for that city and
 * its destination filter, taking a transport to create a waybill, and the driver's waybill list
 * with its departure and arrival actions. It also covers refusals, both from the server and for
 * users who are not drivers. The helpers launch a screen and return once its first load is done,
 * judged by row counts, the loading view and the server's request log. Tests read the seed data in
 * server.transports and server.waybills, and change it to provoke refusals. User ids 2 and 3
 * select other seeded users.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.TransportItemsObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import static org.robolectric.Shadows.shadowOf;

/** Finding and taking transport orders, and the driver's waybills. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest extends ScreenTest {

    /**
     * Launches LogisticsActivity with the departure as the "from" extra. It waits until the first
     * page shows 10 rows and the loading view is gone; for 唐山 the seed gives 10 rows on page 1 and
     * 12 after page 2.
     */
    private Activity transports(String from) throws Exception {
        final Activity screen = Screens.launch(new Intent(app, LogisticsActivity.class).putExtra("from", from));
        Screens.waitUntil(() -> rows(list(screen, R.id.contentList)) == 10 && visibility(screen, R.id.loadingView) == View.GONE);
        return screen;
    }

    /**
     * Counts the waybill-list requests made before launching and waits for exactly one more. This
     * detects the new screen's own first load even when earlier screens already asked. A hidden
     * loading view alone could pass before the request has started.
     */
    private Activity waybills() throws Exception {
        final int asked = server.requests("transport/driver/list").size();
        final Activity screen = Screens.launch(MyLogisticsOrderActivity.class);
        Screens.waitUntil(() -> visibility(screen, R.id.loadingView) == View.GONE && server.requests("transport/driver/list").size() == asked + 1);
        return screen;
    }

    /**
     * Opens the take-order screen for one row of the 唐山 list by clicking that row's take button
     * and launching the intent it started.
     */
    private Activity catchScreen(int position) throws Exception {
        Activity list = transports("唐山");
        click(row(list(list, R.id.contentList), position).findViewById(R.id.tvGetOrder));
        return Screens.launch(nextStarted());
    }

    @Test
    public void logisticsPanelShowsDepartureCities() throws Exception {
        Activity main = Screens.startApp();
        click(main.findViewById(R.id.llLogistics));
        final Activity cities = Screens.launch(nextStarted());
        assertTrue(cities instanceof LogisticsFromActivity);
        final GridView grid = (GridView) cities.findViewById(R.id.gridView);
        // The grid gets its adapter only after the city reply arrives; the seed has three
        // departure cities, with 唐山 first.
        Screens.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals(View.GONE, visibility(cities, R.id.loadingView));
        assertEquals("唐山", grid.getAdapter().getItem(0));
        // populateItems lays out the grid's children so that getChildAt(0) exists for the item
        // click.
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent next = nextStarted();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("唐山", next.getStringExtra("from"));

        // Once logged out, the same panel entry leads to login instead.
        LocalCache.getInstance(app).setUserId(-1);
        click(main.findViewById(R.id.llLogistics));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void transportsPageFromADeparture() throws Exception {
        final Activity screen = transports("唐山");
        // Destinations are requested with type "to". The first transport request asks for page 1
        // with no "to" field, meaning every destination, which the screen labels 全部.
        assertEquals("to", server.requests("city/list").get(0).form.get("type"));
        assertEquals("唐山", server.requests("transport/list").get(0).form.get("from"));
        assertEquals("1", server.requests("transport/list").get(0).form.get("page"));
        assertNull(server.requests("transport/list").get(0).form.get("to"));
        assertEquals("全部", text(screen, R.id.tvTo));
        Pull2RefreshRecyclerView list = list(screen, R.id.contentList);
        assertEquals("¥" + server.transports.get(0).get("price").getAsInt() + "/吨", text(row(list, 0), R.id.tvPrice));

        // Clicking the footer's tip loads page 2, whose two rows bring the list to 12.
        click(((LoadMoreAdapter) list.recyclerView.getAdapter()).getFooterView().findViewById(R.id.tvTip));
        Screens.waitUntil(() -> rows(list(screen, R.id.contentList)) == 12);
        assertEquals("2", server.requests("transport/list").get(1).form.get("page"));
        ViewGroup footer = (ViewGroup) ((LoadMoreAdapter) list.recyclerView.getAdapter()).getFooterView();
        // After the last page, every child of the footer is hidden.
        for (int i = 0; i < footer.getChildCount(); i++) {
            assertEquals(View.GONE, footer.getChildAt(i).getVisibility());
        }
    }

    /**
     * Opens the destination dialog from the to row, checks its title, lays out its grid and
     * returns the grid. The dialog stays the latest dialog, so callers can press its confirm or
     * cancel button.
     */
    private GridView destinations(Activity screen) {
        click(screen.findViewById(R.id.rlTo));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("卸货地", text(dialog.findViewById(android.R.id.content), R.id.btn_title));
        GridView grid = (GridView) dialog.findViewById(R.id.dialog_gridview);
        shadowOf(grid).populateItems();
        return grid;
    }

    @Test
    public void aDestinationFiltersTheTransports() throws Exception {
        final Activity screen = transports("唐山");
        GridView grid = destinations(screen);
        // The first cell starts checked, which matches the 全部 label shown before any destination
        // is chosen.
        assertTrue(((CheckBox) grid.getChildAt(0).findViewById(R.id.grid_btn)).isChecked());
        click(grid.getChildAt(1).findViewById(R.id.grid_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("天津", text(screen, R.id.tvTo));
        // Confirming 天津 shows it on the screen and sends a second request with to=天津; six seed
        // rows go there.
        Screens.waitUntil(() -> server.requests("transport/list").size() == 2 && rows(list(screen, R.id.contentList)) == 6);
        assertEquals("天津", server.requests("transport/list").get(1).form.get("to"));
        for (int i = 0; i < 6; i++) {
            assertTrue(text(row(list(screen, R.id.contentList), i), R.id.tvTitle).endsWith("-天津"));
        }

        // Picking the already chosen 天津 and confirming, then cancelling a third dialog, sends no
        // new request, so the count stays at 2.
        grid = destinations(screen);
        click(grid.getChildAt(1).findViewById(R.id.grid_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        destinations(screen);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.waitUntil(() -> true);
        assertEquals(2, server.requests("transport/list").size());
    }

    @Test
    public void takingATransportMakesAWaybill() throws Exception {
        Activity list = transports("唐山");
        click(row(list(list, R.id.contentList), 0).findViewById(R.id.tvGetOrder));
        Intent detail = nextStarted();
        JsonObject first = server.transports.get(0);
        // The row's data reaches the detail screen as a serializable TransportItemsObj under the
        // "data" extra.
        assertEquals(first.get("id").getAsInt(), ((TransportItemsObj) detail.getSerializableExtra("data")).id);

        final Activity screen = Screens.launch(detail);
        assertEquals("3单", text(screen, R.id.tvOrderNum));
        assertEquals(first.get("price").getAsInt() + "元/吨", text(screen, R.id.tvPrice));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(first.get("publishTime").getAsLong()), text(screen, R.id.tvPublishTime));
        int waybills = server.waybills.size();
        click(screen.findViewById(R.id.tvSubmit));
        Screens.waitUntil(screen::isFinishing);
        assertEquals(LogisticsGetSuccessActivity.class.getName(), nextScreen());
        // The new waybill is appended after the existing ones, so the old size is its index. The
        // server also marks the taken transport with takenBy.
        assertEquals(first.get("id").getAsInt(), server.waybills.get(waybills).get("goodsId").getAsInt());
        assertTrue(first.has("takenBy"));

        LocalCache.getInstance(app).setUserId(-1);
        // The list screen is still alive. Logged out, a row's take button now leads to login.
        click(row(list(list, R.id.contentList), 1).findViewById(R.id.tvGetOrder));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void theSuccessScreenLeadsToTheWaybills() throws Exception {
        Activity success = Screens.launch(LogisticsGetSuccessActivity.class);
        click(success.findViewById(R.id.tvOrder));
        assertEquals(MyLogisticsOrderActivity.class.getName(), nextScreen());
        click(success.findViewById(R.id.title_bar_left_icon));
        assertTrue(success.isFinishing());
    }

    @Test
    public void departureAndArrivalDisableTheirButtons() throws Exception {
        final Activity screen = waybills();
        Pull2RefreshRecyclerView list = list(screen, R.id.contentListView);
        assertEquals(10, rows(list));
        JsonObject waybill = server.waybills.get(0);
        assertEquals(waybill.get("transportId").getAsString(), text(row(list, 0), R.id.tvOrderId));

        // Departure and then arrival each disable their own button after success. Arrival also
        // sets endStatus to 1 on the server's waybill.
        click(row(list, 0).findViewById(R.id.tvDeparture));
        Screens.waitUntil(() -> !row(list(screen, R.id.contentListView), 0).findViewById(R.id.tvDeparture).isEnabled());
        assertEquals("操作成功", toast());
        assertEquals(String.valueOf(waybill.get("transportId").getAsInt()), server.requests("transport/driver/departure").get(0).form.get("transportId"));
        click(row(list, 0).findViewById(R.id.tvArrive));
        Screens.waitUntil(() -> !row(list(screen, R.id.contentListView), 0).findViewById(R.id.tvArrive).isEnabled());
        assertEquals(1, waybill.get("endStatus").getAsInt());

        // Pulling down reloads page 1. Both buttons stay disabled on the reloaded row, so their
        // state comes from the server's waybill and not only from the earlier clicks.
        Screens.pullDown(list.refreshLayout);
        Screens.waitUntil(() -> server.requests("transport/driver/list").size() == 2);
        Screens.waitUntil(() -> !list(screen, R.id.contentListView).refreshLayout.isRefreshing());
        assertEquals("1", server.requests("transport/driver/list").get(1).form.get("page"));
        assertFalse(row(list, 0).findViewById(R.id.tvDeparture).isEnabled());
        assertFalse(row(list, 0).findViewById(R.id.tvArrive).isEnabled());
    }

    @Test
    public void aUserWhoIsNoDriverIsAskedToCertify() throws Exception {
        // As the dialog below shows, user 3 is treated as not yet a driver.
        LocalCache.getInstance(app).setUserId(3);
        Activity screen = catchScreen(0);
        click(screen.findViewById(R.id.tvSubmit));
        Dialog dialog = shownDialog();
        assertEquals(app.getString(R.string.need_sign_driver), dialogTitle(dialog));
        // Declining keeps the take screen open. Accepting finishes it and opens
        // DriverSignActivity.
        click(dialog.findViewById(R.id.btn_no));
        assertFalse(screen.isFinishing());
        click(screen.findViewById(R.id.tvSubmit));
        click(shownDialog().findViewById(R.id.btn_yes));
        assertTrue(screen.isFinishing());
        assertEquals(DriverSignActivity.class.getName(), nextScreen());

        // The waybill list asks the same question on load. Here, declining finishes the list
        // screen.
        Activity orders = waybills();
        click(shownDialog().findViewById(R.id.btn_no));
        assertTrue(orders.isFinishing());
        orders = waybills();
        click(shownDialog().findViewById(R.id.btn_yes));
        assertTrue(orders.isFinishing());
        assertEquals(DriverSignActivity.class.getName(), nextScreen());
    }

    @Test
    public void otherRefusalsShowTheServersMessage() throws Exception {
        Activity screen = catchScreen(0);
        // The transport is marked as taken by another user after its screen opened. Submitting
        // then brings the server's refusal as a toast, with no dialog, and the screen stays open.
        server.transports.get(0).addProperty("takenBy", 2);
        click(screen.findViewById(R.id.tvSubmit));
        Screens.waitUntil(() -> "该货源已被抢或不存在".equals(toast()));
        assertTrue(noDialogShown());
        assertFalse(screen.isFinishing());

        final Activity orders = waybills();
        // Arriving before departing is refused. The button stays enabled and the loading view is
        // hidden again.
        click(row(list(orders, R.id.contentListView), 0).findViewById(R.id.tvArrive));
        Screens.waitUntil(() -> "尚未出发，不能确认到达".equals(toast()));
        assertTrue(row(list(orders, R.id.contentListView), 0).findViewById(R.id.tvArrive).isEnabled());
        assertEquals(View.GONE, visibility(orders, R.id.loadingView));
    }

    @Test
    public void aDriverWithoutWaybillsSeesTheNoDataWarning() throws Exception {
        // User 2 has no waybills, so the list shows the no-data warning and no certify dialog.
        LocalCache.getInstance(app).setUserId(2);
        Activity orders = waybills();
        Screens.waitUntil(() -> visibility(orders, R.id.noDataWarn) == View.VISIBLE);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void citiesOfflineShowTheNetworkError() throws Exception {
        // The server is stopped before launch, so the city request fails with the network-error
        // toast.
        server.stop();
        final Activity cities = Screens.launch(LogisticsFromActivity.class);
        Screens.waitUntil(() -> app.getString(R.string.net_request_error_toast).equals(toast()));
        assertEquals(View.GONE, visibility(cities, R.id.loadingView));
    }
}
