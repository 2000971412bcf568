/*
 * Connects the four views of a news row to a NewsInfoAdapter.ViewHolder and later clears them.
 * bind finds each view by id in source and casts it to its field's type; the field description is
 * used in the error raised if a view is missing. unbind nulls the same four fields so the holder
 * drops its view references.
 */
package com.stone.kuangbaobao.adapter;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class NewsInfoAdapter$ViewHolder$$ViewBinder<T extends NewsInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'");
    target.tvTimer = finder.castView(finder.findRequiredView(source, R.id.tvTimer, "field 'tvTimer'"), R.id.tvTimer, "field 'tvTimer'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvTimer = null;
  }
}
