/*
 * Takes an order for one goods item passed in the intent: it shows the item's description and
 * price, collects a weight, an address and a delivery choice, then submits them and reports the
 * reply. onCreate sets the layout and binds the views before initView reads the user id and the
 * "goods" extra. The address arrives through an AddressSelectedEvent rather than an activity
 * result, and the radio group sets deliveryType through onCheckedChanged. submitOrder validates
 * these in turn, shows the loading view and sends the request. Both reply callbacks hide the
 * loading view and act only on the order-submit URL.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.event.AddressSelectedEvent;
import com.stone.kuangbaobao.model.GoodsDataObj;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.CustomDialog;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindGoodSubmitOrderActivity extends BaseNetActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tvZhiBiaoMain)
    TextView tvZhiBiaoMain;
    @Bind(R.id.tvPriceLabel)
    TextView tvPriceLabel;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.etWeight)
    EditText etWeight;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.llInfo)
    LinearLayout llInfo;
    @Bind(R.id.rbGetOther)
    RadioButton rbGetOther;
    @Bind(R.id.rbGetSelf)
    RadioButton rbGetSelf;
    @Bind(R.id.rgTransport)
    RadioGroup rgTransport;
    @Bind(R.id.loadingView)
    LoadingView loadingView;

    private GoodsDataObj goods;
    private int userId;
    CustomDialog successDialog;
    /**
     * Stays -1 until a transport button is checked. onCheckedChanged sets 1 for rbGetSelf and 0
     * for rbGetOther, and submitOrder refuses to send while the value is negative.
     */
    private int deliveryType = -1;

    private void initView() {
        userId = LocalCache.getInstance(context).getUserId();

        goods = (GoodsDataObj) getIntent().getSerializableExtra("goods");

        // The activity is both the left and the right listener, so onClick tells them apart by the
        // title_bar_left_icon and title_bar_right_text ids.
        titleBar.setupLeftRightTexts(R.mipmap.ic_back, "提交订单", "提交", this, this);

        rgTransport.setOnCheckedChangeListener(this);

        tvAddress.setOnClickListener(this);

        tvZhiBiaoMain.setText(goods.description);
        // For example, a price of 300 shows as "￥300/吨".
        tvPrice.setText("￥" + goods.price + "/吨");
    }

    /**
     * The checks run in order and only the first failing one shows its toast. An empty weight is
     * therefore reported even when the address and the delivery choice are also missing.
     */
    private void submitOrder() {
        if(goods == null) {
            ToastUtil.show(context, "参数错误");
        } else {
            String weight = etWeight.getText().toString().trim();
            // Only a plain run of up to nine digits above zero passes. "12" is accepted, while
            // "1.5", "-3", "abc", "0" and eleven digits are rejected. The regex runs before
            // Integer.valueOf, so text that is not numeric or past the int range is never parsed.
            if(TextUtils.isEmpty(weight) || !weight.matches("\\d{1,9}") || Integer.valueOf(weight) <= 0) {
                ToastUtil.show(context, "请选填写正确的数量");
            } else if(tvAddress.getText().toString().trim().isEmpty()) {
                ToastUtil.show(context, "请选择收货地址");
            } else if(deliveryType < 0) {
                ToastUtil.show(context, "请选择物流方式");
            } else {
                loadingView.show();
                // The reply arrives in onRequestSuccess or onRequestFailure, which both match on the
                // order-submit URL.
                cancelCall(KuangbaobaoApi.submitOrder(context, FindGoodSubmitOrderActivity.class,
                        userId, Integer.valueOf(weight), tvAddress.getText().toString(), deliveryType, goods.id));
            }
        }
    }

    private void showSuccessDialog() {
        // Touching outside cannot close the dialog, so it is left through its confirm button and
        // the dismiss listener built with this activity.
        successDialog = new CustomDialog(this, "成功", "客服稍后将与您联系", new FindGoodSubmitOrderDismissListener(this), "确认");
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.show();
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus requestStatus, String message, Object response, Object extras) {
        loadingView.hide();
        if ("http://api.ore-trade.example/order/submit".equals(url)) {
            showSuccessDialog();
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus requestStatus, String message, Object response, Object extras) {
        loadingView.hide();
        if ("http://api.ore-trade.example/order/submit".equals(url)) {
            ToastUtil.show(context, message);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other id leaves deliveryType unchanged.
        if (R.id.rbGetSelf == checkedId) {
            deliveryType = 1;
        } else if (R.id.rbGetOther == checkedId) {
            deliveryType = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_bar_left_icon) {
            finish();
        } else if(v.getId() == R.id.title_bar_right_text) {
            submitOrder();
        } else if(v.getId() == R.id.tvAddress) {
            // The chosen address does not come back as an activity result. It reaches
            // onEventMainThread as an AddressSelectedEvent.
            Intent intent = new Intent(context, AddressManagerActivity.class);
            intent.putExtra("type", "SUBMIT");
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_goods_submit);
        // Views must be bound before initView, which uses titleBar, rgTransport and the text
        // views.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Delivered on the main thread, so the event's address can be written straight into tvAddress,
     * which submitOrder then reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddressSelectedEvent addressSelectedEvent) {
        tvAddress.setText(addressSelectedEvent.address);
    }
}
