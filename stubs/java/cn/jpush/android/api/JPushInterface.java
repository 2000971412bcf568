// Stand-in for the JPush push SDK (a push service, not rebuilt here): the constants and calls the
// app uses. It records and logs what it is asked; it sends and receives nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String TAG = "JPushStandIn";

    /** The last alias set, and the message ids reported as opened. */
    public static String alias;
    /**
     * JPush's own class has no such readable fields. Here the list only grows, since nothing in
     * this class clears it, and alias keeps its value across tests unless a caller resets it.
     */
    public static final List<String> openedMessages = new ArrayList<>();

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void setAlias(Context context, String newAlias) {
        alias = newAlias;
        Log.i(TAG, "setAlias " + newAlias);
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        openedMessages.add(msgId);
        Log.i(TAG, "reportNotificationOpened " + msgId);
    }
}
