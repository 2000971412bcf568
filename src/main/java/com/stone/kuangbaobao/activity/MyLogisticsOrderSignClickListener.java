/*
 * On click, closes signDialog, finishes this activity and then starts DriverSignActivity. The
 * finishing activity is still used as the Intent's context.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.view.View;

class MyLogisticsOrderSignClickListener implements View.OnClickListener  {
  final MyLogisticsOrderActivity activity;

  MyLogisticsOrderSignClickListener(MyLogisticsOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.signDialog.dismiss();
    activity.finish();
    Intent intent = new Intent(activity, DriverSignActivity.class);
    activity.startActivity(intent);
  }
}
