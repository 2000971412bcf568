/*
 * Shows the splash layout for three seconds, then opens the main screen and closes itself. A
 * handler that holds the activity only weakly posts a delayed message with what 1, and when it
 * arrives while the activity still exists, navigateToMain runs.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.stone.kuangbaobao.R;

import java.lang.ref.WeakReference;

/**
 * 闪屏页
 */
public class FlashActivity extends BaseActivity {
	
	private FlashHandler handler = new FlashHandler(this);

	private void navigateToMain() {
		Intent intent = new Intent(context, MainActivity.class);
		startActivity(intent);
		// finish() takes the splash off the back stack, so back from the main screen does not
		// return here.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flash);
		handler.sendEmptyMessageDelayed(1, 3000);
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the delay, with back, does not open the main screen later.
		handler.removeMessages(1);
		super.onDestroy();
	}
	
	static class FlashHandler extends Handler {
		
		WeakReference<FlashActivity> activityRef;
		
		public FlashHandler(FlashActivity activity) {
			activityRef = new WeakReference<FlashActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			FlashActivity activity = activityRef.get();
			if(activity!=null && 1 == msg.what) {
				activity.navigateToMain();
			}
		}
		
	}
	

}
