/*
 * Adds a new address or edits an existing one, depending on the intent extras read in onCreate.
 * initView chooses the mode and sets up the title bar and submit button. onClick validates the
 * trimmed text and sends either an update or an add request. On success, the activity posts a
 * RefreshEvent so the address list reloads, and then closes itself.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.event.RefreshEvent;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新收货地址
 */
public class AddressUpdateActivity extends BaseNetActivity implements View.OnClickListener {
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;

    @Bind(R.id.etInputAddress)
    EditText etInputAddress;

    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Bind(R.id.loadingView)
    LoadingView loadingView;

    /**
     * 1 means edit and any other value means add; the value defaults to 0 when the extra is
     * missing.
     */
    private int addressType;
    private String address;
    private String addressId;

    private void initView() {
        // Edit mode needs an id; for example, type 1 with a null addressId is reset to 0, giving
        // add mode.
        if (1 == addressType && TextUtils.isEmpty(addressId)) {
            addressType = 0;
        }
        if (1 == addressType) {
            titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "", this);
            tvSubmit.setText("");
            // Only edit mode prefills the input with the passed address text.
            etInputAddress.setText(address);
        } else {
            titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "", this);
            tvSubmit.setText("");
        }
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        loadingView.hide();
        if ("http://api.ore-trade.example/address/add".equals(url) || "http://api.ore-trade.example/address/update".equals(url)) {
            ToastUtil.show(context, message);
            // The RefreshEvent is posted before finish so that AddressManagerActivity reloads its
            // list.
            EventBus.getDefault().post(new RefreshEvent());
            finish();
        }
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        loadingView.hide();
        if ("http://api.ore-trade.example/address/add".equals(url) || "http://api.ore-trade.example/address/update".equals(url)) {
            ToastUtil.show(context, message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left_icon) {
            finish();
        } else if (v.getId() == R.id.tvSubmit) {
            // Input is trimmed first, so text made only of spaces counts as empty and sends no
            // request.
            String newAddress = etInputAddress.getText().toString().trim();
            int userId = LocalCache.getInstance(context).getUserId();
            if (TextUtils.isEmpty(newAddress)) {
                ToastUtil.show(context, "地址内容不能为空");
            } else {
                loadingView.show();
                // The mode fixed in initView decides between the update call, which carries
                // addressId, and the add call, which does not.
                if (1 == addressType) {
                    cancelCall(KuangbaobaoApi.updateAddress(context, AddressUpdateActivity.class, String.valueOf(userId), addressId, newAddress));
                } else {
                    cancelCall(KuangbaobaoApi.addAddress(context, AddressUpdateActivity.class, String.valueOf(userId), newAddress));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
        ButterKnife.bind(this);

        // Extras must be read before initView, which depends on all three values.
        addressType = getIntent().getIntExtra("type", 0);
        address = getIntent().getStringExtra("address");
        addressId = getIntent().getStringExtra("addressId");
        initView();
    }
}
