/*
 * Cancel button listener for the driver-sign dialog. It only dismisses confirmDialog and leaves
 * TransportCatchGoodsActivity open.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class TransportCatchGoodsCancelListener implements View.OnClickListener {
  final TransportCatchGoodsActivity activity;

  TransportCatchGoodsCancelListener(TransportCatchGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.confirmDialog.dismiss();
  }
}
