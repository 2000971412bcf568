package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

/**
 * Handles load-more. Both arguments are ignored and paging is left to
 * netRequest.
 */
class MyLogisticsOrderLoadMoreListener implements Pull2RefreshRecyclerView.LoadMoreListener {
  final MyLogisticsOrderActivity activity;

  MyLogisticsOrderLoadMoreListener(MyLogisticsOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(int first, int second) {
    activity.netRequest.loadMore();
  }
}
