/*
 * Scroll listener that initViews attaches to the RecyclerView. It passes every event on to the
 * owner's ScrollCallbacks, then decides whether to request the next page, but only while load-more
 * is enabled. On each scroll it writes the visible count, the total count and the visible range
 * into the owner's fields. It uses the owner's loadingMore and previousTotal so that onLoadMore
 * fires once for each growth of the item count, not on every scroll near the end.
 */
package com.stone.kuangbaobao.view.Pull2RefreshRecyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class ScrollListener extends RecyclerView.OnScrollListener {
    final Pull2RefreshRecyclerView owner;

    ScrollListener(Pull2RefreshRecyclerView owner) {
        this.owner = owner;
    }

    /**
     * Allocated at the first staggered scroll with one slot per span, then reused for both the
     * first-position and last-position lookups.
     */
    private int[] staggeredPositions;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (owner.scrollCallbacks != null) {
            owner.scrollCallbacks.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (owner.scrollCallbacks != null) {
            owner.scrollCallbacks.onScrolled(recyclerView, dx, dy);
        }

        if (owner.loadMoreEnabled) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            owner.visibleItemCount = layoutManager.getChildCount();
            owner.totalItemCount = layoutManager.getItemCount();

            // GridLayoutManager is checked before LinearLayoutManager because it extends it; in
            // the other order, grids would be classed as linear, although both share one case
            // below. Any other manager type throws.
            if (owner.layoutType == null) {
                if (layoutManager instanceof GridLayoutManager) {
                    owner.layoutType = Pull2RefreshRecyclerView.LayoutManagerType.GRID;
                } else if (layoutManager instanceof LinearLayoutManager) {
                    owner.layoutType = Pull2RefreshRecyclerView.LayoutManagerType.LINEAR;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    owner.layoutType = Pull2RefreshRecyclerView.LayoutManagerType.STAGGERED_GRID;
                } else {
                    throw new RuntimeException(
                            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
            }

            switch (owner.layoutType) {
                case GRID:
                case LINEAR:
                    owner.firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    owner.lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    break;
                case STAGGERED_GRID:
                    final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    if (staggeredPositions == null)
                        staggeredPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findFirstVisibleItemPositions(staggeredPositions);
                    // findMin skips spans that report -1, so an empty column does not pull the
                    // first position down.
                    owner.firstVisibleItem = owner.findMin(staggeredPositions);
                    staggeredGridLayoutManager.findLastVisibleItemPositions(staggeredPositions);
                    owner.lastVisibleItem = owner.findMax(staggeredPositions);
                    break;
            }

            // A pending request counts as done once the total grows past the count recorded when
            // it fired: fired at 20, then 10 items arrive, so the total of 30 clears loadingMore
            // and becomes the new previousTotal.
            if (owner.loadingMore
                    && owner.totalItemCount > owner.previousTotal) {
                owner.loadingMore = false;
                owner.previousTotal = owner.totalItemCount;
            }
            // Fires when the last visible index reaches the total minus the visible count: with 20
            // items and 6 on screen, this happens once lastVisibleItem is 14 or more. It never
            // fires during a pull-to-refresh.
            if (!owner.loadingMore
                    && owner.totalItemCount - owner.visibleItemCount <= owner.lastVisibleItem
                    //判断是否正在刷新
                    && !owner.refreshLayout.isRefreshing()
                    ) {
                if (owner.loadMoreListener != null) {
                    // Passes the adapter's full count, header and footer slots included, plus the
                    // first visible position.
                    owner.loadMoreListener.onLoadMore(recyclerView.getAdapter().getItemCount(), owner.firstVisibleItem);
                }
                // Blocks further requests until the count grows or the adapter reports onChanged.
                owner.loadingMore = true;
                owner.previousTotal = owner.totalItemCount;
            }
        }
    }


}
