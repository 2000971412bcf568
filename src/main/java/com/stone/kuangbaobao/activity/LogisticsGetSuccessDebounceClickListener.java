/*
 * Debounced click handler for LogisticsGetSuccessActivity: ButterKnife's DebouncingOnClickListener
 * filters out rapid repeat clicks, and doClick forwards the remaining ones to the activity's
 * no-argument onClick.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogisticsGetSuccessDebounceClickListener extends DebouncingOnClickListener {
    final LogisticsGetSuccessActivity$$ViewBinder binder;
    final LogisticsGetSuccessActivity activity;

    LogisticsGetSuccessDebounceClickListener(LogisticsGetSuccessActivity$$ViewBinder binder, LogisticsGetSuccessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
