/*
 * Loads one order by id and fills text fields with its number, submit time, status, ore name,
 * quantity, total price and delivery type. onCreate reads the user id from LocalCache and the
 * order id from the intent. initViews then shows the spinner and sends the detail request.
 * onRequestSuccess hides the spinner and passes the response's data to showOrder, while
 * onRequestFailure hides it and shows the message.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.model.OrderDataInfoObj;
import com.stone.kuangbaobao.model.OrderDetailResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.text.SimpleDateFormat;

public class MyOrderDetailActivity extends BaseNetActivity {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tvOrderId)
    TextView tvOrderId;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvTransport)
    TextView tvTransport;
    @Bind(R.id.loadingView)
    LoadingView loadingView;
    @Bind(R.id.tvDetailLabel)
    TextView tvDetailLabel;

    private int userId;
    private int orderId;

    /**
     * Used only by showOrder. It formats times down to the minute, using the device's default
     * locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private String transportTypeName(int type) {
        // Type 0 and type 1 map to the two delivery labels; any other value yields an empty
        // string.
        return type == 0 ? "包邮" : (1 == type ? "自提" : "");
    }

    private void showOrder(OrderDataInfoObj obj) {
        tvOrderId.setText(String.valueOf(obj.orderId));
        // submitTime is turned into a Long, which SimpleDateFormat formats as epoch milliseconds.
        tvTime.setText(dateFormat.format(Long.valueOf(obj.submitTime)));
        tvStatus.setText(obj.status);
        tvName.setText(obj.oreName);
        // The quantity gets a weight-unit suffix, and the price gets a currency-sign prefix.
        tvNum.setText(obj.count + "吨");
        tvPrice.setText("￥" + obj.totalPrice);
        tvTransport.setText(transportTypeName(obj.transportType));
    }

    private void initViews() {
        // Makes the section label bold through its Paint rather than through a typeface.
        tvDetailLabel.getPaint().setFakeBoldText(true);
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "订单详情", new MyOrderDetailBackListener(this));
        loadingView.show();
        // The response arrives in onRequestSuccess or onRequestFailure, and each of them hides the
        // spinner shown here.
        cancelCall(KuangbaobaoApi.loadOrderDetail(context, MyOrderDetailActivity.class, userId, orderId, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        userId = LocalCache.getInstance(context).getUserId();
        // Defaults to -1 when the intent carries no orderId extra; the value is sent to the detail
        // request as-is.
        orderId = getIntent().getIntExtra("orderId", -1);
        initViews();
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        // The spinner is hidden before the URL check, so it goes away for any response.
        loadingView.hide();
        if ("http://api.ore-trade.example/order/detail".equals(url)) {
            showOrder(((OrderDetailResult) data).data);
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        // As on success, the spinner is hidden for every failure, but only a failure from the
        // detail URL shows a toast.
        loadingView.hide();
        if ("http://api.ore-trade.example/order/detail".equals(url)) {
            ToastUtil.show(context, message);
        }
    }

}
