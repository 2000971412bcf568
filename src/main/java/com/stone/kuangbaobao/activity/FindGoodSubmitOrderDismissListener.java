/*
 * On click, dismisses the activity's successDialog before finishing it. successDialog must already
 * be set when the click arrives.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class FindGoodSubmitOrderDismissListener implements View.OnClickListener {
  final FindGoodSubmitOrderActivity activity;

  FindGoodSubmitOrderDismissListener(FindGoodSubmitOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.successDialog.dismiss();
    activity.finish();
  }
}
