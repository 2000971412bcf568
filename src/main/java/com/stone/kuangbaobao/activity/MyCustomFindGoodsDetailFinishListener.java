/*
 * Click listener that closes the MyCustomFindGoodsDetailActivity given at construction by calling
 * finish on that activity each time the view is clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class MyCustomFindGoodsDetailFinishListener implements View.OnClickListener {
    final MyCustomFindGoodsDetailActivity activity;

    MyCustomFindGoodsDetailFinishListener(MyCustomFindGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
