/*
 * Click listener for one address row that sends that row's AddressDataObj to the adapter's action
 * listener for editing.
 */
package com.stone.kuangbaobao.adapter;

import android.view.View;

import com.stone.kuangbaobao.model.AddressDataObj;

/**
 * 地址条目的第一按钮点击监听器
 */
class AddressEditClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressDataObj address;

    /**
     * The address is fixed when the listener is built.
     */
    AddressEditClickListener(AddressAdapter adapter, AddressDataObj address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no action listener is set.
        if (adapter.actionListener != null) {
            // adapter.actionListener is read at click time, so a listener set after binding still
            // receives the click.
            adapter.actionListener.onEditAddress(address);
        }
    }
}
