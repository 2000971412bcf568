/*
 * Contract for a view whose zoom is held in a display Matrix: callers give it image and content
 * bounds, pass in touch events, can turn zoom on or off, and can register a listener that is told
 * when the matrix changes.
 */
package com.stone.kuangbaobao.drawee;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomableView {
    interface MatrixChangeListener {
        public void onMatrixChanged(Matrix matrix);
    }

    public void setZoomEnabled(boolean enabled);
    public void setMatrixChangeListener(MatrixChangeListener listener);
    public void setImageBounds(RectF imageBounds);
    public void setContentBounds(RectF contentBounds);
    public boolean isZoomed();
    public float getScale();
    public Matrix getDisplayMatrix();
    public boolean onTouchEvent(MotionEvent event);
}
