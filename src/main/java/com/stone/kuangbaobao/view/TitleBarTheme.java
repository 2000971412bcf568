/*
 * Title bar with a left icon or text, a bold middle title, and a right icon or text, each hidden
 * until a setup method shows it. Each setup method first calls ensureInflated, which inflates the
 * layout once and then resets all five parts to invisible. A later setup call therefore replaces
 * the arrangement of an earlier one rather than adding to it. The bar consumes every touch, so
 * clicks never fall through to views behind it.
 */
package com.stone.kuangbaobao.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.kuangbaobao.R;

/**
 * 规范化Title，包含左中右三部分内容，
 */

public class TitleBarTheme extends RelativeLayout {
    private View rootView;
    private TextView leftText;
    private TextView middleText;
    private TextView rightText;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private FrameLayout bottomLine;
    private Context context;

    public TitleBarTheme(Context context) {
        this(context, null);
    }

    public TitleBarTheme(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarTheme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        ensureInflated();
    }

    /**
     * Inflation happens only while rootView is unset. bindViews fills rootView, so later calls
     * skip inflation but still run the reset below.
     */
    private void ensureInflated() {
        if (rootView == null) {
            View themeLayoutView = LayoutInflater.from(context).inflate(R.layout.view_titlebar_theme, this, true);
            bindViews(themeLayoutView);
        }
        middleText.getPaint().setFakeBoldText(true);

        // INVISIBLE keeps the hidden parts' space, so the middle title stays in place whichever
        // sides are shown; the bottom line is not part of this reset.
        leftText.setVisibility(INVISIBLE);
        middleText.setVisibility(INVISIBLE);
        rightText.setVisibility(INVISIBLE);
        rightIcon.setVisibility(INVISIBLE);
        leftIcon.setVisibility(INVISIBLE);
    }

    private void bindViews(View view) {
        rootView = view.findViewById(R.id.title_bar_theme);
        leftText = view.findViewById(R.id.title_bar_left_text);
        middleText = view.findViewById(R.id.title_bar_middle_text);
        rightText = view.findViewById(R.id.title_bar_right_text);
        rightIcon = view.findViewById(R.id.title_bar_right_icon);
        leftIcon = view.findViewById(R.id.title_bar_left_icon);
        bottomLine = view.findViewById(R.id.bottom_line);
    }


    public void showLeftIconAndMiddle(int leftIconRes, String middleTitle, OnClickListener leftIconClick) {
        ensureInflated();
        leftIcon.setVisibility(VISIBLE);
        middleText.setVisibility(VISIBLE);
        leftIcon.setImageResource(leftIconRes);
        middleText.setText(middleTitle);
        leftIcon.setOnClickListener(leftIconClick);
    }


    /**
     * The right side here is text, not the icon. leftText is never shown by any setup method and
     * is reachable only through its getter.
     */
    public void setupLeftRightTexts(int leftIconRes, String middle, String right, OnClickListener leftClick, OnClickListener rightClick) {
        ensureInflated();
        leftIcon.setVisibility(VISIBLE);
        middleText.setVisibility(VISIBLE);
        rightText.setVisibility(VISIBLE);

        leftIcon.setImageResource(leftIconRes);
        middleText.setText(middle);
        rightText.setText(right);

        leftIcon.setOnClickListener(leftClick);
        rightText.setOnClickListener(rightClick);
    }



    public void setupMiddleAndRightIcon(String middleTitle, int rightIconRes, OnClickListener rightIconClick) {
        ensureInflated();
        middleText.setVisibility(VISIBLE);
        rightIcon.setVisibility(VISIBLE);
        middleText.setText(middleTitle);
        rightIcon.setImageResource(rightIconRes);
        rightIcon.setOnClickListener(rightIconClick);
    }


    public TextView getTvThemeLeftText() {
        return leftText;
    }

    public TextView getTvThemeMiddleTitle() {
        return middleText;
    }

    public TextView getTvThemeRightText() {
        return rightText;
    }

    public View getViewRootThemeOne() {
        return rootView;
    }


    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * 底部分割线可选显示
     *
     * @param visibility
     */
    public void setBottomLineVisibility(int visibility) {
        // Unlike the setup methods, these setters do not call ensureInflated; they act on the
        // views bound in the constructor.
        bottomLine.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility){
        rightIcon.setVisibility(visibility);
    }
    public void setRootBackgroundColor(int color){
        rootView.setBackgroundColor(color);
    }
}
