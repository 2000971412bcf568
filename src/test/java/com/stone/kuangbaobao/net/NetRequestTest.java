/*
 * Tests NetRequest's paging with no Android runtime. The callback records each call as a string,
 * and deliver() plays a reply, with null meaning failure. The first load asks for page 1, and
 * every callback carries the tag "local" from the constructor.
 */
package com.stone.kuangbaobao.net;

import static org.junit.Assert.assertEquals;

import com.stone.kuangbaobao.event.NetEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class NetRequestTest {

    private final List<String> calls = new ArrayList<>();

    private final NetRequest<String> request = new NetRequest<>(1, new NetRequest.ResultCallback<String>() {
        @Override
        public void onLoadPage(boolean isRefresh, boolean isEmpty, int page, Object tag) {
            calls.add("load " + page + " " + isRefresh + " " + isEmpty + " " + tag);
        }

        @Override
        public void onDataLoaded(String result, boolean isRefresh, boolean isEmpty, Object tag) {
            calls.add("data " + result + " " + isRefresh + " " + isEmpty + " " + tag);
        }
    }, "local");

    @Test
    public void pagesForwardAndRollBackOnFailure() {
        request.execute();
        request.deliver("p1");
        request.loadMore();
        // A null delivery is a failed page, so the next loadMore asks for page 2 again, not page
        // 3.
        request.deliver(null);
        request.loadMore();
        request.deliver("p2");
        // load(false) returns to page 1 with isRefresh true and isEmpty false.
        request.load(false);

        assertEquals(java.util.Arrays.asList(
                "load 1 true true local", "data p1 true true local",
                "load 2 false false local", "data null false false local",
                "load 2 false false local", "data p2 false false local",
                "load 1 true false local"), calls);
    }

    @Test
    public void loadMoreWhilePendingDoesNothing() {
        request.execute();
        request.deliver("p1");
        request.loadMore();
        // This second loadMore comes while page 2 is pending and adds no callback; after p2
        // arrives, loadMore asks for page 3.
        request.loadMore();
        request.deliver("p2");
        request.loadMore();

        assertEquals("load 3 false false local", calls.get(calls.size() - 1));
        // Four calls come before the last: load 1, data p1, load 2, data p2.
        assertEquals(4, calls.size() - 1);
    }

    @Test
    public void eventFilterKeepsOnlyTheScreensOwnEvents() {
        // isFiltered is false for the class whose classKey is the event's tag, and true for
        // another class.
        EventFilter filter = new EventFilter(null);
        NetEvent event = new NetEvent();
        event.tag = KuangbaobaoApi.classKey(NetRequestTest.class);

        assertEquals(false, filter.isFiltered(NetRequestTest.class, event));
        assertEquals(true, filter.isFiltered(HttpManagerTest.class, event));
    }
}
