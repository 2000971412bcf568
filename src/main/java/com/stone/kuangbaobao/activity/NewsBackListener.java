/*
 * Click listener that finishes the NewsActivity it holds, whichever view was clicked.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

class NewsBackListener implements View.OnClickListener {
  final NewsActivity activity;

  NewsBackListener(NewsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
