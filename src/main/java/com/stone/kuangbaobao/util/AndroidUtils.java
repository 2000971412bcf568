/*
 * Static Android helpers for screen measures, login state, connectivity, URIs and opening another
 * installed app. The only shared state is the public static clearWebCookies flag.
 */
package com.stone.kuangbaobao.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.stone.kuangbaobao.app.LocalCache;

public class AndroidUtils {

    /** When set, the next CustomWebView clears the WebView's cookies once. */
    public static boolean clearWebCookies;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A user counts as logged in only when the stored id is above zero, so 0 or a negative id
     * means logged out.
     */
    public static boolean isLoggedIn(Context context) {
        return LocalCache.getInstance(context).getUserId() > 0;
    }

    /** The active network's ConnectivityManager.TYPE_*, or -1 without one. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either a missing service or no active network ends up as -1.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    public static Uri parseUri(String uri) {
        return Uri.parse(uri);
    }

    public static void startApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity, and then nothing is
        // started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets the start work from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
