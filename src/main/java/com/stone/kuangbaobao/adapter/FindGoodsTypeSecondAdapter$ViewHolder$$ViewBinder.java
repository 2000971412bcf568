/*
 * Looks up the tvTypeName text view and the line view in a row of FindGoodsTypeSecondAdapter,
 * stores them in the holder's fields, and nulls both again on unbind.
 */
package com.stone.kuangbaobao.adapter;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FindGoodsTypeSecondAdapter$ViewHolder$$ViewBinder<T extends FindGoodsTypeSecondAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTypeName = finder.castView(finder.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName'"), R.id.tvTypeName, "field 'tvTypeName'");
    // line needs no cast because the field is a plain View.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override public void unbind(T target) {
    target.tvTypeName = null;
    target.line = null;
  }
}
