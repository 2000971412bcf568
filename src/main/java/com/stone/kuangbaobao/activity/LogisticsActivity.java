/*
 * Lists transport items leaving the city given as the "from" extra, filtered by a destination the
 * user picks from a city list loaded from the server. Startup loads the cities first, and only a
 * successful city load sets toCity and starts the paged transport request. NetRequest drives
 * paging: it asks for pages through onLoadPage, which calls loadTransports, and each transport
 * response goes back through request.deliver to onDataLoaded and updateList. Confirming a
 * destination runs the request again, and tapping an item opens TransportCatchGoodsActivity for
 * logged-in users.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.LogisticsAdapter;
import com.stone.kuangbaobao.model.CityListResult;
import com.stone.kuangbaobao.model.StringTypeSelectObj;
import com.stone.kuangbaobao.model.TransportItemsObj;
import com.stone.kuangbaobao.model.TransportListResult;
import com.stone.kuangbaobao.model.TypeSelectObj;
import com.stone.kuangbaobao.net.NetRequest;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.AndroidUtils;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;
import com.stone.kuangbaobao.view.TypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseNetActivity implements View.OnClickListener, LogisticsAdapter.OnItemClickListener, NetRequest.ResultCallback<TransportListResult>, TypeSelectDialog.OnConfirmListener<TypeSelectObj> {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.rlTo)
    LinearLayout rlTo;
    @Bind(R.id.llTop)
    LinearLayout llTop;
    @Bind(R.id.contentList)
    Pull2RefreshRecyclerView contentList;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tvTo)
    TextView tvTo;

    /**
     * toCity holds the chosen destination title, and "全部" stands for no destination filter.
     */
    private String fromCity, toCity;

    private LogisticsAdapter adapter;

    NetRequest request;

    private List<TransportItemsObj> transportItems;
    private List<TypeSelectObj> typeOptions;

    private TypeSelectDialog selectDialog;

    /**
     * Skipped while toCity is empty, as it is before the city list arrives, and "全部" is sent as an
     * empty destination.
     */
    private void loadTransports(int page) {
        if (!TextUtils.isEmpty(toCity)) {
            String to = toCity.equals("全部") ? "" : toCity;
            cancelCall(KuangbaobaoApi.loadTransports(context, LogisticsActivity.class, fromCity, to, page, false));
        }
    }

    /**
     * Pull-to-refresh is off, so pages are added only through load-more. The loading view stays up
     * until the first transport page arrives or a city-list failure hides it.
     */
    private void initView() {
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "物流", new LogisticsFinishListener(this));
        rlTo.setOnClickListener(this);
        request = new NetRequest(1, this);
        adapter = new LogisticsAdapter(this, null);
        adapter.setGetOrderListener(this);
        contentList.setAdapter(adapter);
        contentList.setCanRefresh(false);
        contentList.setOnLoadMoreListener(new LogisticsLoadMoreListener(this));

        selectDialog = TypeSelectDialog.create();
        loadingView.show();
        // The "to" tag comes back as the param of onRequestSuccess and onRequestFailure.
        cancelCall(KuangbaobaoApi.loadCities(this, LogisticsActivity.class, "to", false));
    }

    /**
     * Opens a new dialog over typeOptions with the current toCity preselected, and the "to" tag
     * comes back to onConfirm as data.
     */
    @Override
    public void onClick(View v) {
        List<TypeSelectObj> selectObject = new ArrayList<>();
        switch (v.getId()) {
            case R.id.rlTo:
                selectObject.add(new StringTypeSelectObj(toCity));
                TypeSelectDialog.create().showDialog(this, typeOptions, "卸货地", selectObject, 1, this, "to");
                break;
        }
    }

    /**
     * position indexes transportItems, the same list that updateList handed to the adapter.
     */
    @Override
    public void onGetOrder(int position) {
        if (!AndroidUtils.isLoggedIn(context)) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            TransportItemsObj item = transportItems.get(position);
            Intent intent = new Intent(context, TransportCatchGoodsActivity.class);
            intent.putExtra("data", item);
            startActivity(intent);
        }
    }

    /**
     * For the city list, "全部" is put first, so typeOptions always has at least one entry and
     * toCity starts as "全部". A reply of two cities gives three options.
     */
    @Override
    public void onRequestSuccess(String url, RequestStatus status, String msg, Object data, Object param) {
        if ("http://api.ore-trade.example/transport/list".equals(url)) {
            TransportListResult result = (TransportListResult) data;
            request.deliver(result);
        } else if ("http://api.ore-trade.example/city/list".equals(url)) {
            CityListResult result = (CityListResult) data;
            List<String> cityData = result.data;
            typeOptions = new ArrayList<>();
            typeOptions.add(new StringTypeSelectObj("全部"));
            for (int i = 0; i < cityData.size(); i++) {
                typeOptions.add(new StringTypeSelectObj(cityData.get(i)));
            }
            if (typeOptions != null && !typeOptions.isEmpty()) {
                toCity = typeOptions.get(0).getTitle();
                tvTo.setText(toCity);
                request.execute();
            }
        }
    }

    /**
     * FAIL shows the msg text, and any other status shows the generic network error string. A
     * city-list failure never starts the transport request.
     */
    @Override
    public void onRequestFailure(String url, RequestStatus status, String msg, Object data, Object param) {
        if ("http://api.ore-trade.example/transport/list".equals(url)) {
            // A null result still goes to the pager. onDataLoaded skips the list update when
            // the result is null.
            request.deliver(null);
            if (status == RequestStatus.FAIL) {
                ToastUtil.show(context, msg);
            } else {
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }
        } else if ("http://api.ore-trade.example/city/list".equals(url)) {
            loadingView.hide();
            if (status == RequestStatus.FAIL) {
                ToastUtil.show(context, msg);
            } else {
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }
        }
    }

    /**
     * Only a page that is neither a refresh nor the first load is appended. Load-more stays on
     * while page < totalPage, so page 2 of 3 keeps it on and page 3 of 3 turns it off.
     */
    @Override
    public void onDataLoaded(TransportListResult result, boolean bRefresh, boolean bFirstLoad, Object v) {
        if (bFirstLoad) {
            loadingView.hide();
        } else if (bRefresh) {
            contentList.finishRefresh();
        }
        if (result != null) {
            updateList(!bRefresh && !bFirstLoad, result.data.items, result.data.page < result.data.totalPage);
        }
    }

    // Requests the given page of transports; shows the loading view on the first load
    @Override
    public void onLoadPage(boolean bRefresh, boolean bFirstLoad, int page, Object data) {
        if (bFirstLoad) {
            loadingView.show();
        }
        loadTransports(page);
    }

    /**
     * Replacing makes transportItems the result's own list object, and later pages are added into
     * that same list before it goes to the adapter again.
     */
    void updateList(boolean bLoadMore, List<TransportItemsObj> updateData, boolean bCanLoad) {
        if (bLoadMore) {
            transportItems.addAll(updateData);
        } else {
            transportItems = updateData;
        }
        if (bCanLoad) {
            contentList.setCanLoadMore(true);
        } else {
            contentList.setCanLoadMore(false);
        }
        adapter.setItems(transportItems);
    }

    /**
     * A null or empty selection is ignored. Only the "to" tag changes toCity, but any other
     * non-empty confirm also runs the request again.
     */
    @Override
    public void onConfirm(List<TypeSelectObj> selects, Object data) {
        if (selects != null && selects.size() != 0) {
            if (data.equals("to")) {
                toCity = selects.get(0).getTitle();
                tvTo.setText(toCity);
            }
            request.execute();
        }
    }

    /**
     * fromCity comes from the "from" extra that LogisticsFromActivity sets, and it is sent with
     * every transport request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        fromCity = getIntent().getStringExtra("from");
        initView();
    }

}
