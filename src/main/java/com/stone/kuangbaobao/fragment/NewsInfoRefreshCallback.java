/*
 * Pull-to-refresh handler for the news-info list that reloads through remoteRequest.load(false),
 * whatever preferLocal holds.
 */
package com.stone.kuangbaobao.fragment;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

class NewsInfoRefreshCallback implements RefreshLayout.OnRefreshListener {
	final NewsInfoFragment fragment;
	NewsInfoRefreshCallback(NewsInfoFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh() {
		fragment.remoteRequest.load(false);
	}
}
