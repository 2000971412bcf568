/*
 * Drives the address list screen against the server's address records in two modes. In managing
 * mode, rows carry edit and delete buttons. In picking mode, opened from an order, tapping a row
 * returns that address. Each test starts from manager(), moves through the editor screen, then
 * waits again for the list to refresh. Adds, edits and deletes are checked in two places: in
 * server.addresses and in the rows on screen.
 */
package com.stone.kuangbaobao.activity;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.model.GoodsDataObj;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest extends ScreenTest {

    /**
     * Returns only once the rendered row count equals the server's address count, so no test reads
     * a half-loaded list. With two seeded addresses, it waits for both rows.
     */
    private Activity manager() throws Exception {
        final Activity manager = Screens.launch(AddressManagerActivity.class);
        Screens.waitUntil(() -> rows(addresses(manager)) == userAddresses());
        return manager;
    }

    private static Pull2RefreshRecyclerView addresses(Activity manager) {
        return list(manager, R.id.rvAddressListView);
    }

    private int userAddresses() {
        return server.addresses.size();
    }

    @Test
    public void listsTheUsersAddressesWithTheirButtons() throws Exception {
        Activity manager = manager();
        assertEquals(2, rows(addresses(manager)));
        View row = row(addresses(manager), 1);
        assertEquals(server.addresses.get(1).get("address").getAsString(), text(row, R.id.tvAddress));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llButtons).getVisibility());
        click(row);
        assertFalse(manager.isFinishing());
    }

    @Test
    public void addingAnAddressReloadsTheList() throws Exception {
        final Activity manager = manager();
        click(manager.findViewById(R.id.title_bar_right_text));
        // The add button opens the editor with no extras at all, unlike the edit path, which
        // passes type and id.
        Intent add = nextStarted();
        assertEquals(AddressUpdateActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());

        final Activity editor = Screens.launch(add);
        ((EditText) editor.findViewById(R.id.etInputAddress)).setText("天津市滨海新区港口路1号");
        click(editor.findViewById(R.id.tvSubmit));
        // Waits for the editor to close and for a third row together, since the row appears only
        // after the new address is saved.
        Screens.waitUntil(() -> editor.isFinishing() && rows(addresses(manager)) == 3);
        assertEquals("操作成功", toast());
        assertEquals("天津市滨海新区港口路1号", server.addresses.get(2).get("address").getAsString());
        assertEquals("天津市滨海新区港口路1号", text(row(addresses(manager), 2), R.id.tvAddress));
    }

    @Test
    public void editingChangesTheRow() throws Exception {
        final Activity manager = manager();
        click(row(addresses(manager), 0).findViewById(R.id.tvModify));
        Intent edit = nextStarted();
        JsonObject first = server.addresses.get(0);
        // Editing passes type 1 plus the row's address and id, and the editor prefills its input
        // from that address.
        assertEquals(1, edit.getIntExtra("type", 0));
        assertEquals(first.get("address").getAsString(), edit.getStringExtra("address"));
        assertEquals(first.get("id").getAsString(), edit.getStringExtra("addressId"));

        final Activity editor = Screens.launch(edit);
        EditText input = (EditText) editor.findViewById(R.id.etInputAddress);
        assertEquals(first.get("address").getAsString(), input.getText().toString());
        input.setText("北京市海淀区中关村大街1号");
        click(editor.findViewById(R.id.tvSubmit));
        // These are two separate waits: the editor finishes first, and the row text changes only
        // once the following reload lands.
        Screens.waitUntil(() -> editor.isFinishing());
        Screens.waitUntil(() -> text(row(addresses(manager), 0), R.id.tvAddress).equals("北京市海淀区中关村大街1号"));
        assertEquals("北京市海淀区中关村大街1号", server.addresses.get(0).get("address").getAsString());
    }

    @Test
    public void deletingEveryRowLeavesTheNoDataWarning() throws Exception {
        final Activity manager = manager();
        // Deletes from the top twice, once per seeded address. After each tap, both the server
        // count and the row count must drop to left, which goes 1 then 0.
        for (int left = 1; left >= 0; left--) {
            click(row(addresses(manager), 0).findViewById(R.id.tvDel));
            // Copies left into a final local because the lambda can't capture a loop variable the
            // loop keeps changing.
            final int expected = left;
            Screens.waitUntil(() -> server.addresses.size() == expected && rows(addresses(manager)) == expected);
            assertEquals("操作成功", toast());
        }
        assertEquals(View.VISIBLE, visibility(manager, R.id.noDataWarn));
    }

    @Test
    public void pickingAnAddressFillsTheOrder() throws Exception {
        GoodsDataObj goods = new GoodsDataObj();
        goods.id = 1;
        goods.description = "河北磁铁矿 品位62%";
        goods.price = "680";
        // Reaching the address screen through the order screen opens it in picking mode, marked by
        // the SUBMIT type extra.
        Activity order = Screens.launch(new Intent(app, FindGoodSubmitOrderActivity.class).putExtra("goods", goods));
        click(order.findViewById(R.id.tvAddress));
        Intent pick = nextStarted();
        assertEquals("SUBMIT", pick.getStringExtra("type"));

        final Activity manager = Screens.launch(pick);
        Screens.waitUntil(() -> rows(addresses(manager)) == 2);
        View row = row(addresses(manager), 1);
        // In picking mode the row's buttons are hidden, and a tap closes the screen and writes the
        // address into the order's address field.
        assertEquals(View.GONE, row.findViewById(R.id.llButtons).getVisibility());
        click(row);
        assertTrue(manager.isFinishing());
        assertEquals(server.addresses.get(1).get("address").getAsString(), text(order, R.id.tvAddress));
    }

    @Test
    public void blankAddressIsRefusedAndTheLoggedOutAreSentToLogin() throws Exception {
        Activity editor = Screens.launch(AddressUpdateActivity.class);
        click(editor.findViewById(R.id.tvSubmit));
        assertEquals("地址内容不能为空", toast());
        // The empty input is refused before any request goes out.
        assertTrue(server.requests().isEmpty());

        // A user id of -1 counts as logged out, so the list screen forwards to login without
        // asking the server for anything.
        com.stone.kuangbaobao.app.LocalCache.getInstance(app).setUserId(-1);
        Screens.launch(AddressManagerActivity.class);
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(server.requests().isEmpty());
    }
}
