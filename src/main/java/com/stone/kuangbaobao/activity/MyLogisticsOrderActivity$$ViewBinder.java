/*
 * Binds the four views that MyLogisticsOrderActivity uses and clears them again, by implementing
 * ButterKnife.ViewBinder. bind looks up each id with findRequiredView and narrows it to the
 * field's declared type with castView. unbind sets the same four fields back to null.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MyLogisticsOrderActivity$$ViewBinder<T extends MyLogisticsOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup. If an id is missing, findRequiredView fails, and
    // the quoted field name appears in its error message.
    View view;
    view = finder.findRequiredView(source, R.id.contentListView, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.contentListView, "field 'contentListView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.noDataWarn, "field 'noDataWarn'");
    target.noDataWarn = finder.castView(view, R.id.noDataWarn, "field 'noDataWarn'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, one for one, so the activity holds no view
    // references after unbinding.
    target.contentListView = null;
    target.loadingView = null;
    target.titleBar = null;
    target.noDataWarn = null;
  }
}
