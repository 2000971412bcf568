/*
 * Shows the signed-in user's transport orders in a pull-to-refresh list and lets them mark each
 * one as departed or arrived. If the list request is refused with a particular status code, it
 * opens a certification prompt instead. initViews wires the adapter and listeners, then
 * initRequest starts a NetRequest, and onLoadPage requests each page through KuangbaobaoApi.
 * onRequestSuccess and onRequestFailure route responses by URL; the list result, or null on
 * failure, goes to netRequest.deliver, and onDataLoaded merges it through updateList. The drivers
 * list is shared: updateList replaces or extends it, while the departure and arrival handlers
 * change one entry by position and push the whole list to the adapter again.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.MyLogisticsOrderAdapter;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.listener.OnItemActionListener;
import com.stone.kuangbaobao.model.BaseResult;
import com.stone.kuangbaobao.model.DriverListItemsObj;
import com.stone.kuangbaobao.model.TransportDriverListResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.NetRequest;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomDialog;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.NoDataWarn;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.util.List;

public class MyLogisticsOrderActivity extends BaseNetActivity implements View.OnClickListener, OnItemActionListener,
        NetRequest.ResultCallback<TransportDriverListResult>, ItemClickListener {

    @Bind(R.id.contentListView)
    Pull2RefreshRecyclerView contentListView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.noDataWarn)
    NoDataWarn noDataWarn;

    private MyLogisticsOrderAdapter orderAdapter;
    /**
     * Null until the first list response. It is replaced on a first page or refresh and appended
     * on load-more. The departure and arrival success handlers index it by adapter position.
     */
    private List<DriverListItemsObj> drivers;
    /**
     * Read once from LocalCache in initViews. The list call sends it as a String, while the
     * arrival and departure calls send it as an int.
     */
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_logistics_order);
        // Must follow setContentView so the bound views exist, and precede initViews, which uses
        // them straight away.
        ButterKnife.bind(this);
        initViews();
    }

    private void loadDrivers(int pageNo) {
        cancelCall(KuangbaobaoApi.loadTransportDrivers(context, MyLogisticsOrderActivity.class, String.valueOf(userId), pageNo, false));
    }

    private void initViews() {
        userId = LocalCache.getInstance(context).getUserId();
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "我的运单", this);
        noDataWarn.setText("您还没有运单或您还没有审核通过");
        // The adapter starts with no list; rows appear only after updateList hands it drivers.
        orderAdapter = new MyLogisticsOrderAdapter(this, null);
        orderAdapter.setItemClickListener(this);
        // Row buttons come back through OnItemActionListener: the primary button to onPrimaryClick
        // (arrival) and the secondary button to onSecondaryClick (departure).
        orderAdapter.setActionListener(this);
        contentListView.setAdapter(orderAdapter);
        contentListView.setCanRefresh(true);
        contentListView.setOnRefreshListener(new MyLogisticsOrderRefreshListener(this));
        contentListView.setOnLoadMoreListener(new MyLogisticsOrderLoadMoreListener(this));

        // Runs last, so the first page is requested only after the adapter and listeners are in
        // place.
        initRequest();
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back icon closes the screen; any other view using this listener is
        // ignored.
        if (v.getId() == R.id.title_bar_left_icon) {
            finish();
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    /**
     * Holds the most recent certification dialog created by showSignDialog.
     */
    CustomDialog signDialog;

    private void showSignDialog() {
        signDialog = new CustomDialog(this,
                getString(R.string.need_sign_driver),
                "", "取消", "认证",
                new MyLogisticsOrderSignClickListener(this),
                new MyLogisticsOrderDismissListener(this));
        signDialog.setCanceledOnTouchOutside(false);
        signDialog.show();
    }

    @Override
    public void onPrimaryClick(View v, int transportId, int position) {
        // The spinner stays up until a response handler for the arrival URL hides it. position
        // travels as the request extra, so the success branch knows which row to mark.
        loadingView.show();
        cancelCall(KuangbaobaoApi.markDriverArrived(context, MyLogisticsOrderActivity.class, userId, transportId, position));
    }

    @Override
    public void onSecondaryClick(View v, int transportId, int position) {
        loadingView.show();
        // Same flow as arrival; the success branch sets startStatus on the row at this position.
        cancelCall(KuangbaobaoApi.departFromTransport(context, MyLogisticsOrderActivity.class, userId, transportId, position));
    }

    @Override
    public void onDataLoaded(TransportDriverListResult result, boolean isRefresh, boolean isFirstPage, Object extra) {
        // A first-page load hides the full-screen spinner that onLoadPage showed, and a refresh
        // only stops the pull indicator. A load-more result touches neither.
        if (isFirstPage) {
            loadingView.hide();
        } else if (isRefresh) {
            contentListView.finishRefresh();
        }

        if (result != null) {
            // isLoadMore holds only when the result is neither a refresh nor a first page. hasMore
            // compares page with totalPage: page 2 of 3 keeps load-more enabled, while page 3 of 3
            // disables it. A null result, delivered on failure, leaves the list unchanged.
            updateList(!isRefresh && !isFirstPage,
                    result.data.items, result.data.page < result.data.totalPage);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        // Responses are matched on the exact URL string; any other URL falls through untouched.
        if ("http://api.ore-trade.example/transport/driver/list".equals(url)) {
            TransportDriverListResult result = (TransportDriverListResult) data;
            netRequest.deliver(result);
        } else if ("http://api.ore-trade.example/transport/driver/departure".equals(url)) {
            // 离开出发地
            int position = (int) extra;
            // Marks the row locally by setting startStatus to 1, without reloading the list. The
            // position comes from the extra passed in onSecondaryClick.
            drivers.get(position).startStatus = 1;
            orderAdapter.setDriverList(drivers);
            loadingView.hide();
            BaseResult result = (BaseResult) data;
            ToastUtil.show(context, result.message);
        } else if ("http://api.ore-trade.example/transport/driver/arrive".equals(url)) {
            int position = (int) extra;
            // Mirrors departure, but sets endStatus, using the position passed from
            // onPrimaryClick.
            drivers.get(position).endStatus = 1;
            orderAdapter.setDriverList(drivers);
            loadingView.hide();
            BaseResult result = (BaseResult) data;
            ToastUtil.show(context, result.message);
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        if ("http://api.ore-trade.example/transport/driver/list".equals(url)) {
            // Passing null means onDataLoaded skips updateList, so the list already shown stays as
            // it was.
            netRequest.deliver(null);
            // For a FAIL status, the body is read as a BaseResult, and its status code chooses
            // between the certification dialog and a toast. Any other status just shows the
            // message.
            if (RequestStatus.FAIL.equals(status)) {
                BaseResult baseResult = (BaseResult) data;
                // the driver still has to be certified
                if (40021 == baseResult.status) {
                    showSignDialog();
                } else {
                    ToastUtil.show(context, message);
                }
            } else {
                ToastUtil.show(context, message);
            }
        } else if ("http://api.ore-trade.example/transport/driver/departure".equals(url) ||
                "http://api.ore-trade.example/transport/driver/arrive".equals(url)) {
            loadingView.hide();
            // FAIL shows the server's message; other failure statuses show a generic network-error
            // string.
            if (status == RequestStatus.FAIL) {
                ToastUtil.show(context, message);
            } else {
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }
        }
    }

    /**
     * Shared by first page, refresh and load-more. Load-more appends to drivers, so an earlier
     * non-load-more call must already have set it; otherwise the incoming list replaces it. A null
     * or empty result shows noDataWarn, and the adapter always receives the current drivers list.
     */
    void updateList(boolean isLoadMore, List<DriverListItemsObj> list, boolean hasMore) {
        if (isLoadMore) {
            drivers.addAll(list);
        } else {
            drivers = list;
        }

        if (hasMore) {
            contentListView.setCanLoadMore(true);
        } else {
            contentListView.setCanLoadMore(false);
        }

        if (drivers == null || drivers.isEmpty()) {
            noDataWarn.setVisibility(View.VISIBLE);
        } else {
            noDataWarn.setVisibility(View.GONE);
        }

        orderAdapter.setDriverList(drivers);
    }

    @Override
    public void onLoadPage(boolean isRefresh, boolean isFirstPage, int pageNo, Object extra) {
        // Only the first page shows the full-screen spinner; refresh and load-more rely on the
        // list's own indicators.
        if (isFirstPage) {
            loadingView.show();
        }
        loadDrivers(pageNo);
    }

    /**
     * Created in initRequest. The list branches of both response handlers deliver into it.
     */
    NetRequest netRequest;

    void initRequest() {
        netRequest = new NetRequest<>(1, this);
        netRequest.execute();
    }

}
