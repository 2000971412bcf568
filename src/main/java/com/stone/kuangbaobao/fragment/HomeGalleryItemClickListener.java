/*
 * Opens a tapped banner's page: the index picks a GalleryDataObj from the fragment's banners list,
 * and its contentUrl goes to CommonWebActivity under the "url" extra.
 */
package com.stone.kuangbaobao.fragment;

import android.content.Intent;
import android.view.View;

import com.stone.kuangbaobao.activity.CommonWebActivity;
import com.stone.kuangbaobao.model.GalleryDataObj;
import com.stone.kuangbaobao.view.MyGalleryViewPager;

class HomeGalleryItemClickListener implements MyGalleryViewPager.OnItemBtnClickListener {
	final HomeFragment fragment;
	HomeGalleryItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemBtnClick(View view, int index) {
		// The index must be a valid position in banners, or get() throws.
		GalleryDataObj dataObj = fragment.banners.get(index);
		Intent webIntent = new Intent(fragment.context, CommonWebActivity.class);
		webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String url = dataObj.contentUrl;
		webIntent.putExtra("url", url);
		fragment.startActivity(webIntent);
	}
}
