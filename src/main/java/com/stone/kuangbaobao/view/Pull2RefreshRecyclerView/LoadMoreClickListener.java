/*
 * Click handler that showLoadMore puts on the footer's tip text. A tap hides the tip, shows the
 * loading layout, redraws the list through the adapter, and then asks the owner's load-more
 * listener for more, passing -1 for both the item count and the position.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LoadMoreClickListener implements View.OnClickListener {
    final RelativeLayout loadMoreLayout;
    final TextView tipView;
    final Pull2RefreshRecyclerView owner;

    LoadMoreClickListener(Pull2RefreshRecyclerView owner, RelativeLayout loadMoreLayout, TextView tipView) {
        this.owner = owner;
        this.loadMoreLayout = loadMoreLayout;
        this.tipView = tipView;
    }

    @Override
    public void onClick(View v) {
        loadMoreLayout.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.GONE);
        owner.adapter.notifyDataSetChanged();
        if (owner.loadMoreListener != null) {
            owner.loadMoreListener.onLoadMore(-1, -1);
        }
    }
}
