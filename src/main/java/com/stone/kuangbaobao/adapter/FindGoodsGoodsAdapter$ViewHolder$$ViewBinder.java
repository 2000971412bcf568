/*
 * ButterKnife binder for FindGoodsGoodsAdapter.ViewHolder: bind finds the three required text
 * views by id in the item view, failing with the quoted field name if one is missing, and unbind
 * clears those fields to null.
 */
package com.stone.kuangbaobao.adapter;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FindGoodsGoodsAdapter$ViewHolder$$ViewBinder<T extends FindGoodsGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvMainLabel = finder.castView(finder.findRequiredView(source, R.id.tvMainLabel, "field 'tvMainLabel'"), R.id.tvMainLabel, "field 'tvMainLabel'");
		target.tvMain = finder.castView(finder.findRequiredView(source, R.id.tvMain, "field 'tvMain'"), R.id.tvMain, "field 'tvMain'");
		target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
	}

	@Override
	public void unbind(T target) {
		target.tvMainLabel = null;
		target.tvMain = null;
		target.tvPrice = null;
	}
}
