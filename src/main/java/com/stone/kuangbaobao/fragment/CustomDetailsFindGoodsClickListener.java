/*
 * Click handler that dismisses the fragment's result dialog first, then finishes its activity
 * through finishActivity().
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

class CustomDetailsFindGoodsClickListener implements View.OnClickListener {
	final CustomDetailsFindGoodsFragment fragment;
	CustomDetailsFindGoodsClickListener(CustomDetailsFindGoodsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
			fragment.resultDialog.dismiss();
			fragment.finishActivity();
	}
}
