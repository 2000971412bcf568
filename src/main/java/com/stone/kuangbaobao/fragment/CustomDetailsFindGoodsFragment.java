/*
 * Form screen for a goods-sourcing request. The user picks a type from a list loaded from the
 * server, fills in the inclusion spec, the send address and the weight, and submits. The type list
 * is requested by onLazyLoad, and again when the type field is tapped while the list is still
 * empty. Replies come back through the base class as NetEvents and are matched by apiName: a
 * color-list reply stores the list, and a goods-add reply opens a success dialog. Failures show
 * the server's message. loadingView is shown before each request and hidden when any reply
 * arrives.
 */
package com.stone.kuangbaobao.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.ColorListSecondObj;
import com.stone.kuangbaobao.model.ColorListSecondResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomDialog;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

/** 定制详情代找货源 */
public class CustomDetailsFindGoodsFragment extends BaseNetLazyFragment implements View.OnClickListener, TypeSelectDialog.OnConfirmListener<ColorListSecondObj> {
	@Bind(R.id.tvType)
	TextView tvType;
	@Bind(R.id.etInclusionType)
	EditText etInclusionType;
	@Bind(R.id.etSendAddress)
	EditText etSendAddress;
	@Bind(R.id.etWeight)
	EditText etWeight;
	@Bind(R.id.tvSubmit)
	TextView tvSubmit;
	@Bind(R.id.loadingView)
	LoadingView loadingView;

	private int userId;
	/**
	 * typeList stays null until a color-list request succeeds, and tapping the type field while it
	 * is null or empty sends the request again.
	 */
	private List<ColorListSecondObj> typeList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_custom_details_find_goods, container, false);
		// Fields are bound here, before onActivityCreated, which uses tvType and tvSubmit.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After unbind, the @Bind fields are null, so replies that arrive later must check them.
		ButterKnife.unbind(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tvType.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);

        // The user's id, passed to addGoods on submit.
        userId = LocalCache.getInstance(context).getUserId();
	}

	@Override
	public void onLazyLoad() {
		super.onLazyLoad();
		requestColorList();
	}

	private void requestColorList() {
		loadingView.show();
        // The returned call is recorded through cancelCall, and the result comes back later as a
        // NetEvent matched in onRequestSuccess or onRequestFailure.
        cancelCall(KuangbaobaoApi.loadSecondColors(context, CustomDetailsFindGoodsFragment.class));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvType) {
			if (typeList == null || typeList.size() == 0) {
				requestColorList();
			} else {
                try {
                    ArrayList<ColorListSecondObj> selectedData = new ArrayList<>();
                    // The tag holds the object chosen in onConfirm and is passed to the dialog as
                    // the preselection. Any exception while building or showing the dialog is only
                    // printed.
                    Object data = tvType.getTag();
                    if (data != null) {
                        selectedData.add((ColorListSecondObj) data);
                    }
                    // This fragment is the confirm listener, so the user's choice comes back
                    // through onConfirm.
                    TypeSelectDialog.create().showDialog(activity, typeList, "类型", selectedData, 1, this, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
		} else if (v.getId() == R.id.tvSubmit) {
			submit();
		}
	}

	private void submit() {
		// Only the type's title text is sent, not the object stored in the tag.
		final String sType = tvType.getText().toString().trim();
		final String sInclusionType = etInclusionType.getText().toString().trim();
		final String sSendAddress = etSendAddress.getText().toString().trim();
		final String sWeight = etWeight.getText().toString().trim();

		if (TextUtils.isEmpty(sType)) {
			ToastUtil.show(context, "请选择分类");
		} else if (TextUtils.isEmpty(sInclusionType)) {
			ToastUtil.show(context, "请填写杂质规格");
		} else if (TextUtils.isEmpty(sSendAddress)) {
			ToastUtil.show(context, "请填写发货地址");
		} else if (!sWeight.matches("\\d+") || sWeight.startsWith("0")) {
			ToastUtil.show(context, "请正确填写重量");
		} else {

			loadingView.show();

            // The form values are sent as trimmed strings, the weight included, after fixed values
            // for the other addGoods arguments.
            cancelCall(KuangbaobaoApi.addGoods(context, CustomDetailsFindGoodsFragment.class, userId, false, "", "", 0, sType, sSendAddress, sWeight, sInclusionType));
		}
	}

	@Override
	public void onRequestSuccess(String apiName, RequestStatus requestStatus, String message, Object data, Object extra) {
		// The view, and with it loadingView, is gone when a reply comes after onDestroyView.
		if (loadingView != null) {
			loadingView.hide();
		}

		// Only these two endpoint names are handled, and replies for any other apiName only hide
		// the loading view.
		if ("http://api.ore-trade.example/goods/add".equals(apiName)) {
			showSuccessDialog();
		} else if ("http://api.ore-trade.example/color/second/list".equals(apiName)) {
			// Each success replaces the list, and data is cast on the assumption that this
			// endpoint replies with a ColorListSecondResult.
			typeList = ((ColorListSecondResult) data).data;
		}
	}

	/**
	 * Keeps the last success dialog that was shown.
	 */
	CustomDialog resultDialog;
	private void showSuccessDialog() {
		resultDialog = new CustomDialog(activity, "成功", "客服稍后将与您联系", new CustomDetailsFindGoodsClickListener(this), "确认");
		// The dialog cannot be dismissed by touching outside it, so the user has to press its
		// button.
		resultDialog.setCanceledOnTouchOutside(false);
		resultDialog.show();
	}

	@Override
	public void onRequestFailure(String apiName, RequestStatus requestStatus, String message, Object data, Object extra) {
		if (loadingView != null) {
			loadingView.hide();
		}
		if ("http://api.ore-trade.example/goods/add".equals(apiName)) {
			// Both failure cases show the server's message as it is.
			ToastUtil.show(context, message);
		} else if ("http://api.ore-trade.example/color/second/list".equals(apiName)) {
			ToastUtil.show(context, message);
		}
	}

	final void finishActivity() {
		// activity is null until the fragment is attached, and then nothing is finished.
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public void onConfirm(List<ColorListSecondObj> data, Object tag) {
        // A null or empty selection leaves the current choice unchanged, and only the first
        // selected item is used.
        if (data != null && data.size() > 0) {
            ColorListSecondObj colorListSecondObj = data.get(0);
            tvType.setText(colorListSecondObj.getTitle());
            // The tag keeps the object so that the next dialog opens with it preselected.
            tvType.setTag(colorListSecondObj);
        }
	}
}
