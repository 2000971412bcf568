/*
 * Reacts to the big-image load: intermediate images and failures are ignored, and the final
 * image's pixel size is handed to a BigImageSizeAdjuster posted on the fragment's imageView.
 */
package com.stone.kuangbaobao.fragment;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class BigImageControllerListener extends BaseControllerListener<ImageInfo> {
		final ShowBigImageFragment fragment;
		BigImageControllerListener(ShowBigImageFragment fragment) {
			this.fragment = fragment;
		}
		@Override
		public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
			
		}
		@Override
		public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
			if(imageInfo != null) {
				float height = imageInfo.getHeight();
				float width = imageInfo.getWidth();
				// Runs on the view's queue after a 10 ms delay; a null imageInfo posts nothing, so
				// no zoom happens.
				fragment.imageView.postDelayed(new BigImageSizeAdjuster(this,height, width), 10);
			}
		}
		@Override
		public void onFailure(String id, Throwable throwable) {
			
		}
}
