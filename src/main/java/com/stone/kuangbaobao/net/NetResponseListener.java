/*
 * Callbacks through which a screen learns how a named API request ended, with its status and
 * payload.
 */
package com.stone.kuangbaobao.net;

/**
 * 接收网络请求结果的界面实现此接口
 */
public interface NetResponseListener {

    void onRequestSuccess(String apiName, RequestStatus status, String message, Object data, Object extra);

    void onRequestFailure(String apiName, RequestStatus status, String message, Object data, Object extra);
}
