/*
 * Fills each view field of a FindGoodSubmitOrderActivity from its layout and clears them again.
 * bind looks up each of the eleven ids with findRequiredView, casts the result to the field's type
 * with castView and stores it in the target. unbind sets the same eleven fields back to null. The
 * quoted description names the field in the error ButterKnife raises when a required view is
 * missing.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FindGoodSubmitOrderActivity$$ViewBinder<T extends FindGoodSubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view until it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvZhiBiaoMain, "field 'tvZhiBiaoMain'");
    target.tvZhiBiaoMain = finder.castView(view, R.id.tvZhiBiaoMain, "field 'tvZhiBiaoMain'");
    view = finder.findRequiredView(source, R.id.tvPriceLabel, "field 'tvPriceLabel'");
    target.tvPriceLabel = finder.castView(view, R.id.tvPriceLabel, "field 'tvPriceLabel'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.etWeight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.etWeight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.llInfo, "field 'llInfo'");
    // These two radio button ids are the ones onCheckedChanged compares to pick the delivery type.
    view = finder.findRequiredView(source, R.id.rbGetOther, "field 'rbGetOther'");
    target.rbGetOther = finder.castView(view, R.id.rbGetOther, "field 'rbGetOther'");
    view = finder.findRequiredView(source, R.id.rbGetSelf, "field 'rbGetSelf'");
    target.rbGetSelf = finder.castView(view, R.id.rbGetSelf, "field 'rbGetSelf'");
    view = finder.findRequiredView(source, R.id.rgTransport, "field 'rgTransport'");
    target.rgTransport = finder.castView(view, R.id.rgTransport, "field 'rgTransport'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tvZhiBiaoMain = null;
    target.tvPriceLabel = null;
    target.tvPrice = null;
    target.etWeight = null;
    target.tvAddress = null;
    target.llInfo = null;
    target.rbGetOther = null;
    target.rbGetSelf = null;
    target.rgTransport = null;
    target.loadingView = null;
  }
}
