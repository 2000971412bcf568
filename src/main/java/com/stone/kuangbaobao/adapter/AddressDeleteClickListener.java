/*
 * Click listener for one address row that passes that row's AddressDataObj to the adapter's action
 * listener as a delete request.
 */
package com.stone.kuangbaobao.adapter;

import android.view.View;

import com.stone.kuangbaobao.model.AddressDataObj;

/**
 * 地址条目的第二按钮点击监听器
 */
class AddressDeleteClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final AddressDataObj address;

    /**
     * The address is fixed when the listener is built, not looked up again on click.
     */
    AddressDeleteClickListener(AddressAdapter adapter, AddressDataObj address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no action listener is set. The listener is read on each click.
        if (adapter.actionListener != null) {
            // Reports the object given at construction, so a row rebound to another address needs
            // a new listener instance.
            adapter.actionListener.onDeleteAddress(address);
        }
    }
}
