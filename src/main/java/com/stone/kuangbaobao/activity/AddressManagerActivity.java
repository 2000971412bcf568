/*
 * Shows the signed-in user's address list in one of two modes: managing addresses, or picking one
 * for a submission. onCreate reduces the "type" extra to one of the two mode constants and then
 * calls initView. initView sets up the adapter and triggers loadAddresses, whose result returns
 * through onRequestSuccess or onRequestFailure, matched by url. Deleting an address reloads the
 * list. A RefreshEvent, which AddressUpdateActivity posts after a successful add or update, also
 * reloads it. In submit mode, tapping an item posts an AddressSelectedEvent and closes the screen.
 */
package com.stone.kuangbaobao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.adapter.AddressAdapter;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.event.AddressSelectedEvent;
import com.stone.kuangbaobao.event.RefreshEvent;
import com.stone.kuangbaobao.model.AddressDataObj;
import com.stone.kuangbaobao.model.AddressListResult;
import com.stone.kuangbaobao.net.KuangbaobaoApi;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.ToastUtil;
import com.stone.kuangbaobao.view.LoadingView;
import com.stone.kuangbaobao.view.NoDataWarn;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.ItemClickListener;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;
import com.stone.kuangbaobao.view.TitleBarTheme;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressManagerActivity extends BaseNetActivity implements View.OnClickListener, AddressAdapter.AddressActionListener, ItemClickListener {

    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;

    @Bind(R.id.rvAddressListView)
    Pull2RefreshRecyclerView rvAddressListView;

    @Bind(R.id.loadingView)
    LoadingView loadingView;

    @Bind(R.id.noDataWarn)
    NoDataWarn noDataWarn;

    private AddressAdapter adapter;

    /**
     * The last list received from the server; it is null until the first successful list response,
     * and item positions index into it.
     */
    private List<AddressDataObj> addresses;

    public static final String ADDRESS_TYPE_MANAGE = "ADDRESS";
    public static final String ADDRESS_TYPE_SUBMIT = "SUBMIT";

    /**
     * After onCreate this holds ADDRESS_TYPE_SUBMIT or ADDRESS_TYPE_MANAGE and is never null,
     * which the equals call in initView relies on.
     */
    private String addressType;

    private void initView() {
        String titleRight;
        if (addressType.equals(ADDRESS_TYPE_SUBMIT)) {
            titleRight = "";
        } else {
            titleRight = "";
        }
        titleBar.setupLeftRightTexts(R.mipmap.ic_back, titleRight, "", this, this);

        String NO_DATA_WARN = "";
        noDataWarn.setText(NO_DATA_WARN);

        // The adapter starts with no data and is filled by setData when the list request succeeds.
        adapter = new AddressAdapter(context, null, addressType);
        adapter.setItemClickListener(this);
        adapter.setActionListener(this);
        rvAddressListView.setAdapter(adapter);
        rvAddressListView.setCanRefresh(true);

        loadAddresses();
    }

    private void loadAddresses() {
        int userId = LocalCache.getInstance(context).getUserId();
        // A user id of zero or less is treated as not signed in: LoginActivity opens and no
        // request is sent.
        if (userId <= 0) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        loadingView.show();
        // Passing the call to cancelCall stores it in the request manager, so it is cancelled when
        // this activity is destroyed.
        cancelCall(KuangbaobaoApi.loadAddresses(context, AddressManagerActivity.class, String.valueOf(userId), false));
    }

    @Override
    public void onItemClick(View view, int position) {
        // In manage mode, taps do nothing here; editing and deleting go through the adapter's
        // action listener instead.
        if (ADDRESS_TYPE_SUBMIT.equals(addressType)) {
            AddressDataObj addr = addresses.get(position);
            AddressSelectedEvent event = new AddressSelectedEvent();
            event.address = addr.address;
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onEditAddress(AddressDataObj address) {
        Intent intent = new Intent(context, AddressUpdateActivity.class);
        // Type 1, together with a non-empty addressId, puts AddressUpdateActivity into edit mode
        // with the text prefilled.
        intent.putExtra("type", 1);
        intent.putExtra("address", address.address);
        intent.putExtra("addressId", address.id);
        startActivity(intent);
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {
        loadingView.hide();

        if ("http://api.ore-trade.example/address/list".equals(url)) {
            AddressListResult result = (AddressListResult) data;
            addresses = result.data;
            adapter.setData(addresses);

            // A null or empty list shows the no-data warning; any other list hides it.
            if (addresses == null || addresses.isEmpty()) {
                noDataWarn.setVisibility(View.VISIBLE);
            } else {
                noDataWarn.setVisibility(View.GONE);
            }
        } else if ("http://api.ore-trade.example/address/delete".equals(url)) {
            // After a delete succeeds, the list is fetched again so the removed entry disappears;
            // loadAddresses shows the loading view again.
            loadAddresses();

            ToastUtil.show(context, message);
        } else if ("http://api.ore-trade.example/address/add".equals(url) || "http://api.ore-trade.example/address/update".equals(url)) {
            // Add and update only show a toast here; this list reloads through the RefreshEvent
            // handler.
            ToastUtil.show(context, message);
        }
    }

    @Override
    public void onDeleteAddress(AddressDataObj address) {
        loadingView.show();

        int userId = LocalCache.getInstance(context).getUserId();
        cancelCall(KuangbaobaoApi.deleteAddress(context, AddressManagerActivity.class, String.valueOf(userId), address.id));
    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {
        loadingView.hide();

        if ("http://api.ore-trade.example/address/list".equals(url)) {
            ToastUtil.show(context, message);
        } else if ("http://api.ore-trade.example/address/delete".equals(url) || "http://api.ore-trade.example/address/add".equals(url) || "http://api.ore-trade.example/address/update".equals(url)) {
            ToastUtil.show(context, message);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_bar_left_icon) {
            finish();
        } else if (v.getId() == R.id.title_bar_right_text) {
            // No extras are attached, so AddressUpdateActivity reads type 0 and opens in add mode.
            startActivity(new Intent(context, AddressUpdateActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);

        addressType = getIntent().getStringExtra("type");
        // Any value other than "SUBMIT", including a missing extra (null), falls back to manage
        // mode.
        addressType = ADDRESS_TYPE_SUBMIT.equals(addressType) ? addressType : ADDRESS_TYPE_MANAGE;
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        loadAddresses();
    }
}
