package com.stone.kuangbaobao.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.Screens;
import com.stone.kuangbaobao.app.LocalCache;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.LoadMoreAdapter;
import com.stone.kuangbaobao.view.Pull2RefreshRecyclerView.Pull2RefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer().start();
        LocalCache.getInstance(RuntimeEnvironment.getApplication()).setUserId(1);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
        System.clearProperty(ApiServer.BASE_PROPERTY);
    }

    private static Pull2RefreshRecyclerView list(Activity activity) {
        return (Pull2RefreshRecyclerView) activity.findViewById(R.id.contentListView);
    }

    @Test
    public void theLastRowOfAPagedListIsTheLoadMoreFooter() throws Exception {
        final Activity orders = Screens.launch(MyOrderActivity.class);
        Screens.waitUntil(() -> ((LoadMoreAdapter) list(orders).recyclerView.getAdapter()).getDataCount() == 10);
        server.holdReplies();
        RecyclerView recycler = list(orders).recyclerView;
        recycler.scrollToPosition(10);
        Screens.waitUntil(() -> recycler.findViewHolderForAdapterPosition(10) != null);
        assertNotNull(recycler.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.ll_loadmore));
        server.releaseReplies();
    }
}
