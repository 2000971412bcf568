/*
 * Binds the six views of CustomDetailsFindGoodsFragment's layout to its fields. bind looks up each
 * id in the source view, requires it to be present, and casts it to the field's type. bind must
 * run after the layout is inflated. unbind sets the same six fields back to null, so the fragment
 * stops holding views that have been destroyed. The string passed with each lookup names the
 * field, and ButterKnife uses it in the error it raises when that id is missing or its view has
 * the wrong type.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class CustomDetailsFindGoodsFragment$$ViewBinder<T extends com.stone.kuangbaobao.fragment.CustomDetailsFindGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.etInclusionType, "field 'etInclusionType'");
    target.etInclusionType = finder.castView(view, R.id.etInclusionType, "field 'etInclusionType'");
    view = finder.findRequiredView(source, R.id.etSendAddress, "field 'etSendAddress'");
    target.etSendAddress = finder.castView(view, R.id.etSendAddress, "field 'etSendAddress'");
    view = finder.findRequiredView(source, R.id.etWeight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.etWeight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * After this runs, the fragment's view fields are null, which is why its response handlers check
   * loadingView before using it.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.etInclusionType = null;
    target.etSendAddress = null;
    target.etWeight = null;
    target.tvSubmit = null;
    target.loadingView = null;
  }
}
