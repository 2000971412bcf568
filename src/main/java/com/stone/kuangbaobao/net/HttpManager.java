/*
 * Sends form or multipart POST requests with OkHttp and turns every outcome into a NetEvent posted
 * on the default EventBus. send enqueues the call asynchronously, and its callback parses the body
 * with Gson into the given result class. It marks SUCCESS for status 200 or FAIL otherwise, and
 * saves successes to CacheStore when a cache path is given. Transport, HTTP and parse failures
 * become ERROR events, and cache-only reads are answered at once from CacheStore.
 */
package com.stone.kuangbaobao.net;

import android.content.Context;

import com.google.gson.Gson;
import com.stone.kuangbaobao.event.NetEvent;
import com.stone.kuangbaobao.model.BaseResult;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.JavaNetCookieJar;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发出 POST 请求，把结果解析成 Result 类，通过 EventBus 以 NetEvent 分发
 */
public class HttpManager {

    /** The host KuangbaobaoApi writes; the system property {@link #BASE_PROPERTY} replaces it. */
    private static final String API_HOST = "http://api.ore-trade.example";
    public static final String BASE_PROPERTY = "kuangbaobao.api.base";

    private static HttpManager instance;

    private final Context context;
    private final CacheStore cacheStore;
    private final CookieManager cookieManager;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private HttpManager(Context context) {
        this.context = context;
        this.cacheStore = new CacheStore(context);
        // One cookie store accepting all cookies backs the client, so cookies set by one response
        // go out with later requests.
        this.cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        this.client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(cookieManager)).build();
    }

    public static synchronized HttpManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the singleton, dropping the old client and its
        // cookies.
        if (instance == null || instance.context != appContext) {
            instance = new HttpManager(appContext);
        }
        return instance;
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * With cache true the answer comes from the cache only (SUCCESS_LOCAL or FAIL_LOCAL), posted
     * before this returns null. Otherwise the form (empty when null) is posted to the server.
     */
    public Call request(String tag, String url, Class resultClass, FormBody form, Object extra, boolean cache, String cachePath) {
        if (cache) {
            NetEvent event = newEvent(tag, url, null, extra);
            // A null cachePath skips the lookup and yields FAIL_LOCAL; the event is posted on the
            // calling thread before null is returned.
            event.data = cachePath == null ? null : cacheStore.loadCache(cachePath);
            event.requestStatus = event.data != null ? RequestStatus.SUCCESS_LOCAL : RequestStatus.FAIL_LOCAL;
            EventBus.getDefault().post(event);
            return null;
        }
        // An empty form body is built when form is null, because a POST needs a body.
        return send(tag, url, resultClass, form != null ? form : new FormBody.Builder().build(), extra, cachePath);
    }

    public Call request(String tag, String url, Class resultClass, MultipartBody body, Object extra) {
        // Multipart uploads pass no cache path, so their results are never cached.
        return send(tag, url, resultClass, body, extra, null);
    }

    private Call send(final String tag, final String url, final Class resultClass, RequestBody body,
                      final Object extra, final String cachePath) {
        Request request = new Request.Builder().url(resolve(url)).post(body).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // A cancelled call posts nothing, so cancelling silences the request entirely.
                if (!failed.isCanceled()) {
                    postError(tag, url, failed, extra, "网络连接失败：" + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call answered, Response response) {
                BaseResult result;
                try {
                    if (!response.isSuccessful()) {
                        postError(tag, url, answered, extra, "服务器错误：HTTP " + response.code());
                        return;
                    }
                    // The result class must extend BaseResult, or the cast throws and the catch
                    // reports a parse error.
                    result = (BaseResult) gson.fromJson(response.body().string(), resultClass);
                } catch (Exception e) {
                    postError(tag, url, answered, extra, "数据解析失败：" + e.getMessage());
                    return;
                } finally {
                    // Runs before the checks below and on each early return, so the response is
                    // closed exactly once.
                    response.close();
                }
                // Gson returns null for an empty body, reported here as an error.
                if (result == null) {
                    postError(tag, url, answered, extra, "数据解析失败：空的回复");
                    return;
                }
                NetEvent event = newEvent(tag, url, answered, extra);
                event.data = result;
                event.message = result.message;
                // Only status 200 counts as success and is cached; any other status is a FAIL that
                // still carries the server's message.
                if (result.status == 200) {
                    event.requestStatus = RequestStatus.SUCCESS;
                    if (cachePath != null) {
                        cacheStore.saveCache(result, cachePath);
                    }
                } else {
                    event.requestStatus = RequestStatus.FAIL;
                }
                EventBus.getDefault().post(event);
            }
        });
        return call;
    }

    private static String resolve(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        // Swaps only the API_HOST prefix: with the property set to base B, API_HOST plus /login
        // becomes B plus /login; other urls pass unchanged.
        if (base != null && url.startsWith(API_HOST)) {
            return base + url.substring(API_HOST.length());
        }
        return url;
    }

    private static NetEvent newEvent(String tag, String url, Call call, Object extra) {
        NetEvent event = new NetEvent();
        event.tag = tag;
        event.url = url;
        event.apiName = url;
        event.call = call;
        event.extra = extra;
        return event;
    }

    private static void postError(String tag, String url, Call call, Object extra, String message) {
        NetEvent event = newEvent(tag, url, call, extra);
        // call is the failed or answered call, so subscribers can match the error to the Call that
        // request returned.
        event.requestStatus = RequestStatus.ERROR;
        event.message = message;
        EventBus.getDefault().post(event);
    }
}
