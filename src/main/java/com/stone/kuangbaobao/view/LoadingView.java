/*
 * Overlay that shows a looping loading image or hides itself, and can block touches to views below
 * it. The attribute-taking constructors read the image offsets and the shaded flag, inflate the
 * layout and start hidden; show and hide then toggle visibility and the animation. The offsets are
 * stored in dp and are turned into the image's left and top padding each time they change.
 */
package com.stone.kuangbaobao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.kuangbaobao.R;

/**
 * 加载自定义视图
 *
 */
public class LoadingView extends RelativeLayout {
    private ImageView loadingImage;
    private View rootView;
    private Animation loadingAnimation;
    private TextView errorInfoText;

    private float imageViewOffsetTop;
    private float imageViewOffsetLeft;
    private boolean shaded = true;

    /**
     * Only the constructors with attributes inflate the layout and bind the child views; this one
     * leaves them unset.
     */
    public LoadingView(Context context){
        super(context);
    }
    public LoadingView(Context context,AttributeSet attrs){
        super(context, attrs);
        this.initAttributes(context,attrs);
    }
    public LoadingView(Context context,AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        this.initAttributes(context,attrs);
    }

    private void initAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // Attributes are read by index: 0 is the top offset, 1 the left offset, 2 shaded. This
        // order must match the attribute order of R.styleable.LoadingView. getDimension gives
        // pixels; the offsets are kept in dp, as the setters take them.
        float density = context.getResources().getDisplayMetrics().density;
        // For example, with density 2 an attribute of 20dp yields 40 pixels, which is stored as
        // 20, and the padding step below turns it back into 40 pixels.
        this.imageViewOffsetTop = typedArray.getDimension(0,0) / density;
        this.imageViewOffsetLeft = typedArray.getDimension(1,0) / density;
        // The attribute sets only the flag; the background tint changes only through setShaded.
        this.shaded = typedArray.getBoolean(2,true);

        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_loading,this,true);
        this.rootView = this.findViewById(R.id.rootView);
        this.loadingImage = this.findViewById(R.id.ivLoading);
        this.errorInfoText = this.findViewById(R.id.tvErrorInfo);

        this.loadingAnimation = AnimationUtils.loadAnimation(context,R.anim.loading);

        this.loadingImage.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,imageViewOffsetLeft,
                this.getResources().getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                imageViewOffsetTop,this.getResources().getDisplayMetrics()),0,0);

        // Starts hidden, so nothing shows until show is called.
        setVisibility(View.GONE);
    }

    public void show(){
        if(this.loadingAnimation!=null){
            // The animation is reset so each show restarts it from its first frame instead of
            // carrying on from an earlier run.
            this.loadingAnimation.reset();
            this.loadingImage.startAnimation(this.loadingAnimation);
        }
        this.loadingImage.setVisibility(View.VISIBLE);
        // Showing also hides any error text left visible.
        this.errorInfoText.setVisibility(View.GONE);
        this.setVisibility(View.VISIBLE);
    }


    public boolean isShowing(){
        // Reflects this view's own visibility, so it is true after show and false after hide.
        return this.getVisibility() == VISIBLE;
    }

    //隐藏加载图标
    public void hide(){
        this.setVisibility(View.GONE);
        if(this.loadingAnimation!=null){
            this.loadingImage.clearAnimation();
        }
    }

    public float getImageViewOffsetLeft() {
        return imageViewOffsetLeft;
    }

    public float getImageViewOffsetTop() {
        return imageViewOffsetTop;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event){
        // While shaded, every touch is consumed here, so taps do not reach views underneath the
        // overlay.
        if(this.shaded){
            return true;
        }
        return super.onTouchEvent(event);

    }


    /*
        设置加载图标的偏移
     */
    public void setImageViewOffsetLeft(float offsetLeft){
        this.imageViewOffsetLeft = offsetLeft;
        // Both paddings are recomputed from the stored dp values, so setting one offset keeps the
        // other.
        this.loadingImage.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,imageViewOffsetLeft,
                this.getResources().getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                imageViewOffsetTop,this.getResources().getDisplayMetrics()),0,0);
        invalidate();
    }

    public void setImageViewOffsetTop(float offsetTop){
        this.imageViewOffsetTop = offsetTop;
        this.loadingImage.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,imageViewOffsetLeft,
                this.getResources().getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                imageViewOffsetTop,this.getResources().getDisplayMetrics()),0,0);
        invalidate();
    }


    public void setOverlayColor(int color){
        this.rootView.setBackgroundColor(color);
    }




    public void setShaded(boolean shadeView){
        this.shaded = shadeView;
        if (this.shaded){
            // The tint is black with alpha 0x1E out of 0xFF, a light shade. When unshaded, the
            // background is fully transparent.
            this.setBackgroundColor(0x1E000000);
        }else {
            this.setBackgroundColor(0);
        }
        invalidate();
    }

}
