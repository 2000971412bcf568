package com.stone.kuangbaobao.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView throws if an id is missing from the row view, and the message names the
		// field.
		target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
		target.tvDel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDel, "field 'tvDel'"), R.id.tvDel, "field 'tvDel'");
		target.tvModify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvModify, "field 'tvModify'"), R.id.tvModify, "field 'tvModify'");
		target.lineAbout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.lineAbout, "field 'lineAbout'"), R.id.lineAbout, "field 'lineAbout'");
		target.llButtons = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llButtons, "field 'llButtons'"), R.id.llButtons, "field 'llButtons'");
	}

	/**
	 * Nulls every bound field so the holder stops referencing the row's views.
	 */
	@Override
	public void unbind(T target) {
		target.tvAddress = null;
		target.tvDel = null;
		target.tvModify = null;
		target.lineAbout = null;
		target.llButtons = null;
	}
}
