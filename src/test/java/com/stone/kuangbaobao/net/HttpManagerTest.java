/*
 * Checks the NetEvent that KuangbaobaoApi posts on the default EventBus, against a fresh ApiServer
 * for each test. The test subscribes itself and queues every event, and next() waits up to ten
 * seconds for one, so each test makes a call, takes its event, then asserts. It covers success, a
 * refused status, an unreachable host and the local cache.
 */
package com.stone.kuangbaobao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.stone.kuangbaobao.event.NetEvent;
import com.stone.kuangbaobao.model.BannerResult;
import com.stone.kuangbaobao.model.BaseResult;
import com.stone.kuangbaobao.model.CityListResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * Events may be posted on a thread other than the test's; the blocking queue hands them
     * across.
     */
    private final BlockingQueue<NetEvent> events = new LinkedBlockingQueue<>();
    private ApiServer server;
    private Context context;

    @Subscribe
    public void onEvent(NetEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // start() also sets BASE_PROPERTY to this server, which is how the app's calls reach it.
        server = new ApiServer().start();
        context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
        // Cleared so that a base changed by a test, such as the closed port, does not linger after
        // the server stops.
        System.clearProperty(ApiServer.BASE_PROPERTY);
    }

    private NetEvent next() throws InterruptedException {
        NetEvent event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply", event);
        return event;
    }

    @Test
    public void formRequestSucceedsThroughTheSettingWithTheWrittenUrlAndTheExtra() throws Exception {
        KuangbaobaoApi.loadCities(context, HttpManagerTest.class, "from", false);
        NetEvent event = next();

        assertEquals(RequestStatus.SUCCESS, event.requestStatus);
        // The event names the API by the app's built-in host, not by the address the request
        // actually went to.
        assertEquals("http://api.ore-trade.example/city/list", event.apiName);
        assertEquals(KuangbaobaoApi.classKey(HttpManagerTest.class), event.tag);
        assertEquals("from", event.extra);
        assertEquals(server.fromCities, ((CityListResult) event.data).data);
        // The extra was sent as well: the server saw it as the type field.
        assertEquals("from", server.requests("city/list").get(0).form.get("type"));
    }

    @Test
    public void otherStatusFailsWithTheParsedResult() throws Exception {
        // User 200 must exist in the seed without a certified driver record, since 40021 is the
        // server's not-a-driver refusal.
        KuangbaobaoApi.catchGoods(context, HttpManagerTest.class, "200", "3");
        NetEvent event = next();

        assertEquals(RequestStatus.FAIL, event.requestStatus);
        assertEquals(40021, ((BaseResult) event.data).status);
        // A FAIL event carries the parsed result as data, with its message copied up.
        assertEquals(((BaseResult) event.data).message, event.message);
    }

    @Test
    public void unreachableServerIsAnErrorWithAMessage() throws Exception {
        int port;
        // Port 0 gets a free port; closing the socket leaves nothing listening there when the app
        // connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(ApiServer.BASE_PROPERTY, "http://127.0.0.1:" + port);
        KuangbaobaoApi.loadBanners(context, HttpManagerTest.class, false);
        NetEvent event = next();

        assertEquals(RequestStatus.ERROR, event.requestStatus);
        assertNull(event.data);
        assertTrue(event.message, event.message.length() > 0);
    }

    @Test
    public void cacheAnswersLocallyOnlyAfterASuccess() throws Exception {
        // With the cache flag and nothing cached, the call returns null and posts FAIL_LOCAL; the
        // final count of one request shows it never reached the server.
        assertNull(KuangbaobaoApi.loadBanners(context, HttpManagerTest.class, true));
        assertEquals(RequestStatus.FAIL_LOCAL, next().requestStatus);

        KuangbaobaoApi.loadBanners(context, HttpManagerTest.class, false);
        assertEquals(RequestStatus.SUCCESS, next().requestStatus);

        // Only after a network success does the cached call answer SUCCESS_LOCAL, with the same
        // number of banners.
        KuangbaobaoApi.loadBanners(context, HttpManagerTest.class, true);
        NetEvent cached = next();
        assertEquals(RequestStatus.SUCCESS_LOCAL, cached.requestStatus);
        assertEquals(server.banners.size(), ((BannerResult) cached.data).data.size());
        assertEquals(1, server.requests("banner/list").size());
    }
}
