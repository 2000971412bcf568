/*
 * When the MediaPlayer finishes playback, sends empty message 4 to the fragment's handler, so the
 * reaction runs through that handler.
 */
package com.stone.kuangbaobao.fragment;

import android.media.MediaPlayer;

class QuickFindGoodsCompletionListener implements MediaPlayer.OnCompletionListener {
	final CustomQuickFindGoodsFragment fragment;
	QuickFindGoodsCompletionListener(CustomQuickFindGoodsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
    	fragment.handler.sendEmptyMessage(4);
	}
}
