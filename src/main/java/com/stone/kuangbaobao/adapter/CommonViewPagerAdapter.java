/*
 * FragmentPagerAdapter over a fixed list of BaseFragment instances: the page count is the list
 * size, and each position returns the fragment already stored there, so no page is created here.
 */
package com.stone.kuangbaobao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.stone.kuangbaobao.fragment.BaseFragment;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public CommonViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragment getFragment(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

}
