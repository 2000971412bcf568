/*
 * Drives Robolectric activities the way the system would. startApp launches the launcher activity,
 * moves the clock three seconds past the splash and launches whatever the splash started. Every
 * launch is recorded in OPEN so that closeAll can tear the screens down in reverse order and reset
 * EventBus's default instance between tests. waitUntil, click and pullDown pump the main looper so
 * that posted work and replies from background threads get handled; texts and writePng read what a
 * screen shows.
 */
package com.stone.kuangbaobao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test-side host helpers: launch screens as the app does, wait for server replies, read screens.
 */
public final class Screens {

    private Screens() {
    }

    /** Launches the manifest's launcher activity and runs the clock past the splash. */
    public static Activity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, just as a tap on the home screen would find
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = launch(launch);
        // The main looper's clock is paused, so it is moved forward by hand for the splash's
        // delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return launch(shadowOf(splash).getNextStartedActivity());
    }

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Builds and shows the activity an intent names, as the system would start it. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component name, so the intent has to name its
        // target explicitly.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        OPEN.add(controller);
        // setup takes the activity through create, start and resume and makes it visible.
        return controller.setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) throws ClassNotFoundException {
        return cls.cast(launch(new Intent(RuntimeEnvironment.getApplication(), cls)));
    }

    /** Destroys the screens a test opened, so that none of them answers the next test's replies. */
    public static void closeAll() {
        // Lets ButterKnife's debounce re-enable run: its flag is static and outlives the test.
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first, the way a back stack unwinds.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the test
            }
        }
        OPEN.clear();
        // A reply still queued for the main looper is dropped with it between tests, which would
        // leave EventBus's main-thread poster waiting forever: the next test starts a fresh bus.
        try {
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static field null, the next EventBus.getDefault builds a new bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a user would, letting the tap's posted work run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The 10-second limit is wall-clock time; the condition is checked after every idle, and
        // the 20 ms sleep gives the background threads time to run.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Drags the list down from its top, as a pull-to-refresh, and lets the spinner finish. */
    public static void pullDown(SwipeRefreshLayout layout) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        // All events share one down time t; the event times grow with y so the drag has a speed.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Twenty moves of 30 px, from 30 down to 600, carry the drag well past the distance that
        // starts a refresh.
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, 100, 600, 0));
        // A drag that stays too short or is intercepted below leaves the layout not refreshing.
        if (!layout.isRefreshing()) {
            throw new AssertionError("the drag started no refresh");
        }
        finishSpinner(layout);
    }

    /**
     * Ends the pull-to-refresh spinner's move as a drawn frame would: the host draws no frames, so
     * the spinner view never hears that its animation ended.
     */
    private static void finishSpinner(SwipeRefreshLayout layout) throws Exception {
        // One simulated second lets the spinner's posted animation steps run before its end is
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        // View.onAnimationEnd is protected, so it is reached through reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(layout));
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the rest are collected depth-first, which is the layout order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window has to be laid out already, because a width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
