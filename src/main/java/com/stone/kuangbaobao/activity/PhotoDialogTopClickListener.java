/*
 * Debounced click handler that calls PhotoDialogActivity.onTopClick. DebouncingOnClickListener
 * filters rapid repeat taps, so only accepted clicks reach doClick.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoDialogTopClickListener extends DebouncingOnClickListener {
  final PhotoDialogActivity$$ViewBinder binder;
  final PhotoDialogActivity activity;

  PhotoDialogTopClickListener(PhotoDialogActivity$$ViewBinder binder,
      PhotoDialogActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTopClick();
  }
}
