/*
 * Receives each scroll-state change and scroll delta from the RecyclerView, forwarded unchanged by
 * ScrollListener.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.support.v7.widget.RecyclerView;

public interface ScrollCallbacks {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
