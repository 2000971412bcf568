/*
 * Click listener that finishes the LogisticsGetSuccessActivity it was created with, closing that
 * screen whenever the bound view is clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class LogisticsGetSuccessFinishListener implements View.OnClickListener {
    final LogisticsGetSuccessActivity activity;

    LogisticsGetSuccessFinishListener(LogisticsGetSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
