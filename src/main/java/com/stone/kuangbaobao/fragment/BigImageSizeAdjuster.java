package com.stone.kuangbaobao.fragment;

import android.graphics.PointF;

class BigImageSizeAdjuster implements Runnable {
			final BigImageControllerListener listener;
			final float imageHeight;
			final float imageWidth;
			BigImageSizeAdjuster(BigImageControllerListener listener, float imageHeight, float imageWidth) {
				this.listener = listener;
				this.imageHeight = imageHeight;
				this.imageWidth = imageWidth;
			}
			@Override
			public void run() {
				float viewHeight = listener.fragment.imageView.getHeight();
				float scale = viewHeight/imageHeight;
				// E.g. view height 1600 and an image 800 high by 400 wide: scale 2, width 800.
				int fittedWidth = Math.round(scale * imageWidth);
				// Integer division, so a fittedWidth of 0 throws; screenWidth 1800 gives 2, then a
				// zoom of 2.25.
				int widthMultipleScreenWidth = listener.fragment.screenWidth/fittedWidth;
				// zoom in when the height-fitted image is at most half as wide as the reference width
				if(widthMultipleScreenWidth >= 2) {
					float imageScale = listener.fragment.screenWidth/(float)fittedWidth ;
					PointF center = new PointF();
					listener.fragment.zoomController.zoomToPoint(imageScale, center);
				}
			}
		}
