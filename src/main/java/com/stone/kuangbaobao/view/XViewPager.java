/*
 * ViewPager whose swiping stays off until setPagingEnabled(true). While off, it neither intercepts
 * nor handles touches, so children and parents receive them. Page changes through
 * setCurrentItem(int) always jump without a scroll animation.
 */
package com.stone.kuangbaobao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以通过终止分页
 *
 */

public class XViewPager extends ViewPager {
    private boolean pagingEnabled = false;

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short circuit keeps super from seeing any touch while paging is off.
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
