/*
 * Holds the binder and activity given at construction; every click the debouncing base lets
 * through goes to that BusinessActivity instance, with the clicked view as its argument.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to BusinessActivity.onClick after the debouncing base class has filtered out
 * rapid repeats.
 */
class BusinessFindGoodsClickListener extends DebouncingOnClickListener {
  final BusinessActivity$$ViewBinder binder;
  final BusinessActivity activity;

  BusinessFindGoodsClickListener(BusinessActivity$$ViewBinder binder,
      BusinessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
