/*
 * Click listener bound for life to the MineFragment and binder given to its constructor; doClick
 * only hands the click on, with no logic of its own.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class drops rapid repeat taps; the tapped view reaches fragment.onClick
 * unchanged.
 */
class MineLogOutClickListener extends DebouncingOnClickListener {
	  final MineFragment$$ViewBinder binder;
	  final MineFragment fragment;
	  MineLogOutClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
	    this.binder = binder;
		this.fragment = fragment;
	  }

	  @Override
	  public void doClick(View view) {
	    fragment.onClick(view);
	  }
	}
