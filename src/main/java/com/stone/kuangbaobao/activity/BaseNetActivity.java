/*
 * Base for screens that make network calls. In onCreate, it creates a request manager and an event
 * filter and registers the activity with EventBus. Each NetEvent delivered on the main thread is
 * checked against the filter and then sent to onRequestSuccess or onRequestFailure. Calls passed
 * to cancelCall are collected so that onDestroy can cancel them after unregistering from EventBus.
 */
package com.stone.kuangbaobao.activity;

import android.os.Bundle;

import com.stone.kuangbaobao.event.NetEvent;
import com.stone.kuangbaobao.net.EventFilter;
import com.stone.kuangbaobao.net.NetResponseListener;
import com.stone.kuangbaobao.net.RequestManager;
import com.stone.kuangbaobao.net.RequestStatus;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本活动扩展了访问网络时能接受到返回结果后的处理
 */
public abstract class BaseNetActivity extends BaseActivity implements NetResponseListener {

    protected RequestManager requestManager;

    protected EventFilter eventFilter;

    public void dispatchNetEvent(NetEvent event) {
        // SUCCESS_LOCAL counts as success as well; every other status, including null, goes to
        // onRequestFailure. The apiName field is passed in the url parameter.
        if (event.requestStatus == RequestStatus.SUCCESS || event.requestStatus == RequestStatus.SUCCESS_LOCAL) {
            onRequestSuccess(event.apiName, event.requestStatus, event.message, event.data, event.extra);
        } else {
            onRequestFailure(event.apiName, event.requestStatus, event.message, event.data, event.extra);
        }
    }

    public void cancelCall(Call call) {
        // A null call is ignored, so request helpers may return null without extra checks.
        if (call != null) {
            requestManager.add(call);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses call super.onCreate first, so the manager and filter exist before their own
        // requests begin.
        requestManager = new RequestManager();
        eventFilter = new EventFilter(context);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        requestManager.cancelAll(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetEvent event) {
        // getClass gives the concrete subclass, so the filter decides per screen, not per base
        // class.
        if (eventFilter.isFiltered(this.getClass(), event)) {
            return;
        }

        dispatchNetEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
