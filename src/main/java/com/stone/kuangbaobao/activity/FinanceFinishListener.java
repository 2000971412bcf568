/*
 * Click listener that finishes the FinanceActivity it holds, whichever view was clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class FinanceFinishListener implements View.OnClickListener {
  final FinanceActivity activity;

  FinanceFinishListener(FinanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
