/*
 * Binds the nineteen views of TransportCatchGoodsActivity by resource id and clears them again.
 * bind looks up each id in source with findRequiredView, then castView assigns the view to the
 * matching field. The single view local is reused for every lookup. unbind sets the same nineteen
 * fields back to null, so the activity stops holding its views.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

/**
 * The type bound T lets one binder serve TransportCatchGoodsActivity and its subclasses, since it
 * only touches fields declared there.
 */
public class TransportCatchGoodsActivity$$ViewBinder<T extends TransportCatchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id below must exist in the inflated layout. findRequiredView throws, naming the quoted
   * field, at the first id it cannot find, and the views after it stay unbound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Label and value views are bound in pairs, label first, following the field declaration order
    // in the activity.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tvFromLabel, "field 'tvFromLabel'");
    target.tvFromLabel = finder.castView(view, R.id.tvFromLabel, "field 'tvFromLabel'");
    view = finder.findRequiredView(source, R.id.tvFromAddr, "field 'tvFromAddr'");
    target.tvFromAddr = finder.castView(view, R.id.tvFromAddr, "field 'tvFromAddr'");
    view = finder.findRequiredView(source, R.id.tvToLabel, "field 'tvToLabel'");
    target.tvToLabel = finder.castView(view, R.id.tvToLabel, "field 'tvToLabel'");
    view = finder.findRequiredView(source, R.id.tvToAddr, "field 'tvToAddr'");
    target.tvToAddr = finder.castView(view, R.id.tvToAddr, "field 'tvToAddr'");
    view = finder.findRequiredView(source, R.id.tvOrderNumLabel, "field 'tvOrderNumLabel'");
    target.tvOrderNumLabel = finder.castView(view, R.id.tvOrderNumLabel, "field 'tvOrderNumLabel'");
    view = finder.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tvOrderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tvPriceLabel, "field 'tvPriceLabel'");
    target.tvPriceLabel = finder.castView(view, R.id.tvPriceLabel, "field 'tvPriceLabel'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTypeLabel, "field 'tvTypeLabel'");
    target.tvTypeLabel = finder.castView(view, R.id.tvTypeLabel, "field 'tvTypeLabel'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvContactUserLabel, "field 'tvContactUserLabel'");
    target.tvContactUserLabel = finder.castView(view, R.id.tvContactUserLabel, "field 'tvContactUserLabel'");
    view = finder.findRequiredView(source, R.id.tvContactUser, "field 'tvContactUser'");
    target.tvContactUser = finder.castView(view, R.id.tvContactUser, "field 'tvContactUser'");
    view = finder.findRequiredView(source, R.id.tvContactPhoneLabel, "field 'tvContactPhoneLabel'");
    target.tvContactPhoneLabel = finder.castView(view, R.id.tvContactPhoneLabel, "field 'tvContactPhoneLabel'");
    view = finder.findRequiredView(source, R.id.tvContactPhone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tvContactPhone, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, R.id.tvPublishTimeLabel, "field 'tvPublishTimeLabel'");
    target.tvPublishTimeLabel = finder.castView(view, R.id.tvPublishTimeLabel, "field 'tvPublishTimeLabel'");
    view = finder.findRequiredView(source, R.id.tvPublishTime, "field 'tvPublishTime'");
    target.tvPublishTime = finder.castView(view, R.id.tvPublishTime, "field 'tvPublishTime'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // loadingView and titleBar are the two fields that are not TextViews. castView takes its
    // result type from the assigned field.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * The fields are null afterwards, so calls such as loadingView.hide() in the request callbacks
   * must not run after unbind.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tvFromLabel = null;
    target.tvFromAddr = null;
    target.tvToLabel = null;
    target.tvToAddr = null;
    target.tvOrderNumLabel = null;
    target.tvOrderNum = null;
    target.tvPriceLabel = null;
    target.tvPrice = null;
    target.tvTypeLabel = null;
    target.tvType = null;
    target.tvContactUserLabel = null;
    target.tvContactUser = null;
    target.tvContactPhoneLabel = null;
    target.tvContactPhone = null;
    target.tvPublishTimeLabel = null;
    target.tvPublishTime = null;
    target.tvSubmit = null;
    target.loadingView = null;
  }
}
