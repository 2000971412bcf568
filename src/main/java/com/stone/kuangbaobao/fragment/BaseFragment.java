/*
 * Base fragment that keeps the host activity and its application context in fields, and reports
 * page start on resume and page end on pause to PageAgent, using the subclass's simple class name.
 */
package com.stone.kuangbaobao.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.analytics.agent.PageAgent;

/** 基础Fragment */
public abstract class BaseFragment extends Fragment {

	protected Context context;
	protected FragmentActivity activity;
	protected String tag;	//统计标识

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
        // The application context is stored rather than the activity, so code that keeps context
        // does not hold on to the activity.
        this.context = this.activity.getApplicationContext();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach normally sets activity already. This fills it in only if it is still null while
		// the fragment is attached.
		if (activity == null && isAdded()) {
			activity = getActivity();
			context = activity.getApplicationContext();
		}
		// The tag is set here, before onResume and onPause use it as the page name.
		tag = this.getClass().getSimpleName();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		PageAgent.onPageEnd(tag);
	}

	@Override
	public void onResume() {
		super.onResume();
		PageAgent.onPageStart(tag);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// A fixed entry is written before the superclass saves, so the bundle always holds at
		// least one key.
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}
}
