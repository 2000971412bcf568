/*
 * Debounced click handler that calls PhotoDialogActivity.onTakePhotoClick. Repeat clicks arriving
 * before DebouncingOnClickListener's debounce resets never reach doClick.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoDialogTakePhotoListener extends DebouncingOnClickListener {
  final PhotoDialogActivity$$ViewBinder binder;
  final PhotoDialogActivity activity;

  PhotoDialogTakePhotoListener(PhotoDialogActivity$$ViewBinder binder,
      PhotoDialogActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTakePhotoClick();
  }
}
