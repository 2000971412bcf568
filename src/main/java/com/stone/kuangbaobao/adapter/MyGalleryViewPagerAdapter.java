/*
 * Builds a looping image gallery for a ViewPager. setData inflates one page per GalleryDataObj,
 * loads its image with Glide, and adds a matching dot to dotContainer. The pager reads pages from
 * pageViews through instantiateItem and destroyItem. PageChangeListener moves the dot highlight on
 * each selection and, when a drag at the first or last page ends without settling, jumps to the
 * other end. pageViews and dotViews stay index-aligned, holding one entry each per data item.
 */
package com.stone.kuangbaobao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.model.GalleryDataObj;
import com.stone.kuangbaobao.util.AndroidUtils;
import com.stone.kuangbaobao.view.MyGalleryViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyGalleryViewPagerAdapter extends PagerAdapter {

	private List<View> pageViews;
	private List<ImageView> dotViews;
	private LayoutInflater inflater;
	private LinearLayout dotContainer;
	private boolean showDots;
	private List<GalleryDataObj> mDatas;
	private Context mContext;
	
	private MyGalleryViewPager vp;

	private int currentPosition = 0;

	@SuppressLint("InflateParams")
	public MyGalleryViewPagerAdapter(Context context, MyGalleryViewPager viewPager, List<GalleryDataObj> dataList,
									 LinearLayout dotContainer, boolean showDots) {

		this.mDatas = dataList;
		this.dotContainer = dotContainer;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.showDots = showDots;
		mContext = context;

		this.vp = viewPager;

		// Both lists must exist before setData runs, because it clears them first.
		dotViews = new ArrayList<>();
		pageViews = new ArrayList<>();


		viewPager.setOnPageChangeListener(new PageChangeListener());
		setData(dataList);
	}

	private void addPageView(final int position) {

		String imgUrl = mDatas.get(position).imgUrl;

		// Inflated with no parent so the pager can attach the page later in instantiateItem.
		View imageLayout = inflater.inflate(R.layout.item_gallery_title, null);

		RoundedImageView imgView = imageLayout.findViewById(R.id.ivContent);

		TextView tvTitle = imageLayout.findViewById(R.id.tv_top_title);

		Glide.with(mContext)
				.load(imgUrl)
				.dontAnimate()
				.centerCrop()
				.placeholder(R.mipmap.pictures_no)
				.into(imgView);

		pageViews.add(imageLayout);
	}

	public void setData(List<GalleryDataObj> dataList) {

		mDatas = dataList;
		pageViews.clear();
		dotContainer.removeAllViews();
		dotViews.clear();
		// Rebuilds everything from scratch; an empty list leaves no pages and no dots.
		for (int i = 0; i < dataList.size(); i++) {
			addPageView(i);

			//add dots
			int dimen = AndroidUtils.dp2px(mContext, 4);
			ImageView dot = (ImageView) inflater.inflate(R.layout.viewpager_dot, null);
			// Only the first dot starts highlighted, matching currentPosition's starting value of
			// 0.
			if (i == 0) {
				dot.setImageResource(R.drawable.shape_circle_point_focuse);
			} else {
				dot.setImageResource(R.drawable.shape_circle_point_normal);
			}

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every dot but the last gets a 4dp right margin, so the row of dots has no trailing
			// gap.
			if (i == dataList.size() - 1){
				layoutParams.setMargins(0, 0, 0, 0);
			} else {
				layoutParams.setMargins(0, 0, dimen, 0);
			}
			dotContainer.addView(dot, layoutParams);

			// Dots are still created when hidden, so dot indices keep matching page indices.
			if (!showDots){
				dot.setVisibility(View.GONE);
			} else {
				dot.setVisibility(View.VISIBLE);
			}
			dotViews.add(dot);

		}

	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position % pageViews.size()));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Adds the page at child index 0 and ignores any exception, such as the view already
		// having a parent. The page itself is returned as the key, so isViewFromObject compares by
		// identity.
		try {
			((ViewPager) container).addView(pageViews.get(position % pageViews.size()),
					0);
		} catch (Exception e) {

		}
		return pageViews.get(position % pageViews.size());
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		// cleared when a drag starts, set once the pager settles; an idle state without it wraps around
		boolean settling = false;
		@Override
		public void onPageScrollStateChanged(int state) {

			switch (state) {
				case ViewPager.SCROLL_STATE_DRAGGING:
					settling = false;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:
					settling = true;
					break;
				case ViewPager.SCROLL_STATE_IDLE:
					// With 4 pages, resting on page 3 and letting go of a drag that never reached
					// settling gives idle with settling false, so the pager jumps to page 0; the
					// same at page 0 jumps to page 3.
					if (vp.getCurrentItem() == getCount() - 1 && !settling) {
						vp.setCurrentItem(0);
					} else if (vp.getCurrentItem() == 0 && !settling) {
						vp.setCurrentItem(getCount() - 1);
					}
					break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			try {
				// Unhighlights the dot of the previous selection, highlights the new one and
				// remembers its index; errors such as an out-of-range index are ignored.
				dotViews.get(currentPosition)
						.setImageResource(R.drawable.shape_circle_point_normal);
				dotViews
						.get(position % pageViews.size())
						.setImageResource(R.drawable.shape_circle_point_focuse);
				currentPosition = position % pageViews.size();
			} catch (Exception e) {

			}
		}

	}
}
