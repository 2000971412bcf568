/*
 * Binds the ten views that MyOrderDetailActivity shows, through ButterKnife.ViewBinder, and clears
 * them again. bind looks up each id with findRequiredView and casts it to its field's type with
 * castView, so most fields become TextViews, plus the title bar and the loading view. unbind sets
 * all ten fields back to null.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single variable is reused for all ten lookups. Any missing id makes findRequiredView fail
    // and name the field it was looking for.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tvOrderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTransport, "field 'tvTransport'");
    target.tvTransport = finder.castView(view, R.id.tvTransport, "field 'tvTransport'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    // castView takes its target type from the field, so this lookup yields a LoadingView rather
    // than a TextView.
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvDetailLabel, "field 'tvDetailLabel'");
    target.tvDetailLabel = finder.castView(view, R.id.tvDetailLabel, "field 'tvDetailLabel'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, one for one, so the activity keeps no view references
    // after unbinding.
    target.titleBar = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvTransport = null;
    target.loadingView = null;
    target.tvDetailLabel = null;
  }
}
