/*
 * Fills the eight view fields of a FindGoodsActivity from its layout and clears them in unbind.
 * Each view is found with findRequiredView and cast to its field's type, except line, which is
 * stored as a plain View. llThird also gets a click listener, which is how a tap there reaches the
 * activity's onClick.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FindGoodsActivity$$ViewBinder<T extends FindGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvTypeThird, "field 'tvTypeThird'");
    target.tvTypeThird = finder.castView(view, R.id.tvTypeThird, "field 'tvTypeThird'");
    view = finder.findRequiredView(source, R.id.llThird, "field 'llThird' and method 'onClick'");
    target.llThird = finder.castView(view, R.id.llThird, "field 'llThird'");
    // The listener gets this binder and the target. The description on the lookup above names
    // onClick as the method this view triggers.
    view.setOnClickListener(new FindGoodsDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // No castView is needed because the field is declared as View.
    target.line = view;
    view = finder.findRequiredView(source, R.id.goodsList, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.goodsList, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.lvThirdType, "field 'lvThirdType'");
    target.lvThirdType = finder.castView(view, R.id.lvThirdType, "field 'lvThirdType'");
    view = finder.findRequiredView(source, R.id.llThirdType, "field 'llThirdType'");
    target.llThirdType = finder.castView(view, R.id.llThirdType, "field 'llThirdType'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tvTypeThird = null;
    target.llThird = null;
    target.line = null;
    target.goodsList = null;
    target.lvThirdType = null;
    target.llThirdType = null;
    target.loadingView = null;
  }
}
