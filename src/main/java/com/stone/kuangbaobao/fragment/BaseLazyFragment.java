/*
 * Fragment base that delays loading until two events have both happened: its activity has been
 * created, and it has been shown to the user for the first time. These events can come in either
 * order. Both call lazyLoad. The first call only arms it, and the second runs onLazyLoad. Later
 * visibility changes go to the onVisible and onInvisible hooks, while the first hide goes to
 * onFirstInvisible. Subclasses override only the hooks they need.
 */
package com.stone.kuangbaobao.fragment;

import android.os.Bundle;

/** 带懒加载功能的Fragment */
public abstract class BaseLazyFragment extends BaseFragment {
	private static final String TAG = BaseLazyFragment.class.getSimpleName();

	private boolean initialized;
	private boolean skipFirstResume = true;
	private boolean pendingFirstVisible = true;
	private boolean pendingFirstHidden = true;

	/**
	 * Every call after the first runs onLazyLoad.
	 */
	public synchronized void lazyLoad() {
		if (initialized) {
			onLazyLoad();
		} else {
			initialized = true;
		}
	}

	public void onLazyLoad() {
		//do nothing
	}

	public void onVisible() {
		//do nothing
	}

	public void onFirstInvisible() {
		//do nothing
	}

	public void onInvisible() {
		//do nothing
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lazyLoad();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			onInvisible();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume is skipped, because first visibility is handled through
		// setUserVisibleHint and lazyLoad.
		if (skipFirstResume) {
			skipFirstResume = false;
		} else if (getUserVisibleHint()){
            onVisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Only the first visible hint feeds lazyLoad, and later ones are treated as ordinary
			// visibility.
			if (pendingFirstVisible) {
				pendingFirstVisible = false;
				lazyLoad();
			} else {
				onVisible();
			}
		} else {
			if (pendingFirstHidden) {
				pendingFirstHidden = false;
				onFirstInvisible();
			} else {
				onInvisible();
			}
		}
	}
}
