/*
 * Shows the account page: a login entry when signed out, or the stored phone number with a log-out
 * entry when signed in, plus rows that open order, logistics, address, suggestion and about
 * screens. onCreateView inflates the layout and binds the annotated fields, and onActivityCreated
 * sets the first visible state from the login check. onEventMainThread and the log-out branch of
 * onClick switch that state later. The three views tvLogin, tvPhoneNum and tvLogOut always change
 * together, with tvLogin shown exactly when the other two are hidden. Rows that need an account
 * send a signed-out user to LoginActivity instead.
 */
package com.stone.kuangbaobao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.PageAgent;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.activity.AddressManagerActivity;
import com.stone.kuangbaobao.activity.CommonWebActivity;
import com.stone.kuangbaobao.activity.LoginActivity;
import com.stone.kuangbaobao.activity.MyCustomFindGoodsListActivity;
import com.stone.kuangbaobao.activity.MyLogisticsOrderActivity;
import com.stone.kuangbaobao.activity.MyOrderActivity;
import com.stone.kuangbaobao.activity.SuggestActivity;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.event.LoginEvent;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.util.AndroidUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseNetLazyFragment {
    @Bind(R.id.tvLogin)
    TextView tvLogin;
    @Bind(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.llFindGoodsOrder)
    LinearLayout llFindGoodsOrder;
    @Bind(R.id.llCustomFindGoodsOrder)
    LinearLayout llCustomFindGoodsOrder;
    @Bind(R.id.llMyLogisticsOrder)
    LinearLayout llMyLogisticsOrder;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.llSuggest)
    LinearLayout llSuggest;
    @Bind(R.id.llAbout)
    LinearLayout llAbout;
    @Bind(R.id.tvLogOut)
    TextView tvLogOut;

    /**
     * Left empty because nothing in this class issues a request, so the request callbacks required
     * by the base class have nothing to handle.
     */
    @Override
    public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {

    }

    @Override
    public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen here, before onActivityCreated reads tvLogin, tvPhoneNum and
        // tvLogOut.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Decides the starting state from the login check each time the activity is created. In
        // this path the phone number comes from LocalCache, not from a LoginEvent.
        if (AndroidUtils.isLoggedIn(context)) {
            String phoneNum = LocalCache.getInstance(context).getPhoneNum();
            tvLogOut.setVisibility(View.VISIBLE);
            tvPhoneNum.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvPhoneNum.setText(phoneNum);
        } else {
            tvLogOut.setVisibility(View.GONE);
            tvPhoneNum.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all eight clickable ids, and the branches compare view.getId() against
     * each id in turn.
     */
    @OnClick({R.id.tvLogin, R.id.tvLogOut, R.id.llFindGoodsOrder, R.id.llCustomFindGoodsOrder, R.id.llMyLogisticsOrder, R.id.llAddress, R.id.llSuggest, R.id.llAbout})
    public void onClick(View view) {
        if (view.getId() == R.id.tvLogin) {
            startActivity(new Intent(context, LoginActivity.class));
        } else if (view.getId() == R.id.tvLogOut) {
            // Log-out reports the sign-off to the analytics agent, sets the cached user id to -1,
            // which is not above zero, and clears the push-registration flag. It then switches the
            // views back to the signed-out state directly, without posting an event.
            PageAgent.onProfileSignOff();
            LocalCache.getInstance(context).setUserId(-1);
            LocalCache.getInstance(context).setRegisteredJPush(false);
            tvLogOut.setVisibility(View.GONE);
            tvPhoneNum.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.llFindGoodsOrder) {
            // This branch and the next four check login at click time, so a signed-out tap opens
            // LoginActivity and never reaches the target screen.
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(context, MyOrderActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view.getId() == R.id.llCustomFindGoodsOrder) {
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(context, MyCustomFindGoodsListActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view.getId() == R.id.llMyLogisticsOrder) {
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(context, MyLogisticsOrderActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view.getId() == R.id.llAddress) {
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(context, AddressManagerActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view.getId() == R.id.llSuggest) {
            if (AndroidUtils.isLoggedIn(context)) {
                startActivity(new Intent(context, SuggestActivity.class));
            } else {
                startActivity(new Intent(context, LoginActivity.class));
            }
        } else if (view.getId() == R.id.llAbout) {
            // About opens without a login check. The web screen gets a fixed title and a type
            // extra of 1, and FLAG_ACTIVITY_NEW_TASK is added to the intent.
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", "关于我们");
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread. Only a user id above zero switches to the logged-in views and shows
     * the phone number. A user id of zero or less leaves the views unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent.userId > 0) {
            tvLogOut.setVisibility(View.VISIBLE);
            tvPhoneNum.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvPhoneNum.setText(loginEvent.phoneNum);
        }
    }
}
