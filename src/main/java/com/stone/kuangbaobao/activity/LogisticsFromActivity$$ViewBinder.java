/*
 * Binds the title bar, city grid and loading view of LogisticsFromActivity by id, and unbind nulls
 * all three fields. Every lookup is required and cast to the field's type, so a missing or
 * mistyped view fails during bind with the quoted field name.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class LogisticsFromActivity$$ViewBinder<T extends LogisticsFromActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.gridView = null;
    target.loadingView = null;
  }
}
