/*
 * Refresh callback bound to one MyLogisticsOrderActivity. Each pull goes to that activity's
 * netRequest, so netRequest must be set before the layout can fire.
 */
package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

/**
 * Handles pull-down refresh through netRequest.load(false).
 */
class MyLogisticsOrderRefreshListener implements RefreshLayout.OnRefreshListener {
  final MyLogisticsOrderActivity activity;

  MyLogisticsOrderRefreshListener(MyLogisticsOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.netRequest.load(false);
  }
}
