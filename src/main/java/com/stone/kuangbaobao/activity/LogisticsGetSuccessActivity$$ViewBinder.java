/*
 * Binds the title bar and tvOrder of LogisticsGetSuccessActivity, and unbind clears both.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class LogisticsGetSuccessActivity$$ViewBinder<T extends LogisticsGetSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
    // tvOrder is the only view here that also gets a click listener, built from this binder and
    // the target, and its description string ties it to the activity's onClick method.
    view.setOnClickListener(new LogisticsGetSuccessDebounceClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvOrder = null;
  }
}
