/*
 * Walks the goods path: business menu, colour categories with their ores, the goods of one ore
 * filtered by area, then the order form and its confirmation. Helpers launch a screen and wait for
 * the server's data to render. Tests then tap through, check the extras each screen passes on, and
 * compare the orders the server records. Other tests cover input checks, refusals carrying the
 * server's message, an offline start served from cache, and empty colour or area lists that stop
 * the next request.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.GoodsDataObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Business menu, categories, goods and the order they end in. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest extends ScreenTest {

    /**
     * The seed data shows three colours, with two ores for the first. Waiting for both lists and
     * the hidden loading view means the initial loads are done.
     */
    private Activity categories() throws Exception {
        final Activity screen = Screens.launch(FindGoodsCategoryActivity.class);
        Screens.waitUntil(() -> rows(list(screen, R.id.listLeft)) == 3 && rows(list(screen, R.id.listRight)) == 2
                && visibility(screen, R.id.loadingView) == View.GONE);
        return screen;
    }

    /**
     * Opens the goods for one colour and ore, and returns once at least one row shows.
     */
    private Activity goods(int colorCategoryId, int oreId) throws Exception {
        final Activity screen = Screens.launch(new Intent(app, FindGoodsActivity.class)
                .putExtra("colorCategoryId", colorCategoryId).putExtra("oreId", oreId));
        Screens.waitUntil(() -> rows(list(screen, R.id.goodsList)) > 0);
        return screen;
    }

    private static GoodsDataObj seedGoods() {
        GoodsDataObj goods = new GoodsDataObj();
        goods.id = 1;
        goods.description = "河北磁铁矿 品位62%";
        goods.price = "680";
        return goods;
    }

    @Test
    public void businessMenuOpensBothSearches() throws Exception {
        Activity business = Screens.launch(BusinessActivity.class);
        click(business.findViewById(R.id.rlFindGoods));
        assertEquals(FindGoodsCategoryActivity.class.getName(), nextScreen());
        click(business.findViewById(R.id.rlCustomFindGoods));
        assertEquals(CustomFindGoodsActivity.class.getName(), nextScreen());

        // When logged out, the same entry forwards to login instead.
        LocalCache.getInstance(app).setUserId(-1);
        click(business.findViewById(R.id.rlFindGoods));
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void categoriesShowColoursAndTheirOres() throws Exception {
        final Activity screen = categories();
        Pull2RefreshRecyclerView left = list(screen, R.id.listLeft);
        Pull2RefreshRecyclerView right = list(screen, R.id.listRight);
        assertEquals("铁矿", text(row(left, 0), R.id.tvTypeName));
        // The first colour starts checked, and its ores fill the right list.
        assertTrue(((RadioButton) row(left, 0).findViewById(R.id.tvTypeName)).isChecked());
        assertEquals("磁铁矿", text(row(right, 0), R.id.tvTypeName));

        // Choosing the second colour reloads the right list. Tapping its first ore opens goods
        // with colour 2 and ore 21.
        click(row(left, 1).findViewById(R.id.tvTypeName));
        Screens.waitUntil(() -> "黄铜矿".equals(text(row(list(screen, R.id.listRight), 0), R.id.tvTypeName)));
        assertEquals("辉铜矿", text(row(right, 1), R.id.tvTypeName));
        click(row(right, 0));
        Intent next = nextStarted();
        assertEquals(FindGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("colorCategoryId", 0));
        assertEquals(21, next.getIntExtra("oreId", 0));
    }

    @Test
    public void goodsFollowTheChosenArea() throws Exception {
        final Activity screen = goods(1, 11);
        Pull2RefreshRecyclerView goods = list(screen, R.id.goodsList);
        // The first area is preselected, showing two goods priced per ton.
        assertEquals("河北", text(screen, R.id.tvTypeThird));
        assertEquals(2, rows(goods));
        assertEquals("¥680/吨", text(row(goods, 0), R.id.tvPrice));

        click(screen.findViewById(R.id.llThird));
        assertEquals(View.VISIBLE, visibility(screen, R.id.llThirdType));
        ListView areas = (ListView) screen.findViewById(R.id.lvThirdType);
        Screens.waitUntil(() -> areas.getChildCount() == 2);
        // Picking the second area closes the drop-down, updates the label, and reloads the goods
        // to a single item at 650.
        click(areas.getChildAt(1).findViewById(R.id.tvText));
        assertEquals(View.GONE, visibility(screen, R.id.llThirdType));
        assertEquals("山西", text(screen, R.id.tvTypeThird));
        Screens.waitUntil(() -> rows(list(screen, R.id.goodsList)) == 1 && "¥650/吨".equals(text(row(list(screen, R.id.goodsList), 0), R.id.tvPrice)));

        // goods still points at the same list view, whose first row now holds the item with id 3,
        // passed on as the serializable goods extra.
        click(row(goods, 0));
        assertEquals(3, ((GoodsDataObj) nextStarted().getSerializableExtra("goods")).id);
    }

    @Test
    public void submittingAnOrderRecordsItAndConfirms() throws Exception {
        final Activity order = Screens.launch(new Intent(app, FindGoodSubmitOrderActivity.class).putExtra("goods", seedGoods()));
        assertEquals("河北磁铁矿 品位62%", text(order, R.id.tvZhiBiaoMain));
        // The order screen expects the full-width currency sign, unlike the goods list rows.
        assertEquals("￥680/吨", text(order, R.id.tvPrice));
        // spaces around the quantity are trimmed
        ((EditText) order.findViewById(R.id.etWeight)).setText(" 12 ");
        ((android.widget.TextView) order.findViewById(R.id.tvAddress)).setText("北京市朝阳区建国路88号");
        ((RadioButton) order.findViewById(R.id.rbGetSelf)).setChecked(true);
        // The new order is appended, so its index is the old size.
        int before = server.orders.size();
        click(order.findViewById(R.id.title_bar_right_text));
        // Success appears as a dialog, and the order is already recorded by the time it shows.
        Dialog dialog = shownDialog();
        assertEquals("成功", dialogTitle(dialog));
        JsonObject placed = server.orders.get(before);
        assertEquals(1, placed.get("userId").getAsInt());
        assertEquals("12", placed.get("count").getAsString());
        assertEquals("北京市朝阳区建国路88号", placed.get("address").getAsString());
        assertEquals(1, placed.get("transportType").getAsInt());
        // The total is count times price: 12 times 680 gives 8160. The count arrives trimmed to
        // 12, and self pickup sends transportType 1.
        assertEquals("8160", placed.get("totalPrice").getAsString());
        click(dialog.findViewById(R.id.btn_yes));
        assertFalse(dialog.isShowing());
        assertTrue(order.isFinishing());
    }

    @Test
    public void inputChecksSendNothing() throws Exception {
        Activity order = Screens.launch(new Intent(app, FindGoodSubmitOrderActivity.class).putExtra("goods", seedGoods()));
        ((EditText) order.findViewById(R.id.etWeight)).setText("0");
        // Checks run in order (quantity, then address, then transport type), each stopping the
        // submit with its own toast. A quantity of 0 fails the first.
        click(order.findViewById(R.id.title_bar_right_text));
        assertEquals("请选填写正确的数量", toast());
        ((EditText) order.findViewById(R.id.etWeight)).setText("5");
        click(order.findViewById(R.id.title_bar_right_text));
        assertEquals("请选择收货地址", toast());
        ((android.widget.TextView) order.findViewById(R.id.tvAddress)).setText("北京");
        click(order.findViewById(R.id.title_bar_right_text));
        assertEquals("请选择物流方式", toast());

        // The goods screen without colour and ore extras reports a parameter error, and nothing in
        // this test reached the server.
        Screens.launch(FindGoodsActivity.class);
        assertEquals("参数错误", toast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aRefusedOrderShowsTheServersMessage() throws Exception {
        GoodsDataObj unknown = seedGoods();
        // An id the server doesn't know makes it refuse the order, so its message shows and no
        // confirmation dialog opens.
        unknown.id = 999;
        final Activity order = Screens.launch(new Intent(app, FindGoodSubmitOrderActivity.class).putExtra("goods", unknown));
        ((EditText) order.findViewById(R.id.etWeight)).setText("5");
        ((android.widget.TextView) order.findViewById(R.id.tvAddress)).setText("北京");
        ((RadioButton) order.findViewById(R.id.rbGetOther)).setChecked(true);
        click(order.findViewById(R.id.title_bar_right_text));
        Screens.waitUntil(() -> "商品不存在".equals(toast()));
        assertTrue(noDialogShown());
    }

    @Test
    public void categoriesComeFromTheCacheWhenOffline() throws Exception {
        // A first online load fills the cache. After the server stops, a new screen shows the
        // network error toast yet still lists the three cached colours.
        categories();
        Screens.closeAll();
        server.stop();
        final Activity offline = Screens.launch(FindGoodsCategoryActivity.class);
        Screens.waitUntil(() -> app.getString(R.string.net_request_error_toast).equals(toast()));
        assertEquals(3, rows(list(offline, R.id.listLeft)));
        assertEquals(View.GONE, visibility(offline, R.id.loadingView));
    }

    @Test
    public void anOreWithoutAreasAsksForNoGoods() throws Exception {
        // For colour 2 and ore 22, the screen ends with the network error toast and hides its
        // loading view.
        final Activity screen = Screens.launch(new Intent(app, FindGoodsActivity.class).putExtra("colorCategoryId", 2).putExtra("oreId", 22));
        Screens.waitUntil(() -> app.getString(R.string.net_request_error_toast).equals(toast()));
        assertEquals(View.GONE, visibility(screen, R.id.loadingView));

        // A refused area request shows the server's message, and no category/list request follows.
        server.refuseNext("area/list", 500, "区域读取失败");
        final Activity refused = Screens.launch(new Intent(app, FindGoodsActivity.class).putExtra("colorCategoryId", 1).putExtra("oreId", 11));
        Screens.waitUntil(() -> "区域读取失败".equals(toast()));
        assertEquals(View.GONE, visibility(refused, R.id.loadingView));
        assertTrue(server.requests("category/list").isEmpty());
    }

    @Test
    public void noColoursAskForNoOres() throws Exception {
        // With no colours, the colour list is requested exactly once and the left list stays
        // empty.
        server.colors.clear();
        final Activity screen = Screens.launch(FindGoodsCategoryActivity.class);
        Screens.waitUntil(() -> visibility(screen, R.id.loadingView) == View.GONE);
        assertEquals(0, rows(list(screen, R.id.listLeft)));
        assertEquals(1, server.requests("color/list").size());
    }
}
