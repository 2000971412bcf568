/*
 * Tracks paging for one list. A load asks the callback to fetch a page and marks a load pending,
 * and deliver ends it, moving the remembered page forward only when the result is not null.
 * execute and load always restart at firstPage, while loadMore asks for the page after the last
 * delivered one and does nothing while a load is pending. Each onLoadPage must be answered by
 * exactly one deliver, or loadMore stays blocked.
 */
package com.stone.kuangbaobao.net;

/**
 * 分页加载助手：记住已加载到的页码，一次只允许一个加载进行
 */
public class NetRequest<T> {

    private final int firstPage;
    private final ResultCallback<T> callback;
    private final Object tag;

    /**
     * Starts one below firstPage so the first loadMore asks for firstPage itself: with firstPage
     * 1, page is 0 and loadMore requests page 1.
     */
    private int page;
    /**
     * Kept apart from page until deliver, so that a failed load leaves page where it was and the
     * next loadMore asks for the same page again.
     */
    private int requestedPage;
    private boolean pending;
    private boolean isRefresh;
    private boolean isEmpty;

    public NetRequest(int firstPage, ResultCallback<T> callback) {
        this(firstPage, callback, null);
    }

    public NetRequest(int firstPage, ResultCallback<T> callback, Object tag) {
        this.firstPage = firstPage;
        this.callback = callback;
        this.tag = tag;
        this.page = firstPage - 1;
    }

    /** Loads the first page as an empty list. */
    public void execute() {
        load(true);
    }

    /** Loads the first page again; pull-to-refresh passes false. */
    public void load(boolean isEmpty) {
        start(firstPage, true, isEmpty);
    }

    /** Asks for the page after the last delivered one, unless a load is pending. */
    public void loadMore() {
        if (!pending) {
            start(page + 1, false, false);
        }
    }

    /** Ends the pending load; null means it failed and the page stays where it was. */
    public void deliver(T result) {
        pending = false;
        if (result != null) {
            page = requestedPage;
        }
        callback.onDataLoaded(result, isRefresh, isEmpty, tag);
    }

    private void start(int pageToLoad, boolean refresh, boolean empty) {
        // Every flag is set before the callback runs, in case the callback calls deliver at once.
        requestedPage = pageToLoad;
        isRefresh = refresh;
        isEmpty = empty;
        pending = true;
        callback.onLoadPage(refresh, empty, pageToLoad, tag);
    }

    public interface ResultCallback<T> {
        void onLoadPage(boolean isRefresh, boolean isEmpty, int page, Object tag);

        void onDataLoaded(T result, boolean isRefresh, boolean isEmpty, Object tag);
    }
}
