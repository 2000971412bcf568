/*
 * Click listener that hides the FindGoodsActivity's llThirdType view with GONE, so the view also
 * gives up its layout space.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class FindGoodsHideThirdTypeListener implements View.OnClickListener {
    final FindGoodsActivity activity;

    FindGoodsHideThirdTypeListener(FindGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llThirdType.setVisibility(View.GONE);
    }
}
