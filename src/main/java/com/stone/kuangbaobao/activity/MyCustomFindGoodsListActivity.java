/*
 * Shows the user's orders page by page. onCreate binds the views and initView sets up the adapter,
 * the listeners and a NetRequest. Each page request made in onLoadPage returns through
 * onRequestSuccess or onRequestFailure, which pass the data, or null, to dataLoader.deliver; the
 * loader then calls onDataLoaded, which updates the list through updateList. Tapping an item opens
 * the detail screen with that order's id. onPause and onDestroy pass playback stop and release on
 * to the adapter.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.MyGoodsListAdapter;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.GoodsListDataObj;
import com.stone.kuangbaobao.model.GoodsListResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.NetRequest;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.NoDataWarn;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.util.List;

/**
 * Lists the user's orders with pull-to-refresh and load-more. NetRequest asks for pages through
 * onLoadPage and returns them through onDataLoaded.
 */
public class MyCustomFindGoodsListActivity extends BaseNetActivity implements View.OnClickListener, NetRequest.ResultCallback<GoodsListResult>, ItemClickListener {
    @Bind(R.id.contentListView)
    Pull2RefreshRecyclerView contentListView;
    private MyGoodsListAdapter adapter;
    /**
     * This stays null until the first page arrives. It is replaced on a refresh or first-page load
     * and appended to otherwise, and it is the same list the adapter shows, so click positions
     * index into it.
     */
    private List<GoodsListDataObj> goodsList;
    NetRequest dataLoader;
    private int userId;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.noDataWarn)
    NoDataWarn noDataWarn;
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;

    /**
     * The returned call is handed to cancelCall from the base class.
     */
    private void loadPage(int page) {
        cancelCall(KuangbaobaoApi.loadGoodsList(context, MyCustomFindGoodsListActivity.class, userId, page));
    }

    private void initView() {
        userId = LocalCache.getInstance(context).getUserId();
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "我的委托订单", this);
        noDataWarn.setText("您还没有订单");
        // The adapter starts with no list. updateList supplies one after each load.
        adapter = new MyGoodsListAdapter(this, null);
        adapter.setItemClickListener(this);
        contentListView.setAdapter(adapter);
        contentListView.setCanRefresh(true);
        contentListView.setOnRefreshListener(new MyCustomFindGoodsListRefreshListener(this));
        contentListView.setOnLoadMoreListener(new MyCustomFindGoodsLoadMoreListener(this));
        initLoader();
    }

    @Override
    public void onItemClick(View view, int position) {
        GoodsListDataObj goods = goodsList.get(position);
        Intent intent = new Intent(context, MyCustomFindGoodsDetailActivity.class);
        // The detail screen reads this under the key "id".
        intent.putExtra("id", goods.id);
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(GoodsListResult result, boolean refresh, boolean pageOne, Object extra) {
        boolean hasMore = false;
        // The first page hides the full-screen loading view shown in onLoadPage; a refresh
        // ends the pull indicator.
        if (pageOne) {
            loadingView.hide();
        } else if (refresh) {
            contentListView.finishRefresh();
        }
        if (result != null) {
            // items are appended only when neither refreshing nor loading the first page
            boolean appendItems = !(refresh || pageOne);
            // hasMore is true only while the current page is below totalPage; for example, page 2
            // of 3 → true, and page 3 of 3 → false, which turns load-more off.
            if (result.data.page < result.data.totalPage) {
                hasMore = true;
            }
            updateList(appendItems, result.data.items, hasMore);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String msg, Object data, Object extra) {
        if ("http://api.ore-trade.example/goods/list".equals(url)) {
            dataLoader.deliver(data);
        }
    }

    /**
     * If append is true, the new items are added to the existing list in place; otherwise that
     * list is replaced. The empty-state view shows when the resulting list is null or empty, and
     * the adapter is then given the list.
     */
    void updateList(boolean append, List<GoodsListDataObj> goodsList, boolean hasMore) {
        if (append) {
            this.goodsList.addAll(goodsList);
        } else {
            this.goodsList = goodsList;
        }
        if (hasMore) {
            contentListView.setCanLoadMore(true);
        } else {
            contentListView.setCanLoadMore(false);
        }
        if (this.goodsList == null || this.goodsList.isEmpty()) {
            noDataWarn.setVisibility(View.VISIBLE);
        } else {
            noDataWarn.setVisibility(View.GONE);
        }
        adapter.setGoodsList(this.goodsList);
    }

    @Override
    public void onLoadPage(boolean refresh, boolean pageOne, int page, Object extra) {
        // Only the first page shows the full-screen loading view. Refresh and load-more rely on
        // the list's own indicators.
        if (pageOne) {
            loadingView.show();
        }
        loadPage(page);
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String msg, Object data, Object extra) {
        if ("http://api.ore-trade.example/goods/list".equals(url)) {
            // Passing null lets the loader finish the request; onDataLoaded then leaves the list
            // unchanged.
            dataLoader.deliver(null);
            ToastUtil.show(context, msg);
        }
    }

    void initLoader() {
        // The loader is created with 1 and this activity as its callback. execute starts the page
        // cycle that calls onLoadPage.
        dataLoader = new NetRequest<>(1, this);
        dataLoader.execute();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left icon is handled, since initView registers this listener there.
        if (v.getId() == R.id.title_bar_left_icon) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter releases its own media player here.
        adapter.releaseMediaPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording playback started from a list item is stopped when the screen is left.
        adapter.stopRecordPlayback();
    }
}
