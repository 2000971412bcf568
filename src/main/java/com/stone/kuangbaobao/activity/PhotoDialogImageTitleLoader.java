/*
 * Runnable that settles the photo path and hands it to PhotoDialogActivity.postPath. When the
 * intent is null or has no data, it first reads the "title" column of photoUri through the content
 * resolver. Any exception, including a null cursor, is printed and swallowed, which also skips
 * postPath.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.database.Cursor;

class PhotoDialogImageTitleLoader implements Runnable {
  final PhotoDialogActivity activity;
  final Intent intent;

  PhotoDialogImageTitleLoader(PhotoDialogActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public void run() {
    try {
      if (null == intent || intent.getData() == null) {
        String[] imgTitle = { "title" };
        Cursor mCursor = activity.getContentResolver().query(activity.photoUri, imgTitle, null, null, null);
        if (mCursor.moveToFirst()) {
          // Every row overwrites photoPath, so the last row wins: with 2 rows, photoPath ends as
          // row 2's title.
          for (int i = 0; i < mCursor.getCount(); i++) {
            mCursor.moveToPosition(i);
            activity.photoPath = mCursor.getString(0);
          }
        }
        mCursor.close();
      }

      activity.postPath(activity.photoPath);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
