/*
 * Binds the six views that LogisticsActivity fields need from its layout and clears them again.
 * bind looks up each id with findRequiredView and casts it to the field's type with castView, and
 * unbind sets every field back to null.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so bind fails if the layout lacks one of these ids or holds a view of
   * the wrong type, and the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rlTo, "field 'rlTo'");
    target.rlTo = finder.castView(view, R.id.rlTo, "field 'rlTo'");
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.contentList, "field 'contentList'");
    target.contentList = finder.castView(view, R.id.contentList, "field 'contentList'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvTo, "field 'tvTo'");
    target.tvTo = finder.castView(view, R.id.tvTo, "field 'tvTo'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.rlTo = null;
    target.llTop = null;
    target.contentList = null;
    target.loadingView = null;
    target.tvTo = null;
  }
}
