/*
 * Holds the binder and the LoginActivity passed at construction and hands every debounced click,
 * view included, to that activity with no checks of its own.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder; LoginActivity.onClick gets the view and decides what the click means.
 */
class LoginSignupClickListener extends DebouncingOnClickListener {
	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginSignupClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onClick(view);
	}
}
