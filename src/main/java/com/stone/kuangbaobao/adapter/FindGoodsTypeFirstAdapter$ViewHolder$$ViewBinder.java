/*
 * ButterKnife binder for FindGoodsTypeFirstAdapter.ViewHolder that finds the required tvTypeName
 * view by id and casts it into the holder field, then clears that field on unbind.
 */
package com.stone.kuangbaobao.adapter;

import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class FindGoodsTypeFirstAdapter$ViewHolder$$ViewBinder<T extends FindGoodsTypeFirstAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvTypeName = finder.castView(
				finder.findRequiredView(source, R.id.tvTypeName, "field 'tvTypeName'"), R.id.tvTypeName, "field 'tvTypeName'");
	}

	@Override
	public void unbind(T target) {
		target.tvTypeName = null;
	}
}
