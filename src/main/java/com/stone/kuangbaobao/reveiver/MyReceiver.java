/*
 * Receives push broadcasts from the JPush SDK and branches on the intent action. Only the
 * notification-opened branch does any work; the other recognised actions fall into empty branches.
 */
package com.stone.kuangbaobao.reveiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.stone.kuangbaobao.util.AndroidUtils;

/**
 * Jpush广播
 *
 */

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras are read once up front but are used only in the notification-opened branch.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //JPush上报通知点击事件。
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
            // After the open is reported with the message id taken from the extras, the app is
            // launched by its package name, so tapping a notification lands in it.
            AndroidUtils.startApp(context, "com.stone.kuangbaobao");//启动app

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {

        }
    }

}
