/*
 * Click listener that ends the LogisticsFromActivity passed to its constructor by calling finish
 * on every click.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class LogisticsFromFinishListener implements View.OnClickListener {
    final LogisticsFromActivity activity;

    LogisticsFromFinishListener(LogisticsFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
