/*
 * Inflates a no-data placeholder with an image and a warning text, and lets callers change the
 * text either by string resource id or by string.
 */
package com.stone.kuangbaobao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.stone.kuangbaobao.R;

public class NoDataWarn extends RelativeLayout{

	private TextView warnText;
	private ImageView warnImage;
	
	/**
	 * Only the constructors with attributes inflate the layout, so with this one warnText stays
	 * unset.
	 */
	public NoDataWarn(Context context) {
		super(context);

	}

	public NoDataWarn(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,attrs);
	}

	public NoDataWarn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context,attrs);
	}
	
	private void initView(Context context, AttributeSet attrs){
		LayoutInflater.from(context).inflate(R.layout.view_nodata, this, true);
		warnImage = findViewById(R.id.ivWarn);
		warnText = findViewById(R.id.tvWarn);
	}
	
	/**
	 * The int overload treats its argument as a string resource id, not as a number to display.
	 */
	public void setText(int id){
		warnText.setText(id);
	}
	
	public void setText(String str){
		warnText.setText(str);
	}
	
}
