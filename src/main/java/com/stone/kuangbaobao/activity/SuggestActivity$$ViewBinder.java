/*
 * Puts SuggestActivity's title bar, text input, submit button and loading view into its fields.
 * bind finds each required view by id and casts it into the target's field, and unbind sets the
 * same four fields back to null. bind has to run before the activity uses any of them, since they
 * start out null.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.etInput, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.etInput, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The loading view is bound like the others; the activity shows and hides it around the submit
    // request.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etInput = null;
    target.tvSubmit = null;
    target.loadingView = null;
  }
}
