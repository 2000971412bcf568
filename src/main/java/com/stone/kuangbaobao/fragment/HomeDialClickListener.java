/*
 * Dismisses the home fragment's call dialog, then opens the dialer on a fixed tel: number.
 */
package com.stone.kuangbaobao.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HomeDialClickListener implements View.OnClickListener {
	final HomeFragment fragment;
	HomeDialClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.callDialog.dismiss();
		Uri phoneNum = Uri.parse("tel:010-00000000");
		// ACTION_DIAL only prefills the dialer; the user still places the call.
		Intent dialIntent = new Intent(Intent.ACTION_DIAL, phoneNum);
		fragment.startActivity(dialIntent);
	}
}
