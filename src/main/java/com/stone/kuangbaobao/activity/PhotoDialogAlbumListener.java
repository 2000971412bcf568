/*
 * Debounced click handler that calls PhotoDialogActivity.onFromAlbumClick.
 * DebouncingOnClickListener only reaches doClick when a repeated click does not land before its
 * debounce resets.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoDialogAlbumListener extends DebouncingOnClickListener {
  final PhotoDialogActivity$$ViewBinder binder;
  final PhotoDialogActivity activity;

  PhotoDialogAlbumListener(PhotoDialogActivity$$ViewBinder binder,
      PhotoDialogActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFromAlbumClick();
  }
}
