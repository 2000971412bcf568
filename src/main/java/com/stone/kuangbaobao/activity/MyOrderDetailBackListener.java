/*
 * Back-click listener that finishes the MyOrderDetailActivity it holds, whatever view was clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class MyOrderDetailBackListener implements View.OnClickListener {
  final MyOrderDetailActivity activity;

  MyOrderDetailBackListener(MyOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
