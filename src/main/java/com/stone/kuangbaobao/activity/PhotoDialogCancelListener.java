/*
 * Debounced click handler that calls PhotoDialogActivity.onCancelClick. DebouncingOnClickListener
 * drops repeat clicks arriving before its debounce resets, so doClick runs once per accepted tap.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoDialogCancelListener extends DebouncingOnClickListener {
  final PhotoDialogActivity$$ViewBinder binder;
  final PhotoDialogActivity activity;

  PhotoDialogCancelListener(PhotoDialogActivity$$ViewBinder binder,
      PhotoDialogActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCancelClick();
  }
}
