/*
 * Click listener holding a FindGoodsActivity that ends that activity by calling finish whenever
 * the view is clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class FindGoodsFinishListener implements View.OnClickListener {
    final FindGoodsActivity activity;

    FindGoodsFinishListener(FindGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
