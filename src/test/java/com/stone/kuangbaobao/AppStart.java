/*
 * Runs the app's launch under Robolectric against the in-process stub server and waits until the
 * top ViewPager has an adapter. It then prints the shown texts, compares the banner count with the
 * server's list and draws the window to a PNG. It makes no assertions, and native graphics mode
 * gives the PNG real pixels. The server is stopped in finally so that a failure does not leave it
 * running.
 */
package com.stone.kuangbaobao;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.ApiServer;

/**
 * The start (see README): the stub server in-process, the launcher activity past the splash, the
 * banner reply; prints the screen's texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer().start();
        try {
            // Returns the screen the splash opened, once three simulated seconds have passed.
            final Activity screen = Screens.startApp();
            // The banner reply arrives on another thread, so this pumps the main looper until the
            // adapter is set, for up to 10 seconds.
            Screens.waitUntil(() -> ((ViewPager) screen.findViewById(R.id.mvp_top)).getAdapter() != null);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : Screens.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            ViewPager banners = (ViewPager) screen.findViewById(R.id.mvp_top);
            // A shown count lower than the server's count means some banners were not used.
            System.out.println("Banners shown: " + banners.getAdapter().getCount() + " (server has " + server.banners.size() + ")");
            File png = new File("target/start-screen.png");
            Screens.writePng(screen, png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
