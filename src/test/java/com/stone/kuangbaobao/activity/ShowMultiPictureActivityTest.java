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
import android.graphics.Matrix;
import android.graphics.PointF;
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
import com.stone.kuangbaobao.drawee.TransformGestureHandler;
import com.stone.kuangbaobao.drawee.ZoomController;
import com.stone.kuangbaobao.drawee.ZoomableDraweeView;
import com.stone.kuangbaobao.reveiver.MyReceiver;
import com.stone.kuangbaobao.view.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The zoomable picture viewer and the push notification receiver. */
@RunWith(RobolectricTestRunner.class)
public class ShowMultiPictureActivityTest extends ScreenTest {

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
        return ((CommonViewPagerAdapter) pager(screen).getAdapter()).getFragment(i).getView();
    }

    private static ZoomController zoom(Activity screen, int i) {
        return (ZoomController) ((ZoomableDraweeView) page(screen, i).findViewById(R.id.ivImage)).getmZoomableController();
    }

    private static void tap(View view, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 200, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_UP, 200, 300, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theViewerOpensAtItsPositionAndCountsPages() throws Exception {
        Activity screen = viewer(3, 1);
        assertEquals(3, pager(screen).getAdapter().getCount());
        assertEquals(1, pager(screen).getCurrentItem());
        assertEquals("2 - 3", text(screen, R.id.tvPageNum));
        assertNotNull(((ZoomableDraweeView) page(screen, 1).findViewById(R.id.ivImage)).getController());

        pager(screen).setCurrentItem(2);
        assertEquals("3 - 3", text(screen, R.id.tvPageNum));
    }

    @Test
    public void counterBranches() throws Exception {
        Activity before = viewer(3, -1);
        assertEquals(0, pager(before).getCurrentItem());
        assertEquals("1 - 3", text(before, R.id.tvPageNum));
        assertEquals("", text(viewer(1, 0), R.id.tvPageNum));
    }

    @Test
    public void aTapClosesAfterTheDoubleTapTimeout() throws Exception {
        Activity screen = viewer(3, 0);
        tap(page(screen, 0), SystemClock.uptimeMillis());
        assertFalse(screen.isFinishing());
        idle(ViewConfiguration.getDoubleTapTimeout());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDoubleTapTogglesTheZoom() throws Exception {
        Activity screen = viewer(3, 0);
        View container = page(screen, 0);
        tap(container, SystemClock.uptimeMillis());
        idle(50);
        tap(container, SystemClock.uptimeMillis());
        idle(ViewConfiguration.getDoubleTapTimeout());
        assertFalse(screen.isFinishing());
        assertEquals(1.5f, zoom(screen, 0).getScale(), 0f);

        tap(container, SystemClock.uptimeMillis());
        idle(50);
        tap(container, SystemClock.uptimeMillis());
        idle(ViewConfiguration.getDoubleTapTimeout());
        assertEquals(1f, zoom(screen, 0).getScale(), 0f);
    }

    /** Two fingers from (400,800)/(600,800) spreading to (300,800)/(700,800), then lifted. */
    private static MotionEvent[] pinch() {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        return new MotionEvent[]{
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 800, 0),
                MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, 2, ids, coords(400, 800, 600, 800), 0, 0, 1, 1, 0, 0, 0, 0),
                MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 2, ids, coords(300, 800, 700, 800), 0, 0, 1, 1, 0, 0, 0, 0),
                MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_POINTER_UP | second, 2, ids, coords(300, 800, 700, 800), 0, 0, 1, 1, 0, 0, 0, 0),
                MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 800, 0)};
    }

    private static MotionEvent.PointerCoords[] coords(float x0, float y0, float x1, float y1) {
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        return coords;
    }

    private static ZoomController loaded(ZoomController zoom, RectF image) {
        zoom.setImageBounds(image);
        zoom.setContentBounds(new RectF(0, 0, 1080, 1920));
        zoom.setZoomEnabled(true);
        return zoom;
    }

    @Test
    public void aPinchScalesAboutTheFingersAndIsNoTap() throws Exception {
        ZoomController zoom = loaded(new ZoomController(TransformGestureHandler.create()), new RectF(0, 0, 1080, 1920));
        MotionEvent[] pinch = pinch();
        for (int i = 0; i < 3; i++) {
            zoom.onTouchEvent(pinch[i]);
        }
        assertEquals(2f, zoom.getScale(), 0.001f);
        float[] point = {500, 800};
        zoom.getDisplayMatrix().mapPoints(point);
        assertEquals(500f, point[0], 0.01f);
        assertEquals(800f, point[1], 0.01f);

        Activity screen = viewer(3, 0);
        for (MotionEvent event : pinch()) {
            page(screen, 0).dispatchTouchEvent(event);
        }
        idle(ViewConfiguration.getDoubleTapTimeout() + 100);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void zoomingToAPointKeepsTheImageOverTheScreen() {
        ZoomController zoom = loaded(new ZoomController(TransformGestureHandler.create()), new RectF(300, 0, 780, 1920));
        zoom.zoomToPoint(2.25f, new PointF());
        assertEquals(2.25f, zoom.getScale(), 0f);
        RectF mapped = new RectF();
        Matrix matrix = zoom.getDisplayMatrix();
        matrix.mapRect(mapped, new RectF(300, 0, 780, 1920));
        assertEquals(new RectF(0, 0, 1080, 4320), mapped);
    }

    /** A broadcast as the push SDK sends it: the action, the app's package as its category, a message id. */
    private Intent push(String action, String messageId) {
        Intent intent = new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_MSG_ID, messageId);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        assertEquals(MyReceiver.class.getName(), receivers.get(0).activityInfo.name);
        return intent.setPackage(receivers.get(0).activityInfo.packageName);
    }

    @Test
    public void anOpenedNotificationIsReportedAndStartsTheApp() {
        JPushInterface.openedMessages.clear();
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "m0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertTrue(JPushInterface.openedMessages.isEmpty());

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "m1"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = nextStarted();
        assertEquals(FlashActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("[m1]", JPushInterface.openedMessages.toString());
    }
}
