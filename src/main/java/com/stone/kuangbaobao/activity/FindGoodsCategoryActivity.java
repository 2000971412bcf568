/*
 * Shows a two-level category picker: the left list holds first-level categories, the right list
 * holds the children of the selected one, and tapping a child opens FindGoodsActivity with its
 * ids. Both levels come from the same color/list URL, so the request callbacks branch on extra,
 * where null means the first level and non-null the second. The first level can arrive twice,
 * first with status SUCCESS_LOCAL and then from a repeat call with false. Second-level results
 * pass through loader.deliver into onDataLoaded.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.FindGoodsTypeFirstAdapter;
import com.stone.kuangbaobao.adapter.FindGoodsTypeSecondAdapter;
import com.stone.kuangbaobao.listener.OnItemClickListener;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.model.ColorListFirstObj;
import com.stone.kuangbaobao.model.ColorListFirstResult;
import com.stone.kuangbaobao.model.ColorListSecondObj;
import com.stone.kuangbaobao.model.ColorListSecondResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.NetRequest;
import com.stone.kuangbaobao.net.NetRequest.ResultCallback;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.util.List;

/**
 * 找现货--分类
 */
public class FindGoodsCategoryActivity extends BaseNetActivity implements OnItemClickListener,
			ResultCallback<ColorListSecondResult>, ItemClickListener {
	
	@Bind(R.id.titleBar) TitleBarTheme titleBar;
	@Bind(R.id.listLeft) Pull2RefreshRecyclerView listLeft;
	@Bind(R.id.listRight) Pull2RefreshRecyclerView listRight;
	@Bind(R.id.loadingView) LoadingView loadingView;
	
	private FindGoodsTypeFirstAdapter firstAdapter;
	private List<ColorListFirstObj> firstLevelList;
	private FindGoodsTypeSecondAdapter secondAdapter;
	/**
	 * Null until the first second-level result; updateSecondLevel replaces or appends to it, and a
	 * child tap reads it by index.
	 */
	private List<ColorListSecondObj> secondLevelList;
	/**
	 * Drives the second-level list. The activity is passed in as its callback, so execute() lands
	 * in onLoadPage and deliver() lands in onDataLoaded.
	 */
	private NetRequest loader; //二级菜单分页
	/**
	 * Index into firstLevelList of the selected category; it starts at 0, so the load that follows
	 * the first level fetches the first category's children.
	 */
	private int position;
	
	/**
	 * Uses the same endpoint as the first-level load. onRequestSuccess and onRequestFailure tell the two apart
	 * by a non-null extra.
	 */
	private void loadSecondLevel(int categoryId) {
		cancelCall(KuangbaobaoApi.loadColorsByParent(context,
				FindGoodsCategoryActivity.class, categoryId));
	}
	 
	private void initViews() {
		titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "找现货", new FindGoodsCategoryFinishListener(this));
		//一级菜单
		firstAdapter = new FindGoodsTypeFirstAdapter(this, null);
		firstAdapter.setListener(this);
		listLeft.setAdapter(firstAdapter);
		listLeft.setCanRefresh(false);
		listLeft.setCanLoadMore(false);
		//二级菜单
		secondAdapter = new FindGoodsTypeSecondAdapter(this, null);
		secondAdapter.setItemClickListener(this);
		listRight.setAdapter(secondAdapter);
		listRight.setCanRefresh(false);
		listRight.setCanLoadMore(false);
		loader = new NetRequest<>(1, this);
		//一级菜单请求
		loadingView.show();
		// The spinner stays up after this call and is hidden in onDataLoaded when isAuto is set,
		// when the first level comes back empty, or on a non-local first-level failure.
		cancelCall(KuangbaobaoApi.loadColorsFirst(context,
			FindGoodsCategoryActivity.class, true));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_goods_category);
        ButterKnife.bind(this);
        initViews();
	}
	
	//二级菜单点击
	@Override
	public void onItemClick(View itemView, int position) {
		ColorListSecondObj obj = secondLevelList.get(position);
		Intent intent = new Intent(context, FindGoodsActivity.class);
		intent.putExtra("colorCategoryId", obj.colorCategoryId);
		intent.putExtra("oreId", obj.id);
		startActivity(intent);
	}
	
	
	//一级菜单选择
	@Override
	public void onItemClick(View itemView, int position, String name) {
		Log.i("test", "position:"+position);
		// The name check keeps only taps from the first-level adapter, and a tap while loadingView
		// is showing is dropped, so position cannot change under a load in progress.
		if("FindGoodsTypeFirstAdapter".equals(name) && !loadingView.isShowing()){
			// Set before execute() because onLoadPage reads this field.
			this.position = position;
			//二级菜单请求 
			loader.execute();
		}
	}

	//二级菜单返回 
	@Override
	public void onDataLoaded(ColorListSecondResult response, boolean isRefresh, boolean isAuto, Object extra) {
		if(isAuto){
			loadingView.hide();
		}else if(isRefresh){
			listRight.finishRefresh();
		}
		// A null response, which onRequestFailure delivers, passes a null list on, leaving
		// secondLevelList null.
		if(response ==null){
			updateSecondLevel(!(isRefresh||isAuto), null);
		}else{
			updateSecondLevel(!(isRefresh||isAuto), response.data);
		}
	}
 
	@Override
	public void onRequestSuccess(String url, RequestStatus status, String msg,
			Object data, Object extra) {
		if ("http://api.ore-trade.example/color/list".equals(url)) {
			if(extra!=null){
				ColorListSecondResult response = (ColorListSecondResult) data;
				loader.deliver(response);
			}else{//一级菜单请求 
				// A local result is shown at once and the call is repeated with false; the
				// children are requested only from the non-local branch below.
				if(RequestStatus.SUCCESS_LOCAL == status){
					firstLevelList = ((ColorListFirstResult) data).data;
					firstAdapter.setData(firstLevelList);
					cancelCall(KuangbaobaoApi.loadColorsFirst(context,
							FindGoodsCategoryActivity.class, false));
				}else{
					firstLevelList = ((ColorListFirstResult) data).data;
					firstAdapter.setData(firstLevelList);
					// An empty first level has no category whose children could be asked for.
					if (firstLevelList != null && firstLevelList.size() > 0) {
						loader.execute();
					} else {
						loadingView.hide();
					}
				}
			}
		}
	}
	
	void updateSecondLevel(boolean isLoadMore, List<ColorListSecondObj> list) {
		// Only a call that is neither refresh nor auto appends. Example: a page of 3 after 5
		// existing items gives 8, while a refresh, an auto load or a null list replaces the list
		// outright.
		if (isLoadMore && list !=null) {
			secondLevelList.addAll(list);
		} else {
			secondLevelList = list;
		}
		secondAdapter.setItems(secondLevelList);
	}

	@Override
	public void onRequestFailure(String url, RequestStatus status, String msg,
			Object data, Object extra) {
		if ("http://api.ore-trade.example/color/list".equals(url)) {
			// Delivering null still runs onDataLoaded, so the spinner or refresh finishes, then
			// control falls through to the toast.
			if(extra!=null){
				loader.deliver(null);
			}else{ //一级菜单请求 
				// A local failure shows no toast; the call is repeated with false and the return
				// skips the message below.
				if(RequestStatus.FAIL_LOCAL == status){
					cancelCall(KuangbaobaoApi.loadColorsFirst(context,
							FindGoodsCategoryActivity.class, false));
					return;
				}else{
					loadingView.hide();
				}
			}
			// FAIL shows the msg passed in; every other status shows the generic
			// net_request_error_toast string.
			if(status == RequestStatus.FAIL){
				ToastUtil.show(context, msg);
			}else{
				ToastUtil.show(context, getString(R.string.net_request_error_toast));
			}
		}
	}

	@Override
	public void onLoadPage(boolean isRefresh, boolean isAuto,int pageIndex, Object extra) {
		if(isAuto)
			loadingView.show();
		//二级菜单请求 
		Log.i("test", "2222----position:"+this.position);
		// firstLevelList must be non-null with an item at position; the first-level success
		// executes the loader only for a non-empty list, and clicks come from that same list.
		loadSecondLevel(firstLevelList.get(this.position).id);
	}
}
