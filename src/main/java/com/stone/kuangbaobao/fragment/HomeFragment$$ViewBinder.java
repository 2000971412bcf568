/*
 * Fills every view field of a HomeFragment from a view tree and clears them again. bind looks up
 * each id in source through the Finder and casts the result to the field's type; unbind nulls the
 * same nineteen fields so the fragment stops holding the torn-down views. bind has to run before
 * the fragment reads any of these fields, and unbind once its view is gone.
 */
package com.stone.kuangbaobao.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.stone.kuangbaobao.R;

/**
 * Pairs with ButterKnife.bind/unbind in HomeFragment, which hand the fragment in as target.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up the fields one at a time in a fixed order; a missing required view stops binding at
   * that field, so any fields after it are never assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup before it is cast into the matching field.
    View view;
    // The quoted description only feeds the error ButterKnife raises when the id is absent from
    // source, so it should name the field being filled.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView checks the found view against the field's declared type, so a layout element of
    // another class fails here rather than at first use.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mvp_top, "field 'mvpTop'");
    target.mvpTop = finder.castView(view, R.id.mvp_top, "field 'mvpTop'");
    view = finder.findRequiredView(source, R.id.ll_viewpager_dot, "field 'llViewpagerDot'");
    target.llViewpagerDot = finder.castView(view, R.id.ll_viewpager_dot, "field 'llViewpagerDot'");
    view = finder.findRequiredView(source, R.id.rlMvpTop, "field 'rlMvpTop'");
    target.rlMvpTop = finder.castView(view, R.id.rlMvpTop, "field 'rlMvpTop'");
    view = finder.findRequiredView(source, R.id.ivBusinessIcon, "field 'ivBusinessIcon'");
    target.ivBusinessIcon = finder.castView(view, R.id.ivBusinessIcon, "field 'ivBusinessIcon'");
    view = finder.findRequiredView(source, R.id.tvBusinessLabel, "field 'tvBusinessLabel'");
    target.tvBusinessLabel = finder.castView(view, R.id.tvBusinessLabel, "field 'tvBusinessLabel'");
    view = finder.findRequiredView(source, R.id.llBusiness, "field 'llBusiness'");
    target.llBusiness = finder.castView(view, R.id.llBusiness, "field 'llBusiness'");
    view = finder.findRequiredView(source, R.id.ivLogisticsIcon, "field 'ivLogisticsIcon'");
    target.ivLogisticsIcon = finder.castView(view, R.id.ivLogisticsIcon, "field 'ivLogisticsIcon'");
    view = finder.findRequiredView(source, R.id.tvLogisticsLabel, "field 'tvLogisticsLabel'");
    target.tvLogisticsLabel = finder.castView(view, R.id.tvLogisticsLabel, "field 'tvLogisticsLabel'");
    view = finder.findRequiredView(source, R.id.llLogistics, "field 'llLogistics'");
    target.llLogistics = finder.castView(view, R.id.llLogistics, "field 'llLogistics'");
    view = finder.findRequiredView(source, R.id.llLine1, "field 'llLine1'");
    target.llLine1 = finder.castView(view, R.id.llLine1, "field 'llLine1'");
    view = finder.findRequiredView(source, R.id.ivNewsIcon, "field 'ivNewsIcon'");
    target.ivNewsIcon = finder.castView(view, R.id.ivNewsIcon, "field 'ivNewsIcon'");
    view = finder.findRequiredView(source, R.id.tvNewsLabel, "field 'tvNewsLabel'");
    target.tvNewsLabel = finder.castView(view, R.id.tvNewsLabel, "field 'tvNewsLabel'");
    view = finder.findRequiredView(source, R.id.llNews, "field 'llNews'");
    target.llNews = finder.castView(view, R.id.llNews, "field 'llNews'");
    view = finder.findRequiredView(source, R.id.ivFinanceIcon, "field 'ivFinanceIcon'");
    target.ivFinanceIcon = finder.castView(view, R.id.ivFinanceIcon, "field 'ivFinanceIcon'");
    view = finder.findRequiredView(source, R.id.tvFinanceLabel, "field 'tvFinanceLabel'");
    target.tvFinanceLabel = finder.castView(view, R.id.tvFinanceLabel, "field 'tvFinanceLabel'");
    view = finder.findRequiredView(source, R.id.llFinance, "field 'llFinance'");
    target.llFinance = finder.castView(view, R.id.llFinance, "field 'llFinance'");
    view = finder.findRequiredView(source, R.id.llLine2, "field 'llLine2'");
    target.llLine2 = finder.castView(view, R.id.llLine2, "field 'llLine2'");
    // svRootLayout is bound last; HomeFragment.resizeViews reads its measured height to size
    // everything above.
    view = finder.findRequiredView(source, R.id.svRootLayout, "field 'svRootLayout'");
    target.svRootLayout = finder.castView(view, R.id.svRootLayout, "field 'svRootLayout'");
  }

  /**
   * Drops the references so the destroyed views can be collected while the fragment instance lives
   * on.
   */
  @Override
  public void unbind(T target) {
    // Mirrors the bind list field for field; a field added to one method must be added to the
    // other.
    target.titleBar = null;
    target.mvpTop = null;
    target.llViewpagerDot = null;
    target.rlMvpTop = null;
    target.ivBusinessIcon = null;
    target.tvBusinessLabel = null;
    target.llBusiness = null;
    target.ivLogisticsIcon = null;
    target.tvLogisticsLabel = null;
    target.llLogistics = null;
    target.llLine1 = null;
    target.ivNewsIcon = null;
    target.tvNewsLabel = null;
    target.llNews = null;
    target.ivFinanceIcon = null;
    target.tvFinanceLabel = null;
    target.llFinance = null;
    target.llLine2 = null;
    target.svRootLayout = null;
  }
}
