/*
 * ButterKnife binder for AddressAdapter.ViewHolder: bind looks up each of the five required views
 * by id in the item view and casts it into the matching holder field, and unbind sets those fields
 * back to null.
 */
package com.stone.kuangbaobao.adapter;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with the quoted field name when the id is absent from the layout,
		// so the layout and the holder fields must stay in step.
		target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
		target.tvDel = finder.castView(finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'"), R.id.tvDel, "field 'tvDel'");
		target.tvModify = finder.castView(finder.findRequiredView(source, R.id.tvModify, "field 'tvModify'"), R.id.tvModify, "field 'tvModify'");
		target.lineAbout = finder.castView(finder.findRequiredView(source, R.id.lineAbout, "field 'lineAbout'"), R.id.lineAbout, "field 'lineAbout'");
		target.llButtons = finder.castView(finder.findRequiredView(source, R.id.llButtons, "field 'llButtons'"), R.id.llButtons, "field 'llButtons'");
	}

	@Override
	public void unbind(T target) {
		target.tvAddress = null;
		target.tvDel = null;
		target.tvModify = null;
		target.lineAbout = null;
		target.llButtons = null;
	}
}
