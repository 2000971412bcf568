/*
 * Lists the signed-in user's orders in a pull-to-refresh list and opens MyOrderDetailActivity for
 * the order tapped. initViews wires the adapter and listeners and starts a NetRequest, and
 * onLoadPage fetches each page through KuangbaobaoApi.loadOrders. The order-list response, or null
 * on failure, goes to netRequest.deliver, and onDataLoaded passes non-null results to updateList.
 * That keeps the orders field and the adapter holding the same list, which is what lets
 * onItemClick index orders by row position.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.MyOrderAdapter;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.OrderDataInfoObj;
import com.stone.kuangbaobao.model.OrderListResult;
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

public class MyOrderActivity extends BaseNetActivity implements View.OnClickListener, NetRequest.ResultCallback<OrderListResult>, ItemClickListener {

    @Bind(R.id.contentListView)
    Pull2RefreshRecyclerView contentListView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.noDataWarn)
    NoDataWarn noDataWarn;

    private MyOrderAdapter orderAdapter;
    /**
     * Null until the first list response. It must match what the adapter shows, because
     * onItemClick looks up rows by position.
     */
    private List<OrderDataInfoObj> orders;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Runs after setContentView so the bound views exist before initViews uses them.
        ButterKnife.bind(this);
        initViews();
    }

    private void loadOrders(int pageNo) {
        cancelCall(KuangbaobaoApi.loadOrders(context, MyOrderActivity.class, String.valueOf(userId), pageNo, false));
    }

    private void initViews() {
        userId = LocalCache.getInstance(context).getUserId();
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "我的找货订单", this);
        noDataWarn.setText("您还没有订单");

        orderAdapter = new MyOrderAdapter(this, null);
        orderAdapter.setItemClickListener(this);
        contentListView.setAdapter(orderAdapter);
        contentListView.setCanRefresh(true);
        contentListView.setOnRefreshListener(new MyOrderRefreshListener(this));
        contentListView.setOnLoadMoreListener(new MyOrderLoadMoreListener(this));

        initRequest();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Position maps straight into orders, because updateList gives the adapter this same list
        // object.
        OrderDataInfoObj order = orders.get(position);
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        // The detail screen reads this key with -1 as its default.
        intent.putExtra("orderId", order.orderId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left_icon) {
            finish();
        }
    }

    @Override
    public void onDataLoaded(OrderListResult result, boolean isRefresh, boolean isFirstPage, Object extra) {
        // A first-page load hides the full-screen spinner, and a refresh only ends the pull
        // indicator. A load-more result touches neither.
        if (isFirstPage) {
            loadingView.hide();
        } else if (isRefresh) {
            contentListView.finishRefresh();
        }

        if (result != null) {
            // isLoadMore holds only for results that are neither a refresh nor a first page. With
            // page 3 of totalPage 3, hasMore is false and load-more is switched off. A null result
            // skips the update.
            updateList(!isRefresh && !isFirstPage,
                    result.data.items, result.data.page < result.data.totalPage);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        // Only the order-list URL is handled; responses for any other URL are ignored.
        if ("http://api.ore-trade.example/order/list".equals(url)) {
            OrderListResult result = (OrderListResult) data;
            netRequest.deliver(result);
        }
    }

    /**
     * Load-more appends to the current orders, which must already be set by an earlier first-page
     * or refresh call. Any other call replaces the list. A null or empty result shows noDataWarn.
     */
    void updateList(boolean isLoadMore, List<OrderDataInfoObj> list, boolean hasMore) {
        if (isLoadMore) {
            orders.addAll(list);
        } else {
            orders = list;
        }

        if (hasMore) {
            contentListView.setCanLoadMore(true);
        } else {
            contentListView.setCanLoadMore(false);
        }

        if (orders == null || orders.isEmpty()) {
            noDataWarn.setVisibility(View.VISIBLE);
        } else {
            noDataWarn.setVisibility(View.GONE);
        }

        orderAdapter.setOrderList(orders);
    }

    @Override
    public void onLoadPage(boolean isRefresh, boolean isFirstPage, int pageNo, Object extra) {
        // The full-screen spinner appears only for the first page.
        if (isFirstPage) {
            loadingView.show();
        }
        loadOrders(pageNo);
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        if ("http://api.ore-trade.example/order/list".equals(url)) {
            // Null leaves the shown list unchanged, since onDataLoaded updates only on a non-null
            // result. The message is toasted for every failure status.
            netRequest.deliver(null);
            ToastUtil.show(context, message);
        }
    }

    NetRequest netRequest;

    void initRequest() {
        netRequest = new NetRequest<>(1, this);
        netRequest.execute();
    }

}
