/*
 * Looks up the category screen's title bar, both lists and loading view by resource id in the
 * source, casts each to its field's type and stores it on the target. findRequiredView fails when
 * an id is absent, so the layout must contain all four.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FindGoodsCategoryActivity$$ViewBinder<T extends FindGoodsCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.listLeft, "field 'listLeft'");
    target.listLeft = finder.castView(view, R.id.listLeft, "field 'listLeft'");
    view = finder.findRequiredView(source, R.id.listRight, "field 'listRight'");
    target.listRight = finder.castView(view, R.id.listRight, "field 'listRight'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's hold on the views, which must not be used again
    // until bound once more.
    target.titleBar = null;
    target.listLeft = null;
    target.listRight = null;
    target.loadingView = null;
  }
}
