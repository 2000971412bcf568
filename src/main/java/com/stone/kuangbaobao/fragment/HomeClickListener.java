/*
 * Click handler whose only job is to ask the home fragment to show its call dialog.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	HomeClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.showCallDialog();
	}
}
