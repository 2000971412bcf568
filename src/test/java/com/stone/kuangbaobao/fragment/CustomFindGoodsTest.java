/*
 * Robolectric tests cover CustomFindGoodsActivity, whose first fragment takes quick requests as
 * text or voice and whose second takes detailed requests through a form. Record-audio permission
 * is granted before each test, and voice takes are made by sending touch events to the record
 * button and idling the main looper for the length of the take. The recorder produces no bytes
 * here, so the test writes the take file itself at the recorder's output path before submitting.
 * Sent requests are read back from server.goodsRequests and uploads from server.uploads. A
 * successful submit shows a dialog whose yes button closes the screen.
 */
package com.stone.kuangbaobao.fragment;

import static com.stone.kuangbaobao.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.activity.CustomFindGoodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 委托找货: quick (text and voice) and detailed requests. */
@RunWith(RobolectricTestRunner.class)
public class CustomFindGoodsTest extends ScreenTest {

    /**
     * Set by open(), and every view helper reads it, so each test must call open() or
     * openDetailed() first.
     */
    private Activity screen;

    @Before
    public void grant() {
        // Granted before every test; withoutThePermissionNothingRecordsUntilGranted denies it
        // again before opening.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private Activity open() throws Exception {
        screen = Screens.launch(CustomFindGoodsActivity.class);
        return screen;
    }

    private CustomQuickFindGoodsFragment quick() {
        // Fragment 0 is the quick page; its recorder field is read directly to check the
        // MediaRecorder's source and output path.
        return (CustomQuickFindGoodsFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
    }

    private View quickView(int id) {
        return quick().getView().findViewById(id);
    }

    private View detailView(int id) {
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(1).getView().findViewById(id);
    }

    private void touch(int action) {
        // Each event uses the current uptime and the point (10, 10) on rlRecord, so DOWN, UP and
        // CANCEL all go to the record button.
        long t = SystemClock.uptimeMillis();
        quickView(R.id.rlRecord).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    private void record(long millis) {
        touch(MotionEvent.ACTION_DOWN);
        // The button is held for millis of looper time, not wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(MotionEvent.ACTION_UP);
    }

    private File take(byte[] bytes) throws Exception {
        // The same file name that holdingRecordsAVoiceNote expects as the recorder's output path.
        File file = new File(app.getFilesDir(), "kbb_record_temp.amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private JsonObject lastRequest() {
        return server.goodsRequests.get(server.goodsRequests.size() - 1);
    }

    private Dialog confirmWhenShown() throws Exception {
        // Fails unless a dialog with the success title is showing, then clicks its yes button.
        Dialog dialog = shownDialog();
        assertEquals("成功", dialogTitle(dialog));
        click(dialog.findViewById(R.id.btn_yes));
        return dialog;
    }

    @Test
    public void tabsSwitchPagesAndTheBackIconCloses() throws Exception {
        open();
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.tabs);
        assertEquals("[快捷找货, 明细找货]", Screens.texts(tabs).toString());
        click(tabs.getChildAt(1));
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        Screens.waitUntil(() -> server.requests("color/second/list").size() == 1 && detailView(R.id.loadingView).getVisibility() == View.GONE);
        click(detailView(R.id.tvType));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(screen.findViewById(R.id.title_bar_left_icon));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTextRequestIsSentAndConfirmed() throws Exception {
        open();
        ((EditText) quickView(R.id.etInputDetail)).setText("求购铁精粉200吨");
        click(quickView(R.id.tvSubmit));
        confirmWhenShown();
        assertTrue(screen.isFinishing());
        JsonObject sent = lastRequest();
        // type true marks a quick request, and with no voice take the recorder field is sent as an
        // empty string.
        assertTrue(sent.get("type").getAsBoolean());
        assertEquals("求购铁精粉200吨", sent.get("demand").getAsString());
        assertEquals("", sent.get("recorder").getAsString());
    }

    @Test
    public void holdingRecordsAVoiceNote() throws Exception {
        open();
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(quick().recorder).getAudioSource());
        assertEquals(new File(app.getFilesDir(), "kbb_record_temp.amr").getAbsolutePath(), shadowOf(quick().recorder).getOutputPath());
        assertEquals("松开 结束", text(quick().getView(), R.id.tvRecordLabel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        touch(MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, quickView(R.id.rlRecordPlay).getVisibility());
        // A 3500 ms hold shows 3 seconds, because the length is counted in whole seconds.
        assertEquals("3 ''", text(quick().getView(), R.id.tvTime));
        assertEquals("按住 录音", text(quick().getView(), R.id.tvRecordLabel));
    }

    @Test
    public void aVoiceRequestUploadsTheTake() throws Exception {
        open();
        record(3500);
        byte[] bytes = "#!AMR\n voice".getBytes("US-ASCII");
        take(bytes);
        click(quickView(R.id.tvSubmit));
        confirmWhenShown();
        JsonObject sent = lastRequest();
        String url = sent.get("recorder").getAsString();
        // The upload is stored under the last path segment of the recorder URL, and its bytes must
        // match the written file. The 3500 ms take is sent with a length of 3.
        assertTrue(Arrays.equals(bytes, server.uploads.get(url.substring(url.lastIndexOf('/') + 1))));
        assertEquals(3, sent.get("recorderLength").getAsInt());
    }

    @Test
    public void theTakePlaysUntilItEnds() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener keeps every MediaPlayer made, so the one used for playback can be
        // checked after the screen closes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        open();
        record(3500);
        File file = take(new byte[]{1, 2, 3});
        // Giving the file a 1000 ms duration lets playback finish inside the 1100 ms idle, and the
        // running animation must stop when it ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(quickView(R.id.rlRecordPlay));
        AnimationDrawable playing = (AnimationDrawable) ((ImageView) quickView(R.id.ivRecordPlay)).getDrawable();
        assertTrue(playing.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(playing.isRunning());
        // closed once the take has ended, the screen releases its player
        Screens.closeAll();
        // The END state shows the player was released when the screen closed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void aDeletedTakeIsNotSent() throws Exception {
        open();
        record(3500);
        // A long click shows the delete icon. Deleting hides both the icon and the take, so a
        // submit with no text and no take is refused with a prompt.
        quickView(R.id.rlRecordPlay).performLongClick();
        assertEquals(View.VISIBLE, quickView(R.id.ivRecordDelete).getVisibility());
        click(quickView(R.id.ivRecordDelete));
        assertEquals(View.GONE, quickView(R.id.ivRecordDelete).getVisibility());
        assertEquals(View.GONE, quickView(R.id.rlRecordPlay).getVisibility());
        click(quickView(R.id.tvSubmit));
        assertEquals("请录制或填写需求", toast());
    }

    @Test
    public void recordingLimits() throws Exception {
        open();
        // A 2500 ms take is rejected as too short, while 3500 ms is kept, so the lower limit lies
        // between those two values.
        record(2500);
        assertEquals("录音过短", toast());
        assertEquals(View.GONE, quickView(R.id.rlRecordPlay).getVisibility());

        touch(MotionEvent.ACTION_DOWN);
        // Holding for 61 s with no UP still ends the take at 60 s and keeps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, quickView(R.id.rlRecordPlay).getVisibility());
        assertEquals("60 ''", text(quick().getView(), R.id.tvTime));

        // A later take that is too short or cancelled has overwritten the kept one.
        record(2500);
        assertEquals(View.GONE, quickView(R.id.rlRecordPlay).getVisibility());
        record(3500);
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_CANCEL);
        assertEquals(View.GONE, quickView(R.id.rlRecordPlay).getVisibility());
    }

    private void openDetailed() throws Exception {
        open();
        click(((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1));
        // The form is ready once color/second/list has been asked for once and the loading view is
        // hidden.
        Screens.waitUntil(() -> detailView(R.id.loadingView).getVisibility() == View.GONE && server.requests("color/second/list").size() == 1);
    }

    private GridView openTypes() {
        click(detailView(R.id.tvType));
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gridview);
        // populateItems makes the dialog's grid build its cell views, so getChildAt returns real
        // cells.
        shadowOf(grid).populateItems();
        return grid;
    }

    private void pickType(int... cells) {
        GridView grid = openTypes();
        // Every listed cell is clicked in order before confirming, which is how the test checks
        // that only one choice stays.
        for (int cell : cells) {
            click(grid.getChildAt(cell).findViewById(R.id.grid_btn));
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    @Test
    public void aDetailedRequestIsSentAndConfirmed() throws Exception {
        openDetailed();
        pickType(1);
        assertEquals("赤铁矿", text(detailView(R.id.tvType), R.id.tvType));
        ((EditText) detailView(R.id.etInclusionType)).setText("硫<0.3%");
        ((EditText) detailView(R.id.etSendAddress)).setText("唐山港");
        ((EditText) detailView(R.id.etWeight)).setText("30");
        click(detailView(R.id.tvSubmit));
        confirmWhenShown();
        assertTrue(screen.isFinishing());
        JsonObject sent = lastRequest();
        assertFalse(sent.get("type").getAsBoolean());
        assertEquals("赤铁矿", sent.get("oreType").getAsString());
        assertEquals("硫<0.3%", sent.get("zazhi").getAsString());
        assertEquals("唐山港", sent.get("address").getAsString());
        assertEquals("30", sent.get("weight").getAsString());
    }

    @Test
    public void theDetailedFormChecksInOrder() throws Exception {
        openDetailed();
        // The checks run in a fixed order: type, impurity spec, address, then weight. Each one
        // must fail alone before the next field is filled.
        click(detailView(R.id.tvSubmit));
        assertEquals("请选择分类", toast());
        pickType(0);
        click(detailView(R.id.tvSubmit));
        assertEquals("请填写杂质规格", toast());
        ((EditText) detailView(R.id.etInclusionType)).setText("硫<0.3%");
        click(detailView(R.id.tvSubmit));
        assertEquals("请填写发货地址", toast());
        ((EditText) detailView(R.id.etSendAddress)).setText("唐山港");
        // Empty, zero, a leading zero and a decimal are all rejected as weights, and none of the
        // attempts may reach goods/add.
        for (String weight : new String[]{"", "0", "05", "2.5"}) {
            ((EditText) detailView(R.id.etWeight)).setText(weight);
            click(detailView(R.id.tvSubmit));
            assertEquals("请正确填写重量", toast());
        }
        assertTrue(server.requests("goods/add").isEmpty());
    }

    @Test
    public void theTypeDialogKeepsOneChoice() throws Exception {
        openDetailed();
        // Clicking cell 0 and then cell 1 must leave only the second item chosen; the reopened
        // dialog shows cell 0 unchecked and cell 1 checked, and cancel keeps that choice.
        pickType(0, 1);
        assertEquals("赤铁矿", text(detailView(R.id.tvType), R.id.tvType));
        GridView grid = openTypes();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(((CheckBox) grid.getChildAt(0).findViewById(R.id.grid_btn)).isChecked());
        assertTrue(((CheckBox) grid.getChildAt(1).findViewById(R.id.grid_btn)).isChecked());
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        assertEquals("赤铁矿", text(detailView(R.id.tvType), R.id.tvType));

        // The first cell reused for the chosen second item, as the grid does on a scroll,
        // leaves the choice alone.
        grid = openTypes();
        // Binding item 1 into the view of cell 0 copies the way a grid reuses a cell on scroll.
        // Confirming afterwards must still give the second item.
        grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("赤铁矿", text(detailView(R.id.tvType), R.id.tvType));
    }

    @Test
    public void withoutThePermissionNothingRecordsUntilGranted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        open();
        // Opening without the permission asks for record audio; its request code is kept so the
        // result can be delivered by hand.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(screen).getLastRequestedPermission().requestCode;
        touch(MotionEvent.ACTION_DOWN);
        // Pressing the button while not granted must create no recorder, and a denied result shows
        // the never-ask-again message.
        assertEquals(null, quick().recorder);
        screen.onRequestPermissionsResult(code, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_record_never_askagain), toast());

        Screens.closeAll();
        open();
        code = shadowOf(screen).getLastRequestedPermission().requestCode;
        // After a reopen, the permission is granted and the result is delivered, so the next press
        // creates a recorder.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(code, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        touch(MotionEvent.ACTION_DOWN);
        assertTrue(quick().recorder != null);
    }

    @Test
    public void aRefusedRequestShowsTheMessage() throws Exception {
        // With user id 77 in the local cache, the server refuses the request. The screen shows the
        // server's message as a toast, hides the loading view and shows no dialog.
        com.stone.kuangbaobao.app.LocalCache.getInstance(app).setUserId(77);
        open();
        ((EditText) quickView(R.id.etInputDetail)).setText("求购");
        click(quickView(R.id.tvSubmit));
        Screens.waitUntil(() -> "用户不存在".equals(toast()));
        assertEquals(View.GONE, quickView(R.id.loadingView).getVisibility());
        assertTrue(noDialogShown());
    }
}
