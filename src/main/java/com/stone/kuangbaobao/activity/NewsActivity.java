/*
 * Shows a news screen with a back button in the title bar and two swipeable pages, a news list and
 * a price trend, joined to a sliding tab strip. onCreate sets the layout, binds the views, then
 * calls setupTitleBar, which in turn calls setupViewPager. The pager must have its adapter before
 * the tab strip is handed the pager, because the tabs read their titles from that adapter. The
 * network callbacks are empty here.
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
import com.stone.kuangbaobao.fragment.NewsInfoFragment;
import com.stone.kuangbaobao.fragment.NewsPriceFragment;
import com.stone.kuangbaobao.net.RequestStatus;
import com.stone.kuangbaobao.view.TitleBarTheme;
import com.stone.kuangbaobao.view.XViewPager;

/**
 * 新闻
 */
public class NewsActivity extends BaseNetActivity {
    @Bind(R.id.titleBar) TitleBarTheme titleBar;
    @Bind(R.id.tabs) SlidingTabLayout tabs;
    @Bind(R.id.viewPager) XViewPager viewPager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_news);
        ButterKnife.bind(this);
        setManualStatistics(true);
        setupTitleBar();
    }

    private void setupTitleBar() {
        // Sets up the back icon and the title, then goes on to the pager setup. So the pager is
        // only built through this call.
        titleBar.showLeftIconAndMiddle(R.mipmap.ic_back,"新闻",new NewsBackListener(this));
        setupViewPager();
    }

    private void setupViewPager() {
        // There are only two pages, so a limit of 3 keeps both fragments alive once they are
        // created, and swiping never destroys either one.
        viewPager.setOffscreenPageLimit(3);
        NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager(), this.context);
        viewPager.setAdapter(adapter);// Give the SlidingTabLayout the ViewPager
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override public void onRequestSuccess(String url, RequestStatus status, String message, Object data, Object extra) {

    }

    @Override public void onRequestFailure(String url, RequestStatus status, String message, Object data, Object extra) {

    }


    //**************************************viewPager***************************************************
    public class NewsPagerAdapter extends FragmentPagerAdapter {
        /**
         * This count must match the length of pageTitles and the positions that getItem handles. A
         * count of 3, for example, would make getItem return null and make getPageTitle(2) go out
         * of range.
         */
        final int pageCount = 2;
        private final String[] pageTitles = {"新闻资讯", "价格走势"};
        private Context context;

        public NewsPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override public int getCount() {
            return pageCount;
        }

        /**
         * Only positions 0 and 1 yield a fragment; any other position returns null. With pageCount
         * at 2, the pager only asks for 0 and 1.
         */
        @Override public Fragment getItem(int position) {
            BaseNetLazyFragment fragment = null;
            if (position == 0) {
                fragment = new NewsInfoFragment();
            } else if (1 == position) {
                fragment = new NewsPriceFragment();
            }
            return fragment;
        }

        @Override public CharSequence getPageTitle(int position) {
            // The title is taken by index, so position 0 gives the first title and position 1 the
            // second.
            return pageTitles[position];
        }

    }

}
