package com.stone.kuangbaobao.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.stone.kuangbaobao.util.AndroidUtils;

/**
 * ViewPager 滑动时的事件拦截问题
 *
 */

public class MyGalleryViewPager extends ViewPager {

    private float downX; // Touch event的down事件x
    private float downY; // Touch event的down事件y
    private int gestureMode = 1; // 手势状态
    String atSign = "@";

    public MyGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean touchHandled = false;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x=event.getX();
        float y=event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //告诉它的父控件,你的孩子将要处理TouchEvent了
                requestDisallowInterceptTouchEvent(true);
                gestureMode = 1;
                downX = x;
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (gestureMode == 1) {
                    // If vertical movement dominates, ancestors may take the gesture back;
                    // otherwise paging keeps it. For example, dx=5 and dy=20 releases the gesture
                    // to the parent.
                    if (Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }

                }
                break;
            case MotionEvent.ACTION_UP:
                float downUpX = event.getX(), downUpY = event.getY();
                // A movement under 3dp (converted to pixels) on both axes between down and up
                // counts as a tap, and the listener receives the current page index.
                if (Math.abs(downUpX - downX) < AndroidUtils.dp2px(getContext(), 3)
                        && Math.abs(downUpY - downY) < AndroidUtils.dp2px(getContext(), 3)) {
                    // click event
                    if (itemBtnClickListener != null)
                        itemBtnClickListener.onItemBtnClick(this, getCurrentItem());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always gives interception back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Returns true of the touch event has been handled. If the touch is part of
     * a gesture, then the event stream should deliver further events to this
     * view.
     *
     * @param event is a motion event received.
     * @return true if the touch has been handled and the event stream should be
     *         forwarded to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private OnItemBtnClickListener itemBtnClickListener;

    public void setItemBtnClickListener(OnItemBtnClickListener itemBtnClickListener) {
        this.itemBtnClickListener = itemBtnClickListener;
    }

    public interface OnItemBtnClickListener {
        void onItemBtnClick(View v ,int current);
    }
}
