/*
 * Callback for a click on a list item's view at a position.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.view.View;

/**
 * 列表item点击事件
 */
public interface ItemClickListener {
    void onItemClick(View itemView, int position);
}
