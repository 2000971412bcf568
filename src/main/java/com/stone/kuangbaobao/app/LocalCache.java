/*
 * Thin wrapper over one private SharedPreferences file holding the login state; each getter reads
 * the file and each setter writes a single key.
 */
package com.stone.kuangbaobao.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息：用户 id（小于等于 0 表示未登录）、手机号、是否已注册推送别名
 */
public class LocalCache {

    private static final String PREFS = "kuangbaobao";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PHONE_NUM = "phoneNum";
    private static final String KEY_REGISTERED_JPUSH = "registeredJPush";

    private final SharedPreferences preferences;

    private LocalCache(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call; all of them share the same preferences file, so values
     * written through one are seen by the others.
     */
    public static LocalCache getInstance(Context context) {
        return new LocalCache(context);
    }

    public int getUserId() {
        // Returns -1 when no id was ever saved, which counts as logged out.
        return preferences.getInt(KEY_USER_ID, -1);
    }

    public void setUserId(int userId) {
        // apply() writes to disk in the background; later reads in this process already see the
        // new value.
        preferences.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getPhoneNum() {
        return preferences.getString(KEY_PHONE_NUM, "");
    }

    public void setPhoneNum(String phoneNum) {
        preferences.edit().putString(KEY_PHONE_NUM, phoneNum).apply();
    }

    public boolean isRegisteredJPush() {
        return preferences.getBoolean(KEY_REGISTERED_JPUSH, false);
    }

    public void setRegisteredJPush(boolean registered) {
        preferences.edit().putBoolean(KEY_REGISTERED_JPUSH, registered).apply();
    }
}
