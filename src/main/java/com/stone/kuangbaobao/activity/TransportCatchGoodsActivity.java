/*
 * Shows one transport listing, received in the intent extra "data", and lets the user grab it. A
 * submit click calls KuangbaobaoApi.catchGoods with the listing id and the cached user id.
 * BaseNetActivity's callbacks then either open LogisticsGetSuccessActivity and close this screen,
 * or show a toast. For status 40021 they show a dialog whose two listeners dismiss it or move on
 * to DriverSignActivity.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.BaseResult;
import com.stone.kuangbaobao.model.TransportItemsObj;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomDialog;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.text.SimpleDateFormat;

import okhttp3.Call;

/**
 * 矿石运输抢单詳情页面
 */
public class TransportCatchGoodsActivity extends BaseNetActivity implements View.OnClickListener {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tvFromLabel)
    TextView tvFromLabel;
    @Bind(R.id.tvFromAddr)
    TextView tvFromAddr;
    @Bind(R.id.tvToLabel)
    TextView tvToLabel;
    @Bind(R.id.tvToAddr)
    TextView tvToAddr;
    @Bind(R.id.tvOrderNumLabel)
    TextView tvOrderNumLabel;
    @Bind(R.id.tvOrderNum)
    TextView tvOrderNum;
    @Bind(R.id.tvPriceLabel)
    TextView tvPriceLabel;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvTypeLabel)
    TextView tvTypeLabel;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvContactUserLabel)
    TextView tvContactUserLabel;
    @Bind(R.id.tvContactUser)
    TextView tvContactUser;
    @Bind(R.id.tvContactPhoneLabel)
    TextView tvContactPhoneLabel;
    @Bind(R.id.tvContactPhone)
    TextView tvContactPhone;
    @Bind(R.id.tvPublishTimeLabel)
    TextView tvPublishTimeLabel;
    @Bind(R.id.tvPublishTime)
    TextView tvPublishTime;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    /**
     * Stays null when the intent carries no "data" extra. showDetail and the submit click both
     * read it.
     */
    private TransportItemsObj transportItem;
    /**
     * publishTime goes through Long.valueOf, so it is formatted as epoch milliseconds in
     * year-month-day hour:minute form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before showDetail,
        // which writes to the bound views.
        setContentView(R.layout.activity_logistics_submit);
        ButterKnife.bind(this);
        transportItem = (TransportItemsObj) getIntent().getSerializableExtra("data");
        showDetail();
    }

    private void showDetail() {
        // Passing this activity as the title bar's listener routes the back icon's clicks to
        // onClick.
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "抢单详情", this);
        // With no item, only the title bar is set and tvSubmit gets no listener. Submit therefore
        // cannot start the request that reads transportItem.id.
        if (transportItem != null) {
            tvFromAddr.setText(transportItem.from);
            tvToAddr.setText(transportItem.to);
            // Example: a count of 3 shows "3单" and a price of 25 shows "25元/吨".
            tvOrderNum.setText(transportItem.count + "单");
            tvPrice.setText(transportItem.price + "元/吨");
            tvType.setText(transportItem.oreType);
            tvContactUser.setText(transportItem.contactUser);
            tvContactPhone.setText(transportItem.phone);
            tvPublishTime.setText(dateFormat.format(Long.valueOf(transportItem.publishTime)));
            tvSubmit.setOnClickListener(this);
        }
    }

    /**
     * Package-visible so the sign and cancel listeners can dismiss it.
     */
    CustomDialog confirmDialog;

    private void showConfirmDialog() {
        confirmDialog = new CustomDialog(this, getString(R.string.need_sign_driver), "", "取消", "认证",
                new TransportCatchGoodsSignListener(this), new TransportCatchGoodsCancelListener(this));
        // Touching outside does not close the dialog, so one of its two buttons must be used.
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus requestStatus, String message, Object result, Object extra) {
        // The loading view is hidden for every URL before matching, balancing the show in onClick.
        loadingView.hide();
        if ("http://api.ore-trade.example/transport/catchgoods".equals(url)) {
            Intent intent = new Intent(context, LogisticsGetSuccessActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus requestStatus, String message, Object result, Object extra) {
        loadingView.hide();
        if ("http://api.ore-trade.example/transport/catchgoods".equals(url)) {
            // For FAIL, the result is cast to BaseResult to read its status, so FAIL replies for
            // this URL must carry one.
            if (RequestStatus.FAIL.equals(requestStatus)) {

                // 40021: the user has to be a certified driver first
                if (40021 == ((BaseResult) result).status) {
                    showConfirmDialog();
                } else {
                    ToastUtil.show(context, message);
                }
            } else {
                // Non-FAIL failure statuses always toast the message and never open the dialog.
                ToastUtil.show(context, message);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_bar_left_icon) {
            finish();
        } else if (view.getId() == R.id.tvSubmit) {
            // The loading view stays up until onRequestSuccess or onRequestFailure hides it.
            loadingView.show();
            // Both ids are sent to the API as strings.
            int userId = LocalCache.getInstance(context).getUserId();
            Call call = KuangbaobaoApi
                    .catchGoods(context, TransportCatchGoodsActivity.class, String.valueOf(transportItem.id),
                            String.valueOf(userId));
            cancelCall(call);
        }
    }
}
