/*
 * Debounced click listener fixed to one LoginActivity and its binder at construction; doClick is
 * the only place clicks go, and it adds no filtering of its own.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the other login listeners; the base class drops rapid repeat clicks.
 */
class LoginGetCodeClickListener extends DebouncingOnClickListener {
	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginGetCodeClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The clicked view goes through unchanged, so one onClick serves every bound view.
		this.activity.onClick(view);
	}
}
