/*
 * Click listener that closes the FindGoodsActivity-type screen it holds, the
 * FindGoodsCategoryActivity, by calling finish on every click.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class FindGoodsCategoryFinishListener implements View.OnClickListener {
    final FindGoodsCategoryActivity activity;

    FindGoodsCategoryFinishListener(FindGoodsCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
