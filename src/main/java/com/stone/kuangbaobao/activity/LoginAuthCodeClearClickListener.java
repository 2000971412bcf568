/*
 * Click listener bound to one LoginActivity at construction, with its binder kept alongside; it
 * adds no logic of its own beyond the hand-off in doClick.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by the base class; forwards the click and its view to LoginActivity.onClick.
 */
class LoginAuthCodeClearClickListener extends DebouncingOnClickListener {
	final LoginActivity$$ViewBinder binder;
	final LoginActivity activity;

	LoginAuthCodeClearClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onClick(view);
	}
}
