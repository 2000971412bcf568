/*
 * Frame layout that sees every touch before its child and sorts it into a single tap, a double tap
 * or a one-finger drag. Down arms the long-press timer and records the start point, moves past the
 * touch slop turn the gesture into a drag, and an up that still counts as a tap goes to onTapUp.
 */
package com.stone.kuangbaobao.drawee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Tells a single tap (after the double-tap timeout), a double tap and a one-finger drag apart,
 * while its child still gets every touch.
 */
public class ZoomClickContainerView extends FrameLayout {

    public interface OnTapListener {
        void onTap(View v, float x, float y);
    }

    public interface OnDragListener {
        void onDrag(View v, float x, float y);
    }

    View.OnClickListener clickListener;
    /**
     * True while no first tap is pending; onTapUp flips it on each tap, so taps alternate between
     * starting the wait and reporting a double tap.
     */
    boolean clickHandled = true;
    /**
     * Set by delayPassedTask after the long-press timeout; an up after that is not treated as a
     * tap.
     */
    boolean delayPassed;

    private final ClickDelayTask clickDelayTask = new ClickDelayTask(this);
    private final DelayPassedTask delayPassedTask = new DelayPassedTask(this);
    private final int touchSlop;
    private OnTapListener doubleClickListener;
    private OnDragListener dragListener;
    private float downX;
    private float downY;
    private boolean maybeTap;
    private boolean dragging;

    public ZoomClickContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Only stored: the click is reported after the double-tap timeout. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnDoubleClickListener(OnTapListener listener) {
        doubleClickListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                delayPassed = false;
                // Drops the previous gesture's timer so it cannot mark this new one as too long.
                removeCallbacks(delayPassedTask);
                postDelayed(delayPassedTask, ViewConfiguration.getLongPressTimeout());
                downX = event.getX();
                downY = event.getY();
                maybeTap = true;
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                // A second finger or a cancel means this gesture can no longer be a tap.
                maybeTap = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once dragging is set the slop test is skipped, so later small moves still
                // report; e.g. slop 8 and a move of (6, 8) gives distance 10 and starts the drag.
                if (event.getPointerCount() == 1
                        && (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
                    maybeTap = false;
                    dragging = true;
                    if (dragListener != null) {
                        dragListener.onDrag(this, event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (maybeTap && !delayPassed) {
                    onTapUp(event.getX(), event.getY());
                }
                break;
        }
        // The child always gets the event, and returning true keeps the rest of the gesture coming
        // here even if the child ignores the down.
        super.dispatchTouchEvent(event);
        return true;
    }

    private void onTapUp(float x, float y) {
        if (clickHandled) {
            clickHandled = false;
            removeCallbacks(clickDelayTask);
            postDelayed(clickDelayTask, ViewConfiguration.getDoubleTapTimeout());
        } else {
            clickHandled = true;
            if (doubleClickListener != null) {
                doubleClickListener.onTap(this, x, y);
            }
        }
    }
}
