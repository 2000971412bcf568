/*
 * Forwards a tap on a logistics row to the adapter's getOrderListener as onGetOrder, using the
 * position fixed when this listener was made. With no listener set, the tap is dropped.
 */
package com.stone.kuangbaobao.adapter;

import android.view.View;

class LogisticsItemClickListener implements View.OnClickListener {

    final LogisticsAdapter adapter;
    final int position;

    LogisticsItemClickListener(LogisticsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.getOrderListener != null) {
            adapter.getOrderListener.onGetOrder(position);
        }
    }
}
