/*
 * Pull-to-refresh handler for the news-price list that reloads through remoteRequest.load(false),
 * whatever preferLocal holds.
 */
package com.stone.kuangbaobao.fragment;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

class NewsPriceRefreshCallback implements RefreshLayout.OnRefreshListener {
	final NewsPriceFragment fragment;
	NewsPriceRefreshCallback(NewsPriceFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh() {
		fragment.remoteRequest.load(false);
	}
}
