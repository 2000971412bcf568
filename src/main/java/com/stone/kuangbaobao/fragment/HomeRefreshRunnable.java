/*
 * Refresh task for the home fragment that resizes its views first, then requests banners with the
 * flag true.
 */
package com.stone.kuangbaobao.fragment;

class HomeRefreshRunnable implements Runnable {
		final HomeFragment fragment;
		HomeRefreshRunnable(HomeFragment fragment) {
			this.fragment = fragment;
		}
		@Override
		public void run() {
			fragment.resizeViews();
			fragment.requestBanners(true);
		}
	}
