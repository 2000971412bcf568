/*
 * Puts the three views that NewsActivity uses into its fields. bind finds each required view by id
 * in the source and casts it into the matching field of the target. unbind sets the same fields
 * back to null.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Run this after the activity is done with its views. Any use of titleBar, tabs or viewPager
   * after this point will meet null.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
