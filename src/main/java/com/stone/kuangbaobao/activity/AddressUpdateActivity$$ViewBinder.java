/*
 * Wires AddressUpdateActivity to its layout: bind finds four required views in source by id, casts
 * them and assigns them to the title bar, input field, submit button and loading view of target,
 * and unbind clears all four fields. It must run after setContentView so the required views exist.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class AddressUpdateActivity$$ViewBinder<T extends AddressUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.etInputAddress, "field 'etInputAddress'");
    target.etInputAddress = finder.castView(view, R.id.etInputAddress, "field 'etInputAddress'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.etInputAddress = null;
    target.tvSubmit = null;
    target.loadingView = null;
  }
}
