/*
 * Connects the name, price and trend views of a price row to a NewsPriceAdapter.ViewHolder. Each
 * view is found by id in source and cast to its field's type, and the field description is used in
 * the error raised if a view is missing. unbind sets all three fields back to null.
 */
package com.stone.kuangbaobao.adapter;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class NewsPriceAdapter$ViewHolder$$ViewBinder<T extends NewsPriceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvTrend = finder.castView(finder.findRequiredView(source, R.id.tvTrend, "field 'tvTrend'"), R.id.tvTrend, "field 'tvTrend'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvTrend = null;
  }
}
