/*
 * Fills the titleBar, tabs and viewPager fields of CustomFindGoodsActivity from the layout by view
 * id, using ButterKnife's Finder. findRequiredView fails when an id is missing, and unbind clears
 * all three fields again.
 */
package com.stone.kuangbaobao.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.view.TitleBarTheme;
import com.stone.kuangbaobao.view.XViewPager;

public class CustomFindGoodsActivity$$ViewBinder<T extends CustomFindGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
