/*
 * Owns the matrix that maps image to view for a zoomable drawee. Pinch and pan arrive through
 * TransformGestureHandler callbacks, zoomToPoint changes the matrix directly, and every change
 * passes through limitTranslation before being reported to the MatrixChangeListener. Until both
 * image and content bounds are non-empty the matrix is left unclamped.
 */
package com.stone.kuangbaobao.drawee;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Keeps the zoom matrix: pinch and pan change it through the gesture handler, zoomToPoint sets
 * it at once, and the image is kept over the content (or centred when smaller).
 */
public class ZoomController implements ZoomableView, TransformGestureHandler.TransformListener {

    private final TransformGestureHandler gestureHandler;
    private final Matrix activeTransform = new Matrix();
    private final Matrix previousTransform = new Matrix();
    private final RectF imageBounds = new RectF();
    private final RectF contentBounds = new RectF();
    private final RectF mapped = new RectF();
    /**
     * Scratch array for Matrix.getValues and setValues, reused so no array is allocated per call.
     */
    private final float[] values = new float[9];
    private MatrixChangeListener listener;
    private boolean enabled;

    public ZoomController(TransformGestureHandler gestureHandler) {
        this.gestureHandler = gestureHandler;
        gestureHandler.setListener(this);
    }

    @Override
    public void setZoomEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling resets the matrix to identity and tells the listener, so the view redraws
        // unzoomed; enabling changes nothing until the next gesture.
        if (!enabled) {
            activeTransform.reset();
            gestureHandler.reset();
            notifyMatrixChanged();
        }
    }

    public boolean isZoomEnabled() {
        return enabled;
    }

    @Override
    public void setMatrixChangeListener(MatrixChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageBounds(RectF imageBounds) {
        this.imageBounds.set(imageBounds);
    }

    @Override
    public void setContentBounds(RectF contentBounds) {
        this.contentBounds.set(contentBounds);
    }

    @Override
    public boolean isZoomed() {
        // Only the x scale is checked, and exactly 1 counts as not zoomed.
        return getScale() > 1f;
    }

    @Override
    public float getScale() {
        activeTransform.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public Matrix getDisplayMatrix() {
        return activeTransform;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled the handler never sees the event, so no gesture state builds up.
        return enabled && gestureHandler.onTouchEvent(event);
    }

    /** Sets the scale at once, keeping viewPoint where it is on the screen. */
    public void zoomToPoint(float scale, PointF viewPoint) {
        activeTransform.getValues(values);
        // Translation is scaled about viewPoint; e.g. scale 1 to 2 with translation 0 and
        // viewPoint (200, 100) gives translation (-200, -100), and image point x 200 still lands
        // on 200.
        float factor = scale / values[Matrix.MSCALE_X];
        values[Matrix.MTRANS_X] = viewPoint.x + factor * (values[Matrix.MTRANS_X] - viewPoint.x);
        values[Matrix.MTRANS_Y] = viewPoint.y + factor * (values[Matrix.MTRANS_Y] - viewPoint.y);
        // Writes scale straight into the matrix entries, assuming it holds no rotation or skew.
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MSCALE_Y] = scale;
        activeTransform.setValues(values);
        limitTranslation();
        notifyMatrixChanged();
    }

    @Override
    public void onTransformStart(TransformGestureHandler handler) {
        previousTransform.set(activeTransform);
    }

    @Override
    public void onTransformChange(TransformGestureHandler handler) {
        // Rebuilds from the snapshot taken at onTransformStart, so each call replaces the previous
        // change instead of adding to it.
        activeTransform.set(previousTransform);
        activeTransform.postScale(handler.getScale(), handler.getScale(), handler.getCenterX(), handler.getCenterY());
        activeTransform.postTranslate(handler.getTranslationX(), handler.getTranslationY());
        limitTranslation();
        notifyMatrixChanged();
    }

    @Override
    public void onTransformEnd(TransformGestureHandler handler) {
    }

    /** Per axis: an image at least as large as the content covers it, a smaller one is centred. */
    private void limitTranslation() {
        if (imageBounds.isEmpty() || contentBounds.isEmpty()) {
            return;
        }
        // Maps the image rectangle through the current matrix to find where it lands before
        // computing the correction.
        activeTransform.mapRect(mapped, imageBounds);
        activeTransform.postTranslate(offset(mapped.left, mapped.right, contentBounds.left, contentBounds.right),
                offset(mapped.top, mapped.bottom, contentBounds.top, contentBounds.bottom));
    }

    private static float offset(float imageStart, float imageEnd, float contentStart, float contentEnd) {
        // With content 0 to 1000: an image at 100 to 700 is narrower and moves by 100 to centre;
        // 50 to 1550 moves by -50; -600 to 900 moves by 100.
        if (imageEnd - imageStart < contentEnd - contentStart) {
            return (contentStart + contentEnd) / 2 - (imageStart + imageEnd) / 2;
        }
        if (imageStart > contentStart) {
            return contentStart - imageStart;
        }
        if (imageEnd < contentEnd) {
            return contentEnd - imageEnd;
        }
        return 0;
    }

    private void notifyMatrixChanged() {
        if (listener != null) {
            listener.onMatrixChanged(activeTransform);
        }
    }
}
