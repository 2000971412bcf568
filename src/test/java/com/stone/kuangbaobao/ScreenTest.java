/*
 * Base class for the screen tests. Before each test it starts a fresh stub server and stores user
 * id 1. After each test it closes the opened screens, stops the server and clears the server's
 * base property. Subclasses use the helpers to read started intents, dialogs, toasts, texts and
 * list rows, and to count the requests the server received for a path and page.
 */
package com.stone.kuangbaobao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/**
 * Base of the screen tests: a stub server per test, user 1 logged in, and readers for lists,
 * texts, toasts and started screens.
 */
public abstract class ScreenTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start();
        // AndroidUtils.isLoggedIn only checks for an id above zero, so user 1 makes every screen
        // treat the user as logged in.
        LocalCache.getInstance(app).setUserId(1);
    }

    @After
    public void stopServer() {
        // Screens are closed before the server stops, so no screen is left waiting on a server
        // that has gone.
        Screens.closeAll();
        server.stop();
        // Cleared so that no base address outlives the test that set it.
        System.clearProperty(ApiServer.BASE_PROPERTY);
    }

    protected Intent nextStarted() {
        // Each call takes the next queued started intent, so a second call returns the one after
        // it, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    protected String nextScreen() {
        Intent next = nextStarted();
        // Null when no screen was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The dialog that shows once the reply has arrived. */
    protected static Dialog shownDialog() throws Exception {
        // Waits through Screens.waitUntil, so it fails after 10 seconds if no dialog is showing.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean noDialogShown() {
        // True both when no dialog was ever created and when the latest one has been dismissed.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    protected static String dialogTitle(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    protected static Pull2RefreshRecyclerView list(Activity screen, int id) {
        return (Pull2RefreshRecyclerView) screen.findViewById(id);
    }

    protected static int rows(Pull2RefreshRecyclerView list) {
        return ((LoadMoreAdapter) list.recyclerView.getAdapter()).getDataCount();
    }

    /** How many requests to that path asked for that page. */
    protected int pagesAsked(String path, int page) {
        int count = 0;
        for (ApiServer.Received r : server.requests(path)) {
            // Form values are strings, so the page number is compared as text; a request without a
            // page field never counts.
            if (String.valueOf(page).equals(r.form.get("page"))) {
                count++;
            }
        }
        return count;
    }

    /** The row view at that data position, scrolled into place. */
    protected static View row(Pull2RefreshRecyclerView list, int position) throws Exception {
        final RecyclerView recycler = list.recyclerView;
        // The recycler only binds holders for positions on screen, so it scrolls first and then
        // waits for layout to run on the main looper.
        recycler.scrollToPosition(position);
        Screens.waitUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
