package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

/**
 * Despite its name, this handles pull-down refresh through netRequest.load(false).
 */
class MyLogisticsOrderLoadMoreListener implements RefreshLayout.OnRefreshListener {
  final MyLogisticsOrderActivity activity;

  MyLogisticsOrderLoadMoreListener(MyLogisticsOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.netRequest.load(false);
  }
}
