/*
 * Row tap callback; the name argument lets one listener serve several adapters.
 */
package com.stone.kuangbaobao.listener;

import android.view.View;

/**
 * Reports a tapped item with its position and the name of the adapter it came from.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, String name);
}
