/*
 * Application subclass that starts Fresco and JPush at launch and ties the push alias to the saved
 * user id.
 */
package com.stone.kuangbaobao.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.stone.kuangbaobao.util.AndroidUtils;

import cn.jpush.android.api.JPushInterface;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        JPushInterface.init(this);
    }

    /**
     * Sets the push alias to the user id once per login.
     */
    public void registerJPushAlias() {
        LocalCache cache = LocalCache.getInstance(this);
        // The flag is set right after setAlias without waiting for any result, so later calls
        // skip; user id 42 gives the alias "42".
        if (AndroidUtils.isLoggedIn(this) && !cache.isRegisteredJPush()) {
            JPushInterface.setAlias(this, String.valueOf(cache.getUserId()));
            cache.setRegisteredJPush(true);
        }
    }
}
