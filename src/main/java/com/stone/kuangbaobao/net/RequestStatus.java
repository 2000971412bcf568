/*
 * The five outcomes a request result hands to its listener.
 */
package com.stone.kuangbaobao.net;

/**
 * 网络请求结果的状态：网络成功、本地缓存命中、服务器返回失败、本地缓存缺失、网络或解析错误
 */
public enum RequestStatus {
    SUCCESS, SUCCESS_LOCAL, FAIL, FAIL_LOCAL, ERROR
}
