/*
 * Adds network response handling to the lazy fragment. On attach it builds a RequestManager and an
 * EventFilter from the application context and registers with EventBus. NetEvents are delivered on
 * the main thread, and any event the filter rejects for this fragment's class is dropped. The rest
 * are sent by status to onRequestSuccess or onRequestFailure. On detach it unregisters from
 * EventBus and asks requestManager to cancel everything for the activity.
 */
package com.stone.kuangbaobao.fragment;

import android.app.Activity;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.stone.kuangbaobao.event.NetEvent;
import com.stone.kuangbaobao.net.EventFilter;
import com.stone.kuangbaobao.net.NetResponseListener;
import com.stone.kuangbaobao.net.RequestManager;
import com.stone.kuangbaobao.net.RequestStatus;

/** 带懒加载功能的Fragment */
public abstract class BaseNetLazyFragment extends BaseLazyFragment implements NetResponseListener {
	protected RequestManager requestManager;
	protected EventFilter eventFilter;

	@Override
	public void onAttach(Activity activity) {
		// super runs first so that context is set before EventFilter is built with it.
		super.onAttach(activity);
		requestManager = new RequestManager();
		eventFilter = new EventFilter(context);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		// Unregistering before the superclass detaches stops NetEvents from reaching this fragment
		// after it leaves its activity.
		EventBus.getDefault().unregister(this);
		requestManager.cancelAll(activity);
		super.onDetach();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(NetEvent event) {
		if (!eventFilter.isFiltered(getClass(), event)) {
			handleNetEvent(event);
		}
	}

	public void handleNetEvent(NetEvent event) {
		// SUCCESS and SUCCESS_LOCAL both count as success, and every other status goes to
		// onRequestFailure.
		if (event.requestStatus == RequestStatus.SUCCESS || event.requestStatus == RequestStatus.SUCCESS_LOCAL) {
			onRequestSuccess(event.apiName, event.requestStatus, event.message, event.data, event.extra);
		} else {
			onRequestFailure(event.apiName, event.requestStatus, event.message, event.data, event.extra);
		}
	}

    /**
     * This does not cancel anything at once: it only adds a non-null call to requestManager, and
     * null calls are ignored.
     */
    public void cancelCall(Call call) {
        if (call != null) {
            requestManager.add(call);
        }
    }
}
