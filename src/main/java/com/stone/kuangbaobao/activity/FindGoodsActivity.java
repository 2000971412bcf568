/*
 * Lists the goods of one category and ore within a chosen area and lets the user open an order for
 * one of them. onCreate reads the "colorCategoryId" and "oreId" extras, and initView requests the
 * area list only when both are positive. On the area reply the first area is selected and
 * pageLoader runs, which leads to onLoadPage and then requestGoods. The goods reply is handed back
 * through pageLoader.deliver to onDataLoaded and showGoods. Tapping llThird opens the area panel,
 * and picking an area loads goods for it. The fields selectedArea, areaList and goods carry state
 * between these callbacks.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.AreaAdapter;
import com.stone.kuangbaobao.adapter.FindGoodsGoodsAdapter;
import com.stone.kuangbaobao.listener.OnItemClickListener;
import com.stone.kuangbaobao.model.AreaListObj;
import com.stone.kuangbaobao.model.AreaListResult;
import com.stone.kuangbaobao.model.CategoryListResult;
import com.stone.kuangbaobao.model.GoodsDataObj;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.NetRequest;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.util.List;

/**
 * 找货
 */
public class FindGoodsActivity extends BaseNetActivity implements OnItemClickListener, NetRequest.ResultCallback<CategoryListResult>, ItemClickListener {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tvTypeThird)
    TextView tvTypeThird;
    @Bind(R.id.llThird)
    LinearLayout llThird;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.goodsList)
    Pull2RefreshRecyclerView goodsList;
    @Bind(R.id.lvThirdType)
    ListView lvThirdType;
    @Bind(R.id.llThirdType)
    LinearLayout llThirdType;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Set from a non-empty area reply. The area panel's click position indexes into it.
     */
    private List<AreaListObj> areaList;
    private FindGoodsGoodsAdapter goodsAdapter;
    /**
     * Holds the rows currently shown. showGoods replaces it or appends to it, and onItemClick
     * indexes it by adapter position.
     */
    private List<GoodsDataObj> goods;
    /**
     * Built with this activity as its ResultCallback, so loading and results come back through
     * onLoadPage and onDataLoaded.
     */
    private NetRequest pageLoader;
    private AreaAdapter areaAdapter;
    /**
     * Both ids are -1 when their extra is missing, and initView then sends no request.
     */
    private int categoryId;
    private int oreId;
    /**
     * Null until the area list arrives, and onLoadPage sends nothing while it is null.
     */
    private AreaListObj selectedArea;

    /**
     * Sends the area, category and ore ids as strings, so area 5 is sent as "5". The reply reaches
     * onRequestSuccess under the category list URL.
     */
    private void requestGoods(int areaId, int pageNum) {
        cancelCall(KuangbaobaoApi.loadCategories(context, FindGoodsActivity.class,
                String.valueOf(areaId), String.valueOf(categoryId), String.valueOf(oreId)));
    }

    private void initView() {
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "找现货", new FindGoodsFinishListener(this));

        // Starts with no data. Rows arrive through showGoods.
        goodsAdapter = new FindGoodsGoodsAdapter(this, null);
        goodsAdapter.setItemClickListener(this);
        goodsList.setAdapter(goodsAdapter);
        goodsList.setCanRefresh(false);

        pageLoader = new NetRequest<CategoryListResult>(1, this);

        areaAdapter = new AreaAdapter(context, null);
        areaAdapter.setListener(this);
        lvThirdType.setAdapter(areaAdapter);
        llThirdType.setOnClickListener(new FindGoodsHideThirdTypeListener(this));

        if(categoryId <= 0 || oreId <= 0) {
            ToastUtil.show(context, "参数错误");
        } else {
            loadingView.show();
            cancelCall(KuangbaobaoApi.loadAreas(context, FindGoodsActivity.class, oreId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_goods);
        ButterKnife.bind(this);

        categoryId = getIntent().getIntExtra("colorCategoryId", -1);
        oreId = getIntent().getIntExtra("oreId", -1);

        initView();
    }

    /**
     * Shows the area panel, which is hidden again when an area is picked.
     */
    @OnClick(R.id.llThird)
    public void onClick() {
        llThirdType.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, FindGoodSubmitOrderActivity.class);
        // The item goes out as the "goods" extra that FindGoodSubmitOrderActivity reads in its
        // initView.
        intent.putExtra("goods", goods.get(position));
        startActivity(intent);
    }

    // 区域列表点击事件
    @Override
    public void onItemClick(View view, int position, String name) {
        llThirdType.setVisibility(View.GONE);
        selectedArea = areaList.get(position);
        tvTypeThird.setText(selectedArea.area);
        // Runs the pager again to load goods for the newly picked area.
        pageLoader.execute();
    }

    @Override
    public void onDataLoaded(CategoryListResult response, boolean isReload, boolean isInitialLoad, Object extra) {
        // A first load hides the spinner and a reload ends the refresh. The page is appended only
        // when both flags are false: isReload false and isInitialLoad false gives isAppend true.
        if(isInitialLoad) {
            loadingView.hide();
        } else if(isReload) {
            goodsList.finishRefresh();
        }

        if(response != null) {
            showGoods(!isReload && !isInitialLoad, response.data);
        }
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus requestStatus, String message, Object response, Object extras) {
        if("http://api.ore-trade.example/area/list".equals(url)) {   // 取区域列表
            AreaListResult result = (AreaListResult) response;
            // With a null or empty area list, selectedArea stays null, so onLoadPage sends no
            // goods request.
            if (result.data != null && result.data.size() > 0) {
                areaList = result.data;
                // The first area is preselected and shown before any goods are requested.
                selectedArea = areaList.get(0);
                tvTypeThird.setText(selectedArea.area);
                areaAdapter.setAreas(areaList);
                pageLoader.execute();
            } else {
                loadingView.hide();
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }

        } else if("http://api.ore-trade.example/category/list".equals(url)) {  // 取商品
            // Hides the spinner that onLoadPage showed for an initial load.
            loadingView.hide();
            CategoryListResult result = (CategoryListResult) response;
            // The result goes back through the pager, which reports it in onDataLoaded.
            pageLoader.deliver(result);
        }
    }

    /**
     * A replace keeps the given list itself, and an append adds into whichever list goods already
     * holds. Appending therefore needs an earlier replace.
     */
    void showGoods(boolean isAppend, List<GoodsDataObj> subset) {
        if(isAppend) {
            goods.addAll(subset);

        } else {
            goods = subset;
        }

        goodsAdapter.setData(goods);
    }

    @Override
    public void onLoadPage(boolean isReload, boolean isInitialLoad, int pageNum, Object extra) {
        if(selectedArea != null) {
            // Only an initial load shows the spinner. A reload ends instead with
            // goodsList.finishRefresh in onDataLoaded.
            if(isInitialLoad) {
                loadingView.show();
            }
            requestGoods(selectedArea.id, pageNum);
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus requestStatus, String message, Object response, Object extras) {
        if("http://api.ore-trade.example/category/list".equals(url)
                || "http://api.ore-trade.example/area/list".equals(url)) {
            if("http://api.ore-trade.example/area/list".equals(url)) {
                // No goods load is pending yet; the spinner shown in initView is hidden here.
                loadingView.hide();
            } else {
                // Passing null ends this load in the pager, and onDataLoaded skips the null
                // response.
                pageLoader.deliver(null);
            }
            // A FAIL status shows the server's message. Any other status shows the generic network
            // error text.
            if(requestStatus == RequestStatus.FAIL) {
                ToastUtil.show(context, message);
            } else {
                ToastUtil.show(context, getString(R.string.net_request_error_toast));
            }
        }
    }
}
