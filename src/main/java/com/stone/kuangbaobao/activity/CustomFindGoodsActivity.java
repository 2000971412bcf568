/*
 * Shows the "委托找货" screen: a title bar with a back icon and two tabs over an XViewPager, one for
 * quick search and one for detailed search. onCreate binds the views with ButterKnife, and
 * initTitleBar then sets up the pager. The network callbacks do nothing here.
 */
package com.stone.kuangbaobao.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.fragment.BaseNetLazyFragment;
import com.stone.kuangbaobao.fragment.CustomDetailsFindGoodsFragment;
import com.stone.kuangbaobao.fragment.CustomQuickFindGoodsFragment;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.view.TitleBarTheme;
import com.stone.kuangbaobao.view.XViewPager;

public class CustomFindGoodsActivity extends BaseNetActivity {
    @Bind(R.id.titleBar)
    TitleBarTheme titleBar;
    @Bind(R.id.tabs)
    SlidingTabLayout tabs;
    @Bind(R.id.viewPager)
    XViewPager viewPager;


    private void initTitleBar() {
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back, "委托找货", new CustomFindGoodsFinishListener(this));
        initViewPager();
    }


    private void initViewPager() {
        // A limit of 3 is more than the two pages, so neither fragment is dropped when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        FindGoodsPagerAdapter pagerAdapter = new FindGoodsPagerAdapter(getSupportFragmentManager(), context);
        viewPager.setAdapter(pagerAdapter);
        // The tabs read their count and titles from the pager's adapter, so the adapter has to be
        // set first.
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onRequestSuccess(String url, RequestStatus requestStatus, String message, Object result, Object tag) {
    }

    @Override
    public void onRequestFailure(String url, RequestStatus requestStatus, String message, Object result, Object tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_cutom_find_goods);
        // The views must be bound before initTitleBar runs, because it uses titleBar, tabs and
        // viewPager.
        ButterKnife.bind(this);
        setManualStatistics(true);
        initTitleBar();
    }


    public class FindGoodsPagerAdapter extends FragmentPagerAdapter {
        /**
         * getCount returns this value, so the pager only asks for positions 0 and 1, and it must
         * match the length of titles.
         */
        final int pageCount = 2;
        private final String[] titles = new String[]{"快捷找货", "明细找货"};
        private Context context;

        public FindGoodsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null; position 0 is the quick search page and
            // position 1 is the detailed page.
            BaseNetLazyFragment fragment = null;
            if (position == 0) {
                fragment = new CustomQuickFindGoodsFragment();
            } else if (1 == position) {
                fragment = new CustomDetailsFindGoodsFragment();
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
