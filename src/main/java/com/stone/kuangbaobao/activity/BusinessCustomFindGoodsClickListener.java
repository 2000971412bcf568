/*
 * Click listener that keeps a view binder and a BusinessActivity, both fixed at construction, so
 * each debounced click reaches that same activity's onClick with its view.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to BusinessActivity.onClick. The debouncing base class drops rapid repeat
 * clicks.
 */
class BusinessCustomFindGoodsClickListener extends DebouncingOnClickListener {
  final BusinessActivity$$ViewBinder binder;
  final BusinessActivity activity;

  BusinessCustomFindGoodsClickListener(BusinessActivity$$ViewBinder binder, BusinessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
