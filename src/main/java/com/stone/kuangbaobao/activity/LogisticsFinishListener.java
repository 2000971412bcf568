/*
 * Click listener that closes the LogisticsActivity it holds by calling finish when the view is
 * clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class LogisticsFinishListener implements View.OnClickListener {
    final LogisticsActivity activity;

    LogisticsFinishListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
