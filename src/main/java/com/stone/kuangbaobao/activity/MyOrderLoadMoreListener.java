/*
 * Forwards each load-more event from the pull-to-refresh list to MyOrderActivity's
 * netRequest.loadMore. Page tracking is left to netRequest, which must be set before scrolling
 * starts.
 */
package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

/**
 * The load-more handler. Both arguments are ignored.
 */
class MyOrderLoadMoreListener implements Pull2RefreshRecyclerView.LoadMoreListener {
  final MyOrderActivity activity;

  MyOrderLoadMoreListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(int first, int second) {
    activity.netRequest.loadMore();
  }
}
