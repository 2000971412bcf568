/*
 * Click listener that finishes the CustomFindGoodsActivity it holds, whichever view fired the
 * click.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class CustomFindGoodsFinishListener implements View.OnClickListener {
  final CustomFindGoodsActivity activity;

  CustomFindGoodsFinishListener(CustomFindGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
