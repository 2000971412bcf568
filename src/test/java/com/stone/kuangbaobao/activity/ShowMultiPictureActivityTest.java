/*
 * Robolectric tests with native graphics check ShowMultiPictureActivity and the push receiver. The
 * viewer is launched with a list of picture URLs and a start position. Its HackyViewPager's
 * CommonViewPagerAdapter hands out ShowBigImageFragment pages, each holding a ZoomableDraweeView
 * whose ZoomController the tests read. Gestures are built by hand as MotionEvents with explicit
 * times, and the main looper is idled for set durations so the double-tap timeout can run out or
 * not. The last test sends JPush broadcasts and checks that MyReceiver is the only receiver to
 * resolve, that it starts FlashActivity and that it reports opened messages.
 */
package com.stone.kuangbaobao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.ScreenTest;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.adapter.CommonViewPagerAdapter;
import com.stone.kuangbaobao.drawee.ZoomController;
import com.stone.kuangbaobao.drawee.ZoomableDraweeView;
import com.stone.kuangbaobao.fragment.ShowBigImageFragment;
import com.stone.kuangbaobao.reveiver.MyReceiver;
import com.stone.kuangbaobao.view.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The zoomable picture viewer and the push notification receiver. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMultiPictureActivityTest extends ScreenTest {

    /**
     * Builds count picture URLs on the test server; count 3 gives photo0.png to photo2.png. The
     * looper is idled before returning so the pages exist when the caller looks them up.
     */
    private Activity viewer(int count, int position) throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            urls.add(server.baseUrl() + "/images/photo" + i + ".png");
        }
        Activity screen = Screens.launch(new Intent(app, ShowMultiPictureActivity.class)
                .putStringArrayListExtra("imageUrlArray", urls).putExtra("position", position));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static HackyViewPager pager(Activity screen) {
        return (HackyViewPager) screen.findViewById(R.id.vpImages);
    }

    private static View page(Activity screen, int i) {
        // Pages are taken from the adapter's own fragments, not from the pager's child views, so
        // page i is the fragment for item i.
        return ((CommonViewPagerAdapter) pager(screen).getAdapter()).getFragment(i).getView();
    }

    private static ZoomController zoom(Activity screen, int i) {
        return (ZoomController) ((ZoomableDraweeView) page(screen, i).findViewById(R.id.ivImage)).getZoomableController();
    }

    private static void tap(View view, long at) {
        // A single tap at (200, 300): DOWN and then UP 10 ms later, both sharing the same down
        // time.
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 200, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 200, 300, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The viewer with the picture of the page it opened on arrived from the server. */
    private Activity pictureShown(int position) throws Exception {
        Activity screen = viewer(3, position);
        // Zoom being enabled on the start page is taken as the sign that its picture has arrived.
        Screens.waitUntil(() -> zoom(screen, position).isZoomEnabled());
        return screen;
    }

    /** Where the picture stands on the screen now. */
    private static RectF shown(Activity screen, int i) {
        // The image bounds from the drawee hierarchy are mapped through the zoom controller's
        // display matrix, which gives the picture's rectangle on screen after any zoom or pan.
        ZoomableDraweeView image = (ZoomableDraweeView) page(screen, i).findViewById(R.id.ivImage);
        RectF bounds = new RectF();
        image.getHierarchy().getActualImageBounds(bounds);
        zoom(screen, i).getDisplayMatrix().mapRect(bounds);
        return bounds;
    }

    @Test
    public void theViewerOpensAtItsPositionAndCountsPages() throws Exception {
        Activity screen = pictureShown(1);
        assertEquals(3, pager(screen).getAdapter().getCount());
        assertEquals(1, pager(screen).getCurrentItem());
        // The counter reads position + 1, then the total: item 1 of 3 shows "2 - 3".
        assertEquals("2 - 3", text(screen, R.id.tvPageNum));
        assertNotNull(((ZoomableDraweeView) page(screen, 1).findViewById(R.id.ivImage)).getController());

        pager(screen).setCurrentItem(2);
        assertEquals("3 - 3", text(screen, R.id.tvPageNum));
    }

    @Test
    public void aSecureAddressIsAskedOfTheWebNotOfAFile() throws Exception {
        // The https form of the server address is used, and the private imageUri field is read by
        // reflection to show the fragment keeps that URL unchanged.
        String url = server.baseUrl().replace("http://", "https://") + "/images/photo0.png";
        Activity screen = Screens.launch(new Intent(app, ShowMultiPictureActivity.class)
                .putStringArrayListExtra("imageUrlArray", new ArrayList<>(Collections.singletonList(url))));
        shadowOf(Looper.getMainLooper()).idle();
        Field uri = ShowBigImageFragment.class.getDeclaredField("imageUri");
        uri.setAccessible(true);
        assertEquals(url, String.valueOf(uri.get(((CommonViewPagerAdapter) pager(screen).getAdapter()).getFragment(0))));
    }

    @Test
    public void counterBranches() throws Exception {
        // A position of -1 opens on the first item, and a single picture shows an empty counter.
        Activity before = viewer(3, -1);
        assertEquals(0, pager(before).getCurrentItem());
        assertEquals("1 - 3", text(before, R.id.tvPageNum));
        assertEquals("", text(viewer(1, 0), R.id.tvPageNum));
    }

    @Test
    public void aTapClosesAfterTheDoubleTapTimeout() throws Exception {
        Activity screen = viewer(3, 0);
        // After one tap the screen stays open; it closes only when a whole double-tap timeout
        // passes with no second tap.
        tap(page(screen, 0), SystemClock.uptimeMillis());
        assertFalse(screen.isFinishing());
        idle(ViewConfiguration.getDoubleTapTimeout());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDoubleTapTogglesTheZoom() throws Exception {
        Activity screen = pictureShown(0);
        View container = page(screen, 0);
        // Two taps 50 ms apart fall inside the double-tap timeout, so they count as a double tap
        // and set the scale to exactly 1.5. The idle afterwards shows that no single-tap close
        // follows.
        tap(container, SystemClock.uptimeMillis());
        idle(50);
        tap(container, SystemClock.uptimeMillis());
        idle(ViewConfiguration.getDoubleTapTimeout());
        assertFalse(screen.isFinishing());
        assertEquals(1.5f, zoom(screen, 0).getScale(), 0f);
        // Wider than the screen, it covers it; lower than the screen, it is centred.
        RectF picture = shown(screen, 0);
        assertTrue(picture.left <= 0 && picture.right >= container.getWidth());
        // top + bottom equal to the height means the gap above the picture equals the gap below,
        // which is a vertically centred picture.
        assertEquals(container.getHeight(), picture.top + picture.bottom, 0.01f);

        // A second double tap brings the scale back to exactly 1.
        tap(container, SystemClock.uptimeMillis());
        idle(50);
        tap(container, SystemClock.uptimeMillis());
        idle(ViewConfiguration.getDoubleTapTimeout());
        assertEquals(1f, zoom(screen, 0).getScale(), 0f);
    }

    private static MotionEvent.PointerCoords[] coords(float x0, float y0, float x1, float y1) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        return coords;
    }

    @Test
    public void aPinchZoomsThePictureAndADragThenPansIt() throws Exception {
        Activity screen = pictureShown(1);
        HackyViewPager pager = pager(screen);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // The pointer index is shifted into the action bits so that POINTER_DOWN and POINTER_UP
        // refer to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Two fingers 100 apart about the middle spread, 5 px a move each, to 200 apart, then lift.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 110, 235, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, 2, ids, coords(110, 235, 210, 235), 0, 0, 1, 1, 0, 0, 0, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 + step * 10, MotionEvent.ACTION_MOVE, 2, ids, coords(110 - step * 5, 235, 210 + step * 5, 235), 0, 0, 1, 1, 0, 0, 0, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 130, MotionEvent.ACTION_POINTER_UP | second, 2, ids, coords(60, 235, 260, 235), 0, 0, 1, 1, 0, 0, 0, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, 60, 235, 0));
        assertEquals(2f, zoom(screen, 1).getScale(), 0.001f);
        RectF pinched = shown(screen, 1);

        // One finger drags 100 to the left.
        int scroll = pager.getScrollX();
        t += 200;
        // Twenty moves of 5 px take the finger from x 160 to 60, which is 100 px to the left. The
        // picture's left edge must move by exactly that much while the pager stays on item 1 with
        // the same scroll.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 235, 0));
        for (int step = 1; step <= 20; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 160 - step * 5, 235, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 60, 235, 0));
        // The idle runs past the double-tap timeout so that a drag taken for a tap would have
        // closed the screen.
        idle(ViewConfiguration.getDoubleTapTimeout() + 500);
        assertEquals(pinched.left - 100, shown(screen, 1).left, 0.01f);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(scroll, pager.getScrollX());
        assertFalse(screen.isFinishing());
    }

    /** A broadcast as the push SDK sends it: the action, the app's package as its category, a message id. */
    private Intent push(String action, String messageId) {
        // The intent carries the action, the app package as a category and a message id.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_MSG_ID, messageId);
        // Resolving the receivers must find exactly MyReceiver. setPackage then sends the
        // broadcast only to that receiver's package.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        assertEquals(MyReceiver.class.getName(), receivers.get(0).activityInfo.name);
        return intent.setPackage(receivers.get(0).activityInfo.packageName);
    }

    @Test
    public void anOpenedNotificationIsReportedAndStartsTheApp() {
        // openedMessages is a static list, so it is cleared so that entries left by earlier tests
        // are not counted.
        JPushInterface.openedMessages.clear();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "m0"));
        shadowOf(Looper.getMainLooper()).idle();
        // A received notification must start nothing and report nothing.
        assertNull(nextStarted());
        assertTrue(JPushInterface.openedMessages.isEmpty());

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "m1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = nextStarted();
        assertEquals(FlashActivity.class.getName(), launched.getComponent().getClassName());
        // The launch is checked for FLAG_ACTIVITY_NEW_TASK, since the start comes from a broadcast
        // receiver rather than an activity.
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("[m1]", JPushInterface.openedMessages.toString());
    }
}
