/*
 * On click, dismisses the activity's signDialog and then finishes it. signDialog must be set by
 * then.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class MyLogisticsOrderDismissListener implements View.OnClickListener {
  final MyLogisticsOrderActivity activity;

  MyLogisticsOrderDismissListener(MyLogisticsOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.signDialog.dismiss();
    activity.finish();
  }
}
