/*
 * Fresco controller listener that sends two controller events to the owning ZoomableDraweeView:
 * setting the final image calls handleFinalImageSet, and release calls handleRelease. The id,
 * image info and animatable are ignored.
 */
package com.stone.kuangbaobao.drawee;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;

class ZoomableImageListener extends BaseControllerListener<Object> {

    final ZoomableDraweeView zoomView;

    ZoomableImageListener(ZoomableDraweeView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public void onFinalImageSet(String id,
            Object imageInfo,
            Animatable anim) {
        zoomView.handleFinalImageSet();
    }

    @Override
    public void onRelease(String id) {
        zoomView.handleRelease();
    }
}
