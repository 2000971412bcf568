/*
 * Confirm button listener for the driver-sign dialog. It dismisses confirmDialog, finishes
 * TransportCatchGoodsActivity, then starts DriverSignActivity using that finishing activity as
 * context.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.view.View;

class TransportCatchGoodsSignListener implements View.OnClickListener  {
  final TransportCatchGoodsActivity activity;

  TransportCatchGoodsSignListener(TransportCatchGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
    activity.finish();
    Intent intent = new Intent(activity, DriverSignActivity.class);
    activity.startActivity(intent);
  }
}
