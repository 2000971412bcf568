/*
 * Load-more callback for the pull-to-refresh list that hands paging to the
 * MyCustomFindGoodsListActivity's data loader.
 */
package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

/**
 * Both onLoadMore arguments are ignored. Which page loads next is left entirely to dataLoader.
 */
class MyCustomFindGoodsLoadMoreListener implements Pull2RefreshRecyclerView.LoadMoreListener {
  final MyCustomFindGoodsListActivity activity;

  MyCustomFindGoodsLoadMoreListener(MyCustomFindGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(int first, int second) {
    // dataLoader is read at call time, so it has to exist before the first load-more request.
    activity.dataLoader.loadMore();
  }
}
