/*
 * Follows the first two pointers of a touch stream and reports gestures through onStart, onUpdate
 * and onEnd. Every change in the set of pointers ends the current gesture and starts a new one, so
 * start positions are relative to the latest change. Callers feed each MotionEvent to
 * onTouchEvent; the getters return the live arrays, valid up to getPointerCount().
 */
package com.stone.kuangbaobao.drawee;

import android.view.MotionEvent;

/**
 * Tracks the first two pointers of a gesture: where they were when the pointer set last changed
 * and where they are now.
 */
public class PointerTracker {

    public interface PointerListener {
        void onStart(PointerTracker tracker);

        void onUpdate(PointerTracker tracker);

        void onEnd(PointerTracker tracker);
    }

    private static final int MAX_POINTERS = 2;

    /**
     * Slot i holds the id and coordinates of the i-th tracked pointer; slots at or past
     * pointerCount keep stale values.
     */
    private final int[] ids = new int[MAX_POINTERS];
    private final float[] startX = new float[MAX_POINTERS];
    private final float[] startY = new float[MAX_POINTERS];
    private final float[] currentX = new float[MAX_POINTERS];
    private final float[] currentY = new float[MAX_POINTERS];
    private int pointerCount;
    private boolean tracking;
    private PointerListener listener;

    public static PointerTracker newInstance() {
        return new PointerTracker();
    }

    public void setListener(PointerListener listener) {
        this.listener = listener;
    }

    /** Forgets every pointer without a callback. */
    public void reset() {
        tracking = false;
        pointerCount = 0;
    }

    /** Ends the gesture, calling onEnd once if it was tracking. */
    public void stop() {
        if (tracking) {
            tracking = false;
            if (listener != null) {
                listener.onEnd(this);
            }
        }
    }

    public boolean isTracking() {
        return tracking;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public float[] getStartX() {
        return startX;
    }

    public float[] getStartY() {
        return startY;
    }

    public float[] getCurrentX() {
        return currentX;
    }

    public float[] getCurrentY() {
        return currentY;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < pointerCount; i++) {
                    // Pointers are found by id because indices shift as fingers go down and up; an
                    // id no longer present gives -1 and that slot is left as it was.
                    int index = event.findPointerIndex(ids[i]);
                    if (index >= 0) {
                        currentX[i] = event.getX(index);
                        currentY[i] = event.getY(index);
                    }
                }
                if (tracking && listener != null) {
                    listener.onUpdate(this);
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Ends the old gesture first so listeners see onEnd before the onStart of the new
                // pointer set.
                stop();
                // On POINTER_UP the lifting pointer is still in the event, so its index is
                // skipped; e.g. two fingers with index 0 lifting leave index 1 in slot 0 and
                // pointerCount 1.
                int lifted = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                pointerCount = 0;
                for (int index = 0; index < event.getPointerCount() && pointerCount < MAX_POINTERS; index++) {
                    if (index != lifted) {
                        ids[pointerCount] = event.getPointerId(index);
                        // Start and current are set equal, so each new gesture begins with zero
                        // movement.
                        startX[pointerCount] = currentX[pointerCount] = event.getX(index);
                        startY[pointerCount] = currentY[pointerCount] = event.getY(index);
                        pointerCount++;
                    }
                }
                // With no pointer left no gesture starts, so tracking stays false.
                if (pointerCount > 0) {
                    tracking = true;
                    if (listener != null) {
                        listener.onStart(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop();
                pointerCount = 0;
                break;
        }
        return true;
    }
}
