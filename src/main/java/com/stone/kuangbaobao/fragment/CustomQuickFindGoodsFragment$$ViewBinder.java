/*
 * Binds the twelve annotated view fields of CustomQuickFindGoodsFragment to views in its inflated
 * layout, and clears them again later. bind runs when ButterKnife.bind is called on the fragment,
 * and unbind runs when ButterKnife.unbind is called. Between those two calls each listed field
 * holds a view; after unbind all twelve are null.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class CustomQuickFindGoodsFragment$$ViewBinder<T extends CustomQuickFindGoodsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. findRequiredView looks up the id in source and fails with
   * the quoted field description if there is no such view. castView then converts the view to the
   * field's declared type and uses the same description in its error. The pairs are independent,
   * so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etInputDetail, "field 'etInputDetail'");
    target.etInputDetail = finder.castView(view, R.id.etInputDetail, "field 'etInputDetail'");
    view = finder.findRequiredView(source, R.id.ivRecord, "field 'ivRecord'");
    target.ivRecord = finder.castView(view, R.id.ivRecord, "field 'ivRecord'");
    view = finder.findRequiredView(source, R.id.ivRecordPlay, "field 'ivRecordPlay'");
    target.ivRecordPlay = finder.castView(view, R.id.ivRecordPlay, "field 'ivRecordPlay'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rlRecordPlay, "field 'rlRecordPlay'");
    target.rlRecordPlay = finder.castView(view, R.id.rlRecordPlay, "field 'rlRecordPlay'");
    view = finder.findRequiredView(source, R.id.ivRecordDelete, "field 'ivRecordDelete'");
    target.ivRecordDelete = finder.castView(view, R.id.ivRecordDelete, "field 'ivRecordDelete'");
    view = finder.findRequiredView(source, R.id.rlRecord, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rlRecord, "field 'rlRecord'");
    view = finder.findRequiredView(source, R.id.llRecordPlay, "field 'llRecordPlay'");
    target.llRecordPlay = finder.castView(view, R.id.llRecordPlay, "field 'llRecordPlay'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.svContent, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.svContent, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.tvRecordLabel, "field 'tvRecordLabel'");
    target.tvRecordLabel = finder.castView(view, R.id.tvRecordLabel, "field 'tvRecordLabel'");
  }

  /**
   * Sets the same twelve fields to null so the fragment no longer holds the old view tree. Any use
   * of these fields after this call meets null.
   */
  @Override public void unbind(T target) {
    target.etInputDetail = null;
    target.ivRecord = null;
    target.ivRecordPlay = null;
    target.tvTime = null;
    target.rlRecordPlay = null;
    target.ivRecordDelete = null;
    target.rlRecord = null;
    target.llRecordPlay = null;
    target.tvSubmit = null;
    target.svContent = null;
    target.loadingView = null;
    target.tvRecordLabel = null;
  }
}
