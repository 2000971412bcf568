/*
 * Loads the fragment's imageUrl into its big-image view: builds the URI, installs two Fresco
 * controllers, then registers the fragment for click, double-click and drag.
 */
package com.stone.kuangbaobao.fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.stone.kuangbaobao.util.AndroidUtils;

class ShowBigImageLoader implements Runnable {
		final ShowBigImageFragment fragment;
		ShowBigImageLoader(ShowBigImageFragment fragment) {
			this.fragment = fragment;
		}
		@Override
		public void run() {
			if(fragment.imageUrl.startsWith("http://") || fragment.imageUrl.startsWith("https://")) {
				fragment.imageUri = AndroidUtils.parseUri(fragment.imageUrl);
			} else {
				fragment.imageUri = AndroidUtils.parseUri("file://" + fragment.imageUrl);
			}
			try {
				// Only the first controller carries the fragment's controllerListener; both share
				// the URI and tap-to-retry.
				AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(fragment.controllerListener).setUri(fragment.imageUri).setTapToRetryEnabled(true).build();
				AbstractDraweeController hugeImageController = Fresco.newDraweeControllerBuilder().setUri(fragment.imageUri).setTapToRetryEnabled(true).build();
				fragment.imageView.setControllers(controller,hugeImageController);
				fragment.clickContainer.setOnClickListener(fragment);
				fragment.clickContainer.setOnDoubleClickListener(fragment);
				fragment.clickContainer.setOnDragListener(fragment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
