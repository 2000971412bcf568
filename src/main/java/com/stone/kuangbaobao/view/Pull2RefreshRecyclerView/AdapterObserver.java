/*
 * Data observer that Pull2RefreshRecyclerView.setAdapter registers on its adapter. On each full
 * data change it clears the owner's loading-more flag, stops the refresh spinner, and shows or
 * hides the footer by comparing the adapter's data count with the owner's loadMoreThreshold.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AdapterObserver extends RecyclerView.AdapterDataObserver {
    final Pull2RefreshRecyclerView owner;

    AdapterObserver(Pull2RefreshRecyclerView owner) {
        this.owner = owner;
    }

    /**
     * Only onChanged is overridden, so range notifications such as notifyItemInserted leave the
     * loading flag and the footer as they were.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        updateFooter();
    }

    private void updateFooter() {
        owner.loadingMore = false;
        if (owner.refreshLayout != null)
            owner.refreshLayout.setRefreshing(false);

        if (owner.adapter != null) {
            // The two checks exclude each other, so only one applies when a footer exists: with
            // the default threshold of 3, a data count of 2 hides the footer and a count of 3 or
            // more shows it.
            if (owner.adapter.getDataCount() >= owner.loadMoreThreshold
                    && owner.adapter.getFooterView() != null) {
                if (owner.adapter.getFooterView().getVisibility() == View.GONE)
                    owner.adapter.getFooterView().setVisibility(View.VISIBLE);
            }
            if (owner.adapter.getDataCount() < owner.loadMoreThreshold
                    && owner.adapter.getFooterView() != null) {
                owner.adapter.getFooterView().setVisibility(View.GONE);
            }

        }
    }
}
