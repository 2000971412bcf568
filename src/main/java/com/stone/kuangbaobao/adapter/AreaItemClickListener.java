/*
 * Reports a tap on an area row to the adapter's OnItemClickListener. It passes the tapped view,
 * the position fixed at bind time and the tag "ThirdTypeAdapter", and does nothing while no
 * listener is set.
 */
package com.stone.kuangbaobao.adapter;

import android.view.View;

class AreaItemClickListener implements View.OnClickListener {

    final AreaAdapter adapter;
    final int position;

    AreaItemClickListener(AreaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, position, "ThirdTypeAdapter");
        }
    }
}
