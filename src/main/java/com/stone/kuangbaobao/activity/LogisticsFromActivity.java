/*
 * Shows the cities loaded from the server in a grid so the user can pick a departure point.
 * initView starts the request behind a loading view. A successful reply fills the adapter, and
 * tapping a city opens LogisticsActivity with that city as the "from" extra.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.CityAdapter;
import com.stone.kuangbaobao.model.CityListResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.util.List;

public class LogisticsFromActivity extends BaseNetActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    private CityAdapter adapter;

    /**
     * Null until the city list arrives, and onItemClick indexes it by grid position.
     */
    private List<String> cities;

    /**
     * The adapter is built while cities is still null, so the grid starts empty until showCities
     * supplies data.
     */
    private void initView() {
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "选择出发地", new LogisticsFromFinishListener(this));
        adapter = new CityAdapter(getApplicationContext(), cities);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        loadingView.show();
        cancelCall(KuangbaobaoApi.loadCities(this, LogisticsFromActivity.class, "from", false));
    }

    /**
     * A null or empty reply leaves the adapter as it was.
     */
    private void showCities() {
        if (cities != null && cities.size() != 0) {
            adapter.setCities(cities);
        }
    }

    /**
     * The loading view is hidden for any URL, before the city check.
     */
    @Override
    public void onRequestSuccess(String url, RequestStatus status, String msg, Object data, Object param) {
        loadingView.hide();
        if ("http://api.ore-trade.example/city/list".equals(url)) {
            CityListResult result = (CityListResult) data;
            cities = result.data;
            showCities();
        }
    }

    /**
     * FAIL shows the msg text, and other statuses show the generic network error string.
     */
    @Override
    public void onRequestFailure(String url, RequestStatus status, String msg, Object data, Object param) {
        loadingView.hide();
        if ("http://api.ore-trade.example/city/list".equals(url)) {
            if (status == RequestStatus.FAIL) {
                ToastUtil.show(context, msg);
            } else {
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_from);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * position matches cities because showCities gave the adapter this same list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String city = cities.get(position);
        Intent intent = new Intent(this, LogisticsActivity.class);
        intent.putExtra("from", city);
        startActivity(intent);
    }
}
