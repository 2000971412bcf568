package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

/**
 * Despite its name, this is the pull-down refresh handler, calling load(false).
 */
class MyOrderLoadMoreListener implements RefreshLayout.OnRefreshListener {
  final MyOrderActivity activity;

  MyOrderLoadMoreListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.netRequest.load(false);
  }
}
