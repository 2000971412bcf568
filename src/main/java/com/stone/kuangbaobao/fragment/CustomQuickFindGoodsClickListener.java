/*
 * Click handler that dismisses the quick-find fragment's result dialog, then calls
 * finishActivity() on that fragment.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

class CustomQuickFindGoodsClickListener implements View.OnClickListener {
	final CustomQuickFindGoodsFragment fragment;
	CustomQuickFindGoodsClickListener(CustomQuickFindGoodsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.resultDialog.dismiss();
		fragment.finishActivity();
	}
}
