/*
 * Handles the secondary action of one driver order row. On click it passes the view, the order's
 * transportId and the row position to the adapter's actionListener through onSecondaryClick.
 * Nothing happens while no actionListener is set.
 */
package com.stone.kuangbaobao.adapter;

import android.view.View;

import com.stone.kuangbaobao.model.DriverListItemsObj;

class DriverOrderSecondaryClickListener implements View.OnClickListener {

    final MyLogisticsOrderAdapter adapter;
    final DriverListItemsObj driverOrder;
    final int position;

    DriverOrderSecondaryClickListener(MyLogisticsOrderAdapter adapter, DriverListItemsObj driverOrder, int position) {
        this.adapter = adapter;
        this.driverOrder = driverOrder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onSecondaryClick(v, driverOrder.transportId, position);
        }
    }

}
