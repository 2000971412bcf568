package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

/**
 * Despite its name, this is the load-more handler. Both arguments are ignored.
 */
class MyOrderRefreshListener implements Pull2RefreshRecyclerView.LoadMoreListener {
  final MyOrderActivity activity;

  MyOrderRefreshListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(int first, int second) {
    activity.netRequest.loadMore();
  }
}
