/*
 * Shows a paged list of price trend items, loaded from a local copy first and then from the
 * network, and opens an item's link in a web screen on tap. It follows the same two-request flow
 * as the news list. loadData starts the local or remote NetRequest depending on preferLocal, and
 * onLoadPage maps the "local" tag to the local flag of KuangbaobaoApi.loadTrends. The success and
 * failure callbacks deliver to the matching request and move on to the remote one after any local
 * attempt. Unlike the news list, the first load waits for onLazyLoad instead of running in
 * onActivityCreated.
 */
package com.stone.kuangbaobao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.activity.CommonWebActivity;
import com.stone.kuangbaobao.adapter.NewsPriceAdapter;
import com.stone.kuangbaobao.model.TrendListResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.NetRequest;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import java.util.List;

public class NewsPriceFragment extends BaseNetLazyFragment implements NetRequest.ResultCallback<TrendListResult>, ItemClickListener {
    @Bind(R.id.contentList)
    Pull2RefreshRecyclerView contentList;
    private NewsPriceAdapter adapter;
    private List<TrendListResult.DataObj.TrendItemsObj> priceItems;
    NetRequest remoteRequest;
    NetRequest localRequest;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    /**
     * True until a non-local page with data arrives in onDataLoaded; after that, each loadData
     * call goes straight to the network, so a later onLazyLoad skips the local copy.
     */
    boolean preferLocal = true;

    @Override
    public void onLoadPage(boolean isRefresh, boolean isEmpty, int page, Object tag) {
        // The loading view covers only a load into an empty list.
        if (isEmpty) {
            loadingView.show();
        }
        if ("local".equals(tag)) {
            requestPage(page, true);
        } else {
            requestPage(page, false);
        }
    }

    private void requestPage(int page, boolean local) {
        cancelCall(KuangbaobaoApi.loadTrends(context, NewsPriceFragment.class, page, local));
    }

    @Override
    public void onDataLoaded(TrendListResult trendListResult, boolean isRefresh, boolean isEmpty, Object tag) {
        if (isEmpty) {
            loadingView.hide();
        } else if (isRefresh) {
            contentList.finishRefresh();
        }

        // A null result comes from the failure path. It still hides the loading view or ends the
        // refresh above, but changes neither priceItems nor preferLocal.
        if (trendListResult != null) {
            if (!"local".equals(tag)) {
                preferLocal = false;
            }
            // append is true only when the list already has items and this is not a refresh. For
            // example, with page 1 and totalPage 4 more pages can load, and at page 4 of 4
            // load-more is turned off.
            updateList(!isEmpty && !isRefresh, trendListResult.data.items, trendListResult.data.page < trendListResult.data.totalPage);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        if ("http://api.ore-trade.example/trend/list".equals(url)) {
            TrendListResult result = (TrendListResult) data;
            // After a local result is shown, the network request runs so its data can replace it.
            if (RequestStatus.SUCCESS_LOCAL == status) {
                localRequest.deliver(result);
                remoteRequest.execute();
            } else {
                remoteRequest.deliver(result);
            }
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        if ("http://api.ore-trade.example/trend/list".equals(url)) {
            // A local failure delivers null and falls through to the network. A remote failure
            // delivers null and shows a toast with either the server message (status FAIL) or the
            // generic error string.
            if (RequestStatus.FAIL_LOCAL == status) {
                localRequest.deliver(null);
                remoteRequest.execute();
            } else {
                remoteRequest.deliver(null);
                if (status == RequestStatus.FAIL) {
                    ToastUtil.show(context, message);
                } else {
                    ToastUtil.show(context, getString(R.string.net_request_error_toast));
                }
            }
        }
    }

    void updateList(boolean append, List<TrendListResult.DataObj.TrendItemsObj> trendItems, boolean hasMore) {
        if (append) {
            priceItems.addAll(trendItems);
        } else {
            priceItems = trendItems;
        }

        if (hasMore) {
            contentList.setCanLoadMore(true);
        } else {
            contentList.setCanLoadMore(false);
        }
        adapter.setItems(priceItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_price, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup here only wires the adapter and listeners; nothing is requested until onLazyLoad.
        contentList.setHasFixedSize(true);
        adapter = new NewsPriceAdapter(activity, null);
        adapter.setOnItemClickListener(this);
        contentList.setAdapter(adapter);
        contentList.setCanRefresh(true);
        contentList.setOnRefreshListener(new NewsPriceRefreshCallback(this));
        contentList.setOnLoadMoreListener(new NewsPricePullListener(this));
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // loadData builds fresh request objects on every call, so the requests from any earlier
        // lazy load are replaced.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    void loadData() {
        remoteRequest = new NetRequest<>(1, this);
        localRequest = new NetRequest<>(1, this, "local");
        if (preferLocal) {
            localRequest.execute();
        } else {
            remoteRequest.execute();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes priceItems, the list last given to the adapter. Only non-empty links
        // starting with http open, and they pass a title of two spaces.
        String url = priceItems.get(position).url;
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", "  ");
            startActivity(intent);
        }

    }
}
