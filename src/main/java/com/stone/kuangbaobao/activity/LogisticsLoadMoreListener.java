/*
 * Load-more callback for the pull-to-refresh list that delegates paging to the LogisticsActivity's
 * request object.
 */
package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

/**
 * curPage and pageSize are ignored; request.loadMore decides the next page.
 */
class LogisticsLoadMoreListener implements Pull2RefreshRecyclerView.LoadMoreListener {
    final LogisticsActivity activity;

    LogisticsLoadMoreListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    //加载更多回调
    @Override
    public void onLoadMore(int curPage, int pageSize) {
        // Reads activity.request on every call, so it has to be set before the list first asks for
        // more.
        activity.request.loadMore();
    }
}
