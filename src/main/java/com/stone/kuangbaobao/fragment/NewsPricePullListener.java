/*
 * Load-more handler for the news-price list; the pageNum and pageSize it receives are not used.
 */
package com.stone.kuangbaobao.fragment;

import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

class NewsPricePullListener implements Pull2RefreshRecyclerView.LoadMoreListener {
	final NewsPriceFragment fragment;
	NewsPricePullListener(NewsPriceFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore(int pageNum, int pageSize) {
		// preferLocal decides whether the local or the remote request fetches the next page.
		if(fragment.preferLocal) {
			fragment.localRequest.loadMore();
		} else {
			fragment.remoteRequest.loadMore();
		}
	}
}
