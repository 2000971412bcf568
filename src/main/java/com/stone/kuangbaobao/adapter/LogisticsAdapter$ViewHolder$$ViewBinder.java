/*
 * Fills the thirteen TextView fields of LogisticsAdapter's row holder from the inflated row
 * layout, and clears them all on unbind.
 */
package com.stone.kuangbaobao.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class LogisticsAdapter$ViewHolder$$ViewBinder<T extends LogisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through findRequiredView, so a layout lacking any of these ids makes binding
   * fail with an error that names the field, rather than leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's TextView type; the id and description are
    // used again only in the error message if the cast fails.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvFromLabel = finder.castView(finder.findRequiredView(source, R.id.tvFromLabel, "field 'tvFromLabel'"), R.id.tvFromLabel, "field 'tvFromLabel'");
    target.tvFromAddr = finder.castView(finder.findRequiredView(source, R.id.tvFromAddr, "field 'tvFromAddr'"), R.id.tvFromAddr, "field 'tvFromAddr'");
    target.tvToLabel = finder.castView(finder.findRequiredView(source, R.id.tvToLabel, "field 'tvToLabel'"), R.id.tvToLabel, "field 'tvToLabel'");
    target.tvToAddr = finder.castView(finder.findRequiredView(source, R.id.tvToAddr, "field 'tvToAddr'"), R.id.tvToAddr, "field 'tvToAddr'");
    target.tvOrderNumLabel = finder.castView(finder.findRequiredView(source, R.id.tvOrderNumLabel, "field 'tvOrderNumLabel'"), R.id.tvOrderNumLabel, "field 'tvOrderNumLabel'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tvOrderNum, "field 'tvOrderNum'"), R.id.tvOrderNum, "field 'tvOrderNum'");
    target.tvOrderNumSuffixLabel = finder.castView(finder.findRequiredView(source, R.id.tvOrderNumSuffixLabel, "field 'tvOrderNumSuffixLabel'"), R.id.tvOrderNumSuffixLabel, "field 'tvOrderNumSuffixLabel'");
    target.tvPriceLabel = finder.castView(finder.findRequiredView(source, R.id.tvPriceLabel, "field 'tvPriceLabel'"), R.id.tvPriceLabel, "field 'tvPriceLabel'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvDescriptionLabel = finder.castView(finder.findRequiredView(source, R.id.tvDescriptionLabel, "field 'tvDescriptionLabel'"), R.id.tvDescriptionLabel, "field 'tvDescriptionLabel'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'");
    // tvGetOrder is the view that LogisticsAdapter gives a new click listener on every bind.
    target.tvGetOrder = finder.castView(finder.findRequiredView(source, R.id.tvGetOrder, "field 'tvGetOrder'"), R.id.tvGetOrder, "field 'tvGetOrder'");
  }

  /**
   * Nulling every field drops the holder's references to the row views, so the holder no longer
   * keeps them alive once the row is gone.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvFromLabel = null;
    target.tvFromAddr = null;
    target.tvToLabel = null;
    target.tvToAddr = null;
    target.tvOrderNumLabel = null;
    target.tvOrderNum = null;
    target.tvOrderNumSuffixLabel = null;
    target.tvPriceLabel = null;
    target.tvPrice = null;
    target.tvDescriptionLabel = null;
    target.tvDescription = null;
    target.tvGetOrder = null;
  }
}
