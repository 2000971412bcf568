/*
 * Finds the list and loading views by id in bind, casts them into NewsInfoFragment's contentList
 * and loadingView, and sets both back to null in unbind. A missing or mistyped view fails with the
 * given field label.
 */
package com.stone.kuangbaobao.fragment;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class NewsInfoFragment$$ViewBinder<T extends com.stone.kuangbaobao.fragment.NewsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contentList = finder.castView(finder.findRequiredView(source, R.id.contentList, "field 'contentList'"), R.id.contentList, "field 'contentList'");
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.contentList = null;
    target.loadingView = null;
  }
}
