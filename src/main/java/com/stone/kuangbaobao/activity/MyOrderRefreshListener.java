/*
 * Refresh callback bound to one MyOrderActivity. Each pull goes to its netRequest, which must
 * exist when the layout fires.
 */
package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

/**
 * The pull-down refresh handler, calling load(false).
 */
class MyOrderRefreshListener implements RefreshLayout.OnRefreshListener {
  final MyOrderActivity activity;

  MyOrderRefreshListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.netRequest.load(false);
  }
}
