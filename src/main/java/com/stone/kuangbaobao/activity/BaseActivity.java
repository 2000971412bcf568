package com.stone.kuangbaobao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class BaseActivity extends AppCompatActivity {
    protected Context context;

    protected boolean manualStatistics;

    protected String className;

    protected void setManualStatistics(boolean manual) {
        manualStatistics = manual;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this.getApplicationContext();

        className = this.getClass().getSimpleName();
        Log.i("test", "statisticsClassName:" + className);
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.d.a.b_2.a(this);

        if (!manualStatistics) {
            com.d.a.b_2.b(className);
        }
        JPushInterface.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        com.d.a.b_2.b(this);

        if (!manualStatistics) {
            com.d.a.b_2.a(className);
        }
        JPushInterface.onResume(this);

    }
}
