/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and
 * passes the rest to doClick, which calls the FindGoodsActivity's no-argument onClick.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindGoodsDebounceClickListener extends DebouncingOnClickListener {
    final FindGoodsActivity$$ViewBinder binder;
    final FindGoodsActivity activity;

    FindGoodsDebounceClickListener(FindGoodsActivity$$ViewBinder binder, FindGoodsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
