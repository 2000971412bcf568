/*
 * Drawee view that draws its image through ZoomController's matrix and feeds touches to it. Zoom
 * is switched off whenever controllers are replaced or the image is released, and back on at the
 * first final image after image and view bounds are read. Crossing HUGE_IMAGE_SCALE swaps to the
 * second controller a single time.
 */
package com.stone.kuangbaobao.drawee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;

/**
 * A drawee whose picture can be pinched, panned and zoomed. Zoom is on once the final image is
 * set; past a scale of 1.1 the view switches to the second controller.
 */
public class ZoomableDraweeView extends GenericDraweeView implements ZoomableView.MatrixChangeListener {

    private static final float HUGE_IMAGE_SCALE = 1.1f;

    private final ZoomController zoomController = new ZoomController(TransformGestureHandler.create());
    private final ZoomableImageListener imageListener = new ZoomableImageListener(this);
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private DraweeController hugeImageController;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomController.setMatrixChangeListener(this);
    }

    public ZoomableView getZoomableController() {
        return zoomController;
    }

    public void setControllers(DraweeController controller, DraweeController hugeImageController) {
        // Clearing first detaches imageListener from the old controller, and disabling zoom resets
        // the matrix before the new controller is attached.
        setControllersInternal(null, null);
        zoomController.setZoomEnabled(false);
        setControllersInternal(controller, hugeImageController);
    }

    @SuppressWarnings("unchecked")
    private void setControllersInternal(DraweeController controller, DraweeController hugeImageController) {
        // imageListener is moved from the old controller to the new one, so only the active
        // controller reports image events here.
        if (getController() instanceof AbstractDraweeController) {
            ((AbstractDraweeController) getController()).removeControllerListener(imageListener);
        }
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(imageListener);
        }
        this.hugeImageController = hugeImageController;
        setController(controller);
    }

    void handleFinalImageSet() {
        // Only the first final image after zoom was disabled reads bounds and enables zoom; later
        // ones leave the current matrix alone.
        if (!zoomController.isZoomEnabled()) {
            updateBounds();
            zoomController.setZoomEnabled(true);
        }
    }

    void handleRelease() {
        zoomController.setZoomEnabled(false);
    }

    private void updateBounds() {
        getHierarchy().getActualImageBounds(imageBounds);
        viewBounds.set(0, 0, getWidth(), getHeight());
        zoomController.setImageBounds(imageBounds);
        zoomController.setContentBounds(viewBounds);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are refreshed on every layout so the translation limits match the current view
        // size.
        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // Applies the zoom matrix to all drawing, then restores the canvas so later drawing is
        // unaffected.
        canvas.concat(zoomController.getDisplayMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomController.onTouchEvent(event)) {
            if (zoomController.isZoomed()) {
                // While zoomed, the parent is told not to intercept, so its own scrolling does not
                // steal pans.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        if (hugeImageController != null && zoomController.getScale() > HUGE_IMAGE_SCALE) {
            // Passing null as the second controller clears hugeImageController, so the swap
            // happens once; e.g. a pinch to 1.2 swaps, further zooming does not.
            setControllersInternal(hugeImageController, null);
        }
        invalidate();
    }
}
