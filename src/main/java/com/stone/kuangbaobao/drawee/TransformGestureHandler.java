/*
 * Turns the raw pointer coordinates kept by a PointerTracker into transform values: the center,
 * translation, scale and rotation, all worked out from the tracker's start and current coordinate
 * arrays. The constructor makes this handler the tracker's listener. The tracker's start, update
 * and end events are then passed on to an optional TransformListener, which reads the values back
 * through the getters. Center and translation average every tracked pointer. Scale and rotation
 * use only pointers 0 and 1, and with fewer than two pointers they return 1 and 0, meaning no
 * change.
 */
package com.stone.kuangbaobao.drawee;

import android.view.MotionEvent;

public class TransformGestureHandler implements PointerTracker.PointerListener {

    public static interface TransformListener {
        void onTransformStart(TransformGestureHandler gestureDetector);
        void onTransformChange(TransformGestureHandler gestureDetector);
        void onTransformEnd(TransformGestureHandler gestureDetector);
    }

    private final PointerTracker pointerTracker;
    private TransformListener listener = null;

    public static TransformGestureHandler create() {
        PointerTracker pointerTracker = PointerTracker.newInstance();
        return new TransformGestureHandler(pointerTracker);
    }

    public TransformGestureHandler(PointerTracker pointerTracker) {
        this.pointerTracker = pointerTracker;
        // Without this registration, the tracker's start, update and end events never reach
        // onStart, onUpdate or onEnd, so the TransformListener is never called.
        pointerTracker.setListener(this);
    }

    public void setListener(TransformListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return pointerTracker.onTouchEvent(event);
    }

    public void reset() {
        pointerTracker.reset();
    }

    public void stop() {
        pointerTracker.stop();
    }

    public boolean isTracking() {
        return pointerTracker.isTracking();
    }

    public float getCenterX() {
        return average(pointerTracker.getStartX(), pointerTracker.getPointerCount());
    }

    public float getCenterY() {
        return average(pointerTracker.getStartY(), pointerTracker.getPointerCount());
    }

    /**
     * Translation is the shift of the pointers' mean position: two pointers that start at x 100
     * and 200 (mean 150) and are now at 130 and 230 (mean 180) give 30.
     */
    public float getTranslationX() {
        return average(pointerTracker.getCurrentX(), pointerTracker.getPointerCount()) -
                average(pointerTracker.getStartX(), pointerTracker.getPointerCount());
    }

    public float getTranslationY() {
        return average(pointerTracker.getCurrentY(), pointerTracker.getPointerCount()) -
                average(pointerTracker.getStartY(), pointerTracker.getPointerCount());
    }

    public float getScale() {
        if (pointerTracker.getPointerCount() < 2) {
            return 1;
        }
        // Pointers 0 and 1 form a vector, and any further pointers have no effect on scale or
        // rotation.
        float startDx = pointerTracker.getStartX()[1] - pointerTracker.getStartX()[0];
        float startDy = pointerTracker.getStartY()[1] - pointerTracker.getStartY()[0];
        float endDx = pointerTracker.getCurrentX()[1] - pointerTracker.getCurrentX()[0];
        float endDy = pointerTracker.getCurrentY()[1] - pointerTracker.getCurrentY()[0];
        float startDistance = (float) Math.hypot(startDx, startDy);
        float endDistance = (float) Math.hypot(endDx, endDy);
        // This is the ratio of the current span to the starting span: pointers that start 100
        // apart and are now 150 apart give 1.5.
        return endDistance / startDistance;
    }

    public float getRotation() {
        if (pointerTracker.getPointerCount() < 2) {
            return 0;
        }
        float startDx = pointerTracker.getStartX()[1] - pointerTracker.getStartX()[0];
        float startDy = pointerTracker.getStartY()[1] - pointerTracker.getStartY()[0];
        float endDx = pointerTracker.getCurrentX()[1] - pointerTracker.getCurrentX()[0];
        float endDy = pointerTracker.getCurrentY()[1] - pointerTracker.getCurrentY()[0];
        // atan2 returns the vector's angle in radians. A start vector of (100, 0) has angle 0 and
        // an end vector of (0, 100) has angle π/2, so the rotation is about 1.571. The difference
        // is not wrapped and can reach nearly ±2π.
        float start = (float) Math.atan2(startDy, startDx);
        float end = (float) Math.atan2(endDy, endDx);
        return end - start;
    }

    private float average(float[] values, int count) {
        float sum = 0;
        for (int i = 0; i < count; ++i) {
            sum += values[i];
        }
        // A count of zero returns 0 instead of dividing by zero.
        return count > 0 ? sum / count : 0;
    }

    @Override
    public void onStart(PointerTracker tracker) {
        // The listener is optional, and while it is null, events from the tracker are dropped.
        if (listener != null) {
            listener.onTransformStart(this);
        }
    }

    @Override
    public void onUpdate(PointerTracker tracker) {
        if (listener != null) {
            listener.onTransformChange(this);
        }
    }

    @Override
    public void onEnd(PointerTracker tracker) {
        if (listener != null) {
            listener.onTransformEnd(this);
        }
    }
}
