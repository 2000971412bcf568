/*
 * Recording tick that reposts itself every 100 ms while the fragment's recording flag holds: it
 * advances recordTenths, sends message 1, samples the recorder level for message 2, and calls
 * finishRecording() once getRecordSeconds() returns 60.
 */
package com.stone.kuangbaobao.fragment;

import android.util.Log;

class VoiceVolumeMonitor implements Runnable {
		final CustomQuickFindGoodsFragment fragment;
		VoiceVolumeMonitor(CustomQuickFindGoodsFragment fragment) {
			this.fragment = fragment;
		}
		@Override
		public void run() {
			if(fragment.getRecordSeconds() == 60) {
				fragment.finishRecording();
			} else {
			fragment.recordTenths++;
			fragment.handler.sendEmptyMessage(1);
			Log.i("test", "voiceVolume1111：" + fragment.recorder + "--getVoiceLength():" + fragment.getRecordSeconds());
			if (fragment.recorder != null) {
				try {
					int maxAmp = fragment.recorder.getMaxAmplitude();
					// Scales getMaxAmplitude() (0 to 32767) into 0..5; e.g. 16384 gives
					// 98304/32768 = 3.
					fragment.recordLevel = (6 * maxAmp) / 32768;
					Log.i("test", "voiceVolume：" + fragment.recordLevel);
					fragment.handler.sendEmptyMessage(2);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (fragment.recording) {
				fragment.uiHandler.postDelayed(this, 100);
			}
			}
		}
	}
