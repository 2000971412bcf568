/*
 * Base activity that keeps the application context and the simple class name, and reports page
 * lifecycle to PageAgent and JPushInterface in onResume and onPause. Unless manualStatistics is
 * set, onResume starts a page named after the class and onPause ends it.
 */
package com.stone.kuangbaobao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.analytics.agent.PageAgent;

import cn.jpush.android.api.JPushInterface;

public class BaseActivity extends AppCompatActivity {
    protected Context context;

    /**
     * When true, only the page start and end calls are skipped; PageAgent.onPause and onResume
     * still run.
     */
    protected boolean manualStatistics;

    protected String className;

    protected void setManualStatistics(boolean manual) {
        manualStatistics = manual;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context outlives the activity, so fields holding it do not keep this
        // activity alive.
        context = this.getApplicationContext();

        className = this.getClass().getSimpleName();
        Log.i("test", "statisticsClassName:" + className);
    }

    @Override
    protected void onPause() {
        super.onPause();

        PageAgent.onPause(this);

        if (!manualStatistics) {
            PageAgent.onPageEnd(className);
        }
        JPushInterface.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        PageAgent.onResume(this);

        if (!manualStatistics) {
            PageAgent.onPageStart(className);
        }
        JPushInterface.onResume(this);

    }
}
