/*
 * Result of a network request, delivered over EventBus to BaseNetActivity subscribers.
 */
package com.stone.kuangbaobao.event;

import com.stone.kuangbaobao.net.RequestStatus;

import okhttp3.Call;

/**
 * 对网络请求结果进行分发的事件
 */
public class NetEvent {
    public String tag;
    public String url;
    public Call call;
    public Object data;
    public Object extra;
    /**
     * BaseNetActivity passes this field as the url argument of its callbacks.
     */
    public String apiName;
    public RequestStatus requestStatus;
    public String message;
}
