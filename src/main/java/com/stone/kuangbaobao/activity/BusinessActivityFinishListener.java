/*
 * Click listener that finishes the BusinessActivity it was built with, whatever view was clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class BusinessActivityFinishListener implements View.OnClickListener {
  final BusinessActivity activity;

  BusinessActivityFinishListener(BusinessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
