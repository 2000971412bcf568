/*
 * Wires AddressManagerActivity to its layout: bind looks up four required views in source by
 * resource id, casts each and stores it in the matching field of target, and unbind sets those
 * same four fields back to null. bind must run after the content view is set, or the required
 * lookups have nothing to find.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class AddressManagerActivity$$ViewBinder<T extends AddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rvAddressListView, "field 'rvAddressListView'");
    target.rvAddressListView = finder.castView(view, R.id.rvAddressListView, "field 'rvAddressListView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.noDataWarn, "field 'noDataWarn'");
    target.noDataWarn = finder.castView(view, R.id.noDataWarn, "field 'noDataWarn'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.rvAddressListView = null;
    target.loadingView = null;
    target.noDataWarn = null;
  }
}
