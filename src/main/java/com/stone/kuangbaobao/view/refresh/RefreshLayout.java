/*
 * A SwipeRefreshLayout under the app's own name, with a style setter and a listener type of its
 * own.
 */
package com.stone.kuangbaobao.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局：在列表顶部下拉时回调 onRefresh()
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private int refreshStyle;

    public RefreshLayout(Context context) {
        super(context);
    }

    /** One style only: the value is kept. */
    public void setRefreshStyle(int refreshStyle) {
        this.refreshStyle = refreshStyle;
    }

    /**
     * Adds nothing to the support listener, so any implementation can be passed to
     * setOnRefreshListener.
     */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
