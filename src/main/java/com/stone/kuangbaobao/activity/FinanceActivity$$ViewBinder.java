/*
 * Binds FinanceActivity's two views, noDataWarn and titleBar, from source into its fields, failing
 * on a missing id or a wrong view type; unbind nulls both fields.
 */
package com.stone.kuangbaobao.activity;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FinanceActivity$$ViewBinder<T extends FinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.noDataWarn = finder.castView(finder.findRequiredView(source, R.id.noDataWarn, "field 'noDataWarn'"), R.id.noDataWarn, "field 'noDataWarn'");
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'"), R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.noDataWarn = null;
    target.titleBar = null;
  }
}
