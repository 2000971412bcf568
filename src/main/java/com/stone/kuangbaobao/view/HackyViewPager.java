/*
 * ViewPager that treats an IllegalArgumentException thrown while intercepting a touch as no
 * interception.
 */
package com.stone.kuangbaobao.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the "pointerIndex out of range" error a pinch in a page can cause.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the page's child view, so the gesture goes on
            // there.
            return false;
        }
    }
}
