/*
 * Click listener keeping a LoginActivity binder and the activity itself, both set once in the
 * constructor; clicks reach the activity only after the base class debounces them.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The base class debounces, so a rapid second click is dropped before reaching here.
 */
class LoginPhoneNumClearClickListener extends DebouncingOnClickListener {
	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginPhoneNumClearClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The view is passed on so LoginActivity.onClick can tell which view fired.
		this.activity.onClick(view);
	}
}
