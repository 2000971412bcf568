/*
 * Shows one image in a zoomable view inside a container that reports taps and drags. setImage
 * stores the URL and screen width. onCreateView restores the URL after recreation, finds the
 * container and image view, takes the view's zoom controller, and posts ShowBigImageLoader to the
 * image view. A tap toggles the zoom, and onClick finishes the host activity.
 */
package com.stone.kuangbaobao.fragment;

import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.ControllerListener;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.drawee.ZoomClickContainerView;
import com.stone.kuangbaobao.drawee.ZoomController;
import com.stone.kuangbaobao.drawee.ZoomableDraweeView;

import java.util.Random;

public class ShowBigImageFragment extends BaseFragment implements View.OnClickListener, ZoomClickContainerView.OnTapListener, ZoomClickContainerView.OnDragListener {
    ZoomClickContainerView clickContainer;
    ZoomableDraweeView imageView;
    String imageUrl;
    ZoomController zoomController;
    int screenWidth;
    private final String TAG = "ShowBigImageFragment";
    private static final Random random = new Random();
    Uri imageUri = null;

    public ShowBigImageFragment() {
    }

    /**
     * Must be called before the view is created. Only imageUrl is saved across recreation;
     * screenWidth is not.
     */
    public void setImage(String imageUrl, int screenWidth) {
        this.imageUrl = imageUrl;
        this.screenWidth = screenWidth;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the URL is written, and onCreateView reads it back under the same key.
        outState.putString("imageUrl", imageUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_big_image, container, false);
        // After recreation the URL comes from saved state, and screenWidth keeps its default of 0.
        if (savedInstanceState != null) {
            imageUrl = savedInstanceState.getString("imageUrl");
        }
        clickContainer = rootView.findViewById(R.id.zcClickView);

        imageView = rootView.findViewById(R.id.ivImage);

        // The cast requires the view's zoomable controller to be a ZoomController; onTap uses this
        // field to read and set the scale.
        zoomController = ((ZoomController) imageView.getZoomableController());
        // Posting defers the loader until the image view's message queue runs it, after this
        // method has returned the root view.
        imageView.post(new ShowBigImageLoader(this));
        return rootView;
    }

    /**
     * Created as the fragment instance is built, before any view exists.
     */
    ControllerListener controllerListener = new BigImageControllerListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onTap(View v, float x, float y) {
        // Toggle between the original size and a 1.5x zoom around the tapped point
        if (zoomController.getScale() != 1f) {
            // Any scale other than exactly 1, including values below 1, goes back to 1.
            zoomController.zoomToPoint(1f, new PointF(x, y));
        } else {
            zoomController.zoomToPoint(1.5f, new PointF(x, y));
        }
    }


    @Override
    public void onDrag(View v, float x, float y) {
    }

    @Override
    public void onClick(View v) {
        // Closes the whole host activity, not just this fragment.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
