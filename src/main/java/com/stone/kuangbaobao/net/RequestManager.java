/*
 * Holds the OkHttp calls a screen starts so that cancelAll can cancel them together; both methods
 * lock on the manager.
 */
package com.stone.kuangbaobao.net;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 保存界面发出的请求，界面销毁时一起取消
 */
public class RequestManager {

    private final List<Call> calls = new ArrayList<>();

    public synchronized void add(Call call) {
        calls.add(call);
    }

    public synchronized void cancelAll(Object owner) {
        for (Call call : calls) {
            call.cancel();
        }
        // Clearing the list drops the cancelled calls, so a second cancelAll does nothing.
        calls.clear();
    }
}
