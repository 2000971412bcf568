/*
 * Runnable that slides llBottom so its bottom edge meets dialogViewTop's height. It is meant to
 * run after layout, because both heights read 0 before then.
 */
package com.stone.kuangbaobao.activity;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

class PhotoDialogShowAnimator implements Runnable  {
  final PhotoDialogActivity activity;

  PhotoDialogShowAnimator(PhotoDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.topHeight = activity.dialogViewTop.getHeight();
    // Example: a top height of 1000 and a bottom height of 300 give a target y of 700, reached
    // over 200 ms with deceleration.
    int y = activity.topHeight - activity.llBottom.getHeight();
    ObjectAnimator animator = ObjectAnimator
        .ofFloat(activity.llBottom, "y", activity.llBottom.getY(), y).setDuration(200);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.start();
  }
}
