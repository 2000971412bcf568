/*
 * Pull-to-refresh listener that asks the MyCustomFindGoodsListActivity's dataLoader to load again,
 * passing false, whenever the RefreshLayout reports a refresh.
 */
package com.stone.kuangbaobao.activity;

import com.stone.kuangbaobao.view.refresh.RefreshLayout;

class MyCustomFindGoodsListRefreshListener implements RefreshLayout.OnRefreshListener {
    final MyCustomFindGoodsListActivity activity;

    MyCustomFindGoodsListRefreshListener(MyCustomFindGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.dataLoader.load(false);
    }
}
